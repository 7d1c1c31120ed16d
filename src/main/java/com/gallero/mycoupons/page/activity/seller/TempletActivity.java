/*
 * Minimal screen on the shared activity base that sets a fixed title and closes when the back
 * button is pressed.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;

public class TempletActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;

    @Override
    protected int layoutId() {
        return super.layoutId();
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("模板");

        // The back listener is attached here in initComponent, so initListener has nothing of its
        // own to add.
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    /**
     * Only the back button is registered, so any other id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
