// Stand-in for PictureSelector's com.luck.picture.lib.tools.PictureFileUtils (library not served here).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The cache folder the picked images and their copies are written to.
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes every file written to the cache folder.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
