/*
 * Lets the user edit a nickname of at most ten characters and send it through NickNameWorker.
 * onClick checks the entry before calling updateNickName. On success the cached user data is
 * updated and stored with Hawk under the user_message key, the result is set to RESULT_OK, an
 * UPDATE_NICKNAME_SUCCESS event is posted on the default EventBus and the activity finishes. On
 * failure the message is only shown as a toast.
 */
package com.gallero.mycoupons.page.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.user.NickNameV2P;
import com.gallero.mycoupons.function.user.NickNameWorker;
import com.gallero.mycoupons.util.SpaceFilterUtil;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class NickNameActivity extends MvpActivity implements View.OnClickListener, NickNameV2P.IView{
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.btn_back) Button btnBack;
    @InjectView(R.id.et_nickname) EditText etNickname;
    @InjectView(R.id.btn_confirm_reset) Button btnConfirm;
    /**
     * presenter
     */
    private NickNameWorker nickNameWorker;

    @Override
    protected void initData() {
        super.initData();
        addPresenter(nickNameWorker = new NickNameWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        registerEventBus();
        tvTitle.setText("修改昵称");
        btnBack.setOnClickListener(this);
        // LengthFilter caps the input at 10 characters, and SpaceFilterUtil runs as a second
        // filter on the text.
        etNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new SpaceFilterUtil()});
    }

    /**
     * Clicks on the confirm button reach onClick only after this method has attached the listener.
     */
    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            // The checks run in order. An empty entry stops with a toast. If cached user data
            // exists and its non-empty nickname equals the entry, that stops as well. When no user
            // data is cached, the comparison is skipped and the update is sent.
            case R.id.btn_confirm_reset:
                if(TextUtils.isEmpty(etNickname.getText().toString())){
                    ToastUtil.show("昵称不能为空！");
                    break;
                }
                if(UserMessage.getInstance().getUserData() == null) {
                } else if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getNickName())
                        && UserMessage.getInstance().getUserData().getNickName().equals(etNickname.getText().toString())){
                    ToastUtil.show("您未修改昵称");
                    break;
                }
                nickNameWorker.updateNickName(etNickname.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Updates the in-memory user data before storing it with Hawk, so both hold the new name. If
     * no user data is cached, neither is changed, but the event is still posted and the screen
     * still closes.
     */
    @Override
    public void updateNickNameSuccess(DefaultResult result) {
        //修改userInfo
        if (UserMessage.getInstance().getUserData() != null) {
            UserMessage.getInstance().getUserData().setNickName(etNickname.getText().toString());
            Hawk.put("user_message", UserMessage.getInstance().getUserData());
        }
        setResult(RESULT_OK, null);
        //修改昵称成功，EventBus发送MessageEvent事件
        EventBus.getDefault().post(new MessageEvent("UPDATE_NICKNAME_SUCCESS"));
        finish();
    }

    @Override
    public void updateNickNameFailed(String message) {
        ToastUtil.show(message);
    }

}
