package com.gallero.mycoupons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallero.mycoupons.R;

/**
 * Picture slot of the forms: a "+" with the picture type until an image is shown. The chosen
 * image covers the default layout without taking its taps, so the caller's click listener on
 * getDefaultLayout() still opens the chooser to replace it.
 */
public class ChooseImageLayout extends FrameLayout {

    private View defaultLayout;
    private TextView tvPictureType;
    private ImageView ivImg;

    public ChooseImageLayout(Context context) {
        super(context);
        initView();
    }

    public ChooseImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChooseImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_choose_image, this);
        defaultLayout = findViewById(R.id.widget_ll_default);
        tvPictureType = (TextView) findViewById(R.id.widget_tv_picture_type);
        ivImg = (ImageView) findViewById(R.id.widget_iv_img);
    }

    public void setPictureTypeText(String text) {
        tvPictureType.setText(text);
    }

    public View getDefaultLayout() {
        return defaultLayout;
    }

    public ImageView getIvImg() {
        return ivImg;
    }

    /**
     * Shows the image put into getIvImg() over the default layout.
     */
    public void showImg() {
        ivImg.setVisibility(VISIBLE);
    }
}
