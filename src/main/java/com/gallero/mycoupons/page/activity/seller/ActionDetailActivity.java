/*
 * Shows one seller operation-log entry read-only. initData loads the LogData handed over in the
 * intent, initComponent copies it into text views, and the back button closes the screen.
 * initComponent reads the field that initData fills, so it must run after it.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.log.LogData;

public class ActionDetailActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_no)
    TextView tvNo;
    @InjectView(R.id.tv_operator)
    TextView tvOperator;
    @InjectView(R.id.tv_ip_location)
    TextView tvIpLocation;
    @InjectView(R.id.tv_action_date)
    TextView tvActionDate;
    @InjectView(R.id.tv_action_content)
    TextView tvActionContent;

    private LogData logData;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(new FramePresenter());

        if (getIntent() != null) {
            // The key matches the one ActionLogActivity uses when it opens this screen; a missing
            // extra leaves logData null.
            logData = (LogData) getIntent().getSerializableExtra("intent_seller_log_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("操作详情");

        // With no log data, only the title is set and the other views keep their layout text.
        if (logData != null) {

            // The id is always written, turned into text by concatenation. The string fields below
            // are written only when non-empty, so an empty value leaves the view as the layout has
            // it.
            tvNo.setText("" + logData.getId());
            if (!TextUtils.isEmpty(logData.getSellerUserName())) {
                tvOperator.setText(logData.getSellerUserName());
            }

            if (!TextUtils.isEmpty(logData.getIp())) {
                tvIpLocation.setText(logData.getIp());
            }

            if (!TextUtils.isEmpty(logData.getCreateTime())) {
                tvActionDate.setText("" + logData.getCreateTime());
            }

            if (!TextUtils.isEmpty(logData.getContent())) {
                tvActionContent.setText(logData.getContent());
            }

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_action_detail;
    }
}
