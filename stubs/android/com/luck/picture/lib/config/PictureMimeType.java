// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (library not served here).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
