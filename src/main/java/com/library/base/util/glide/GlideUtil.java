package com.library.base.util.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具
 */
public class GlideUtil {

    // The ImageView's own context is used, since callers pass none.
    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
