// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (library not served here).
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;

    public static final int SINGLE = 1;

    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
