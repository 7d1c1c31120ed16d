/*
 * Shows a fixed screen titled 关于 whose only action is a back button that closes it.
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
 * 关于
 */

public class TempletActivity extends MvpActivity implements View.OnClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;

    @Override
    protected int layoutId() {
        return R.layout.activity_templete;
    }

    @Override
    protected void initData() {
        super.initData();
        // A plain FramePresenter is registered, and this activity never calls it.
        addPresenter(new FramePresenter<>());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("关于");
        // The back listener is attached here; initListener only calls the superclass and adds
        // nothing.
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
