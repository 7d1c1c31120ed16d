/*
 * Shows a screen with a title and a back button that finishes the activity. It registers a plain
 * FramePresenter with the base class. The title text is set in initComponent, which uses the
 * injected views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;

/**
 * describe $我的零钱
 */

public class MyChangeActivity extends MvpActivity implements View.OnClickListener{
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.btn_back) Button btnBack;

    /**
     * Returns the base class's layout id unchanged instead of naming a layout of its own.
     */
    @Override
    protected int layoutId() {
        return super.layoutId();
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter<>());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("我的金融");
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Only the back button is handled; it closes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
