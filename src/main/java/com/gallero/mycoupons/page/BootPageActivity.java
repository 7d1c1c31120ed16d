/*
 * Shows a splash page that counts down five seconds and then opens MainActivity, while it asks
 * BootDataWorker for startup data that decides what to display. initData creates the worker and
 * starts the timer, and initComponent fires the request. The success or failure callback then
 * either loads a cover image or shows the fallback image and text. The countdown button skips
 * ahead on click, and onDestroy cancels the timer.
 */
package com.gallero.mycoupons.page;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.common.BootResult;
import com.gallero.mycoupons.function.common.BootDataV2P;
import com.gallero.mycoupons.function.common.BootDataWorker;

public class BootPageActivity extends MvpActivity implements BootDataV2P.IView {

    @InjectView(R.id.btn_time_count)
    Button btnTimeCount;

    @InjectView(R.id.iv_boot)
    ImageView ivBoot;
    @InjectView(R.id.iv_blank_img)
    ImageView ivImg;
    @InjectView(R.id.iv_text)
    ImageView ivText;

    private BootDataWorker bootDataWorker;
    private TimeCount timeCount;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(bootDataWorker = new BootDataWorker());
        // The timer runs 5000 ms in total with a tick every 1000 ms, and each tick rewrites the
        // button label.
        timeCount = new TimeCount(5000L, 1000L);
        timeCount.start();
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        // bootDataWorker is assigned in initData, so this call depends on initData having run
        // first.
        bootDataWorker.getStartData();

    }

    @Override
    protected void initListener() {
        super.initListener();

        btnTimeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MainActivity.class, null);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getBootDataSuccess(BootResult result) {
        // A null or empty list changes no visibility and leaves every view as it was.
        if (result.getList() != null && result.getList().size() > 0){
            if (!TextUtils.isEmpty(result.getList().get(0).getCover())){
                ivBoot.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                ivText.setVisibility(View.GONE);
                // Only the first entry's cover is used, and it is appended to a fixed base URL
                // with no separator added.
                GlideUtil.loadPicture("http://203.0.113.10:10001" + result.getList().get(0).getCover(), ivBoot);
            } else {
                ivBoot.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                ivText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBootDataFailed(String error) {
        ivBoot.setVisibility(View.GONE);
        ivImg.setVisibility(View.VISIBLE);
        ivText.setVisibility(View.VISIBLE);
    }

    @Override
    public void tokenExpire() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long second, long timeGap){
            super(second, timeGap);
        }

        @Override
        public void onTick(long l) {
            // l / 1000 is integer division, so 4999 ms left shows as 4.
            btnTimeCount.setText(getString(R.string.format_count_down, l / 1000 + ""));
        }

        @Override
        public void onFinish() {
            // Both the timer and the button click lead to MainActivity; onDestroy cancels the
            // timer so that onFinish does not fire after the page is gone.
            gotoActivity(MainActivity.class, null);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_boot;
    }
}
