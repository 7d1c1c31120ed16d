// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (library not served here).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks an image with the system gallery or camera.
 */
public class PictureSelector {

    // The result Intent comes from another app, so the options of the last forResult are kept here.
    private static Context context;
    private static boolean compress;
    private static boolean crop;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored here and the pick is always an image, whereas the library uses it to
     * offer images, video or audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    static void pending(Activity activity, boolean compressImage, boolean cropImage) {
        context = activity.getApplicationContext();
        compress = compressImage;
        crop = cropImage;
    }

    /**
     * The picked image copied to a file in the cache folder, with a centre-cropped and a
     * compressed copy when the pick asked for them. Empty when nothing readable came back.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        File dir = PictureFileUtils.getCacheDir(context);
        long time = System.currentTimeMillis();
        File file = new File(dir, "IMG_" + time + ".jpg");
        try {
            Uri uri = data.getData();
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (uri != null) {
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (thumbnail != null) {
                write(thumbnail, 100, file);
            } else {
                return result;
            }
            LocalMedia media = new LocalMedia(file.getPath());
            if (crop || compress) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap == null) {
                    return result;
                }
                // The crop here is an automatic centre square with no crop screen, unlike the
                // library, which lets the user frame the crop.
                if (crop) {
                    int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                            (bitmap.getHeight() - size) / 2, size, size);
                    File cut = new File(dir, "CUT_" + time + ".jpg");
                    write(bitmap, 100, cut);
                    media.setCutPath(cut.getPath());
                }
                if (compress) {
                    File compressed = new File(dir, "COMPRESS_" + time + ".jpg");
                    // Compression here is only a JPEG re-encode at quality 60 of the possibly
                    // cropped bitmap, not the library's own compressor.
                    write(bitmap, 60, compressed);
                    media.setCompressPath(compressed.getPath());
                }
            }
            result.add(media);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void write(Bitmap bitmap, int quality, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
