// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (library not served here).
package com.luck.picture.lib.entity;

/**
 * A picked image: the file it was copied to, and the compressed and cropped copies when asked for.
 */
public class LocalMedia {

    private final String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        compressed = true;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        cut = true;
    }

    public boolean isCut() {
        return cut;
    }
}
