/*
 * Screen where the user changes their password and is then sent back to log in. initData creates
 * the UpdatePwdWorker presenter and the Handler, and both must exist before a click reaches
 * onClick or a success callback arrives. A confirm click validates the three fields locally and
 * only then passes them to the worker. The worker answers through the IView callbacks. On success,
 * a delayed runnable posts an event, wipes the stored user and token, and opens the login screen
 * with the user name when one is known.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.auth.password.UpdatePwdV2P;
import com.gallero.mycoupons.function.auth.password.UpdatePwdWorker;
import com.gallero.mycoupons.util.ChineseFilter;
import com.gallero.mycoupons.util.SpaceFilterUtil;
import com.gallero.mycoupons.util.TextHelper;

import org.greenrobot.eventbus.EventBus;

public class UpdatePwdActivity extends MvpActivity implements View.OnClickListener, UpdatePwdV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_old_pwd)
    EditText etOldPwd;
    @InjectView(R.id.et_new_pwd)
    EditText etNewPwd;
    @InjectView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created in initData and used only to delay the post-success logout; its pending callback is
     * removed in onDestroy.
     */
    private Handler handler;
    private UpdatePwdWorker updatePwdWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        // The worker gets this activity as its IView, so updatePwdSuccess and updatePwdFailed are
        // called back here; addPresenter registers it with the MvpActivity base.
        updatePwdWorker = new UpdatePwdWorker(this);
        addPresenter(updatePwdWorker);
        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("修改密码");

    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Each password field accepts at most 32 characters, and input also passes through
        // SpaceFilterUtil and ChineseFilter; for example a pasted 40-character string is cut to
        // its first 32.
        etNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), new SpaceFilterUtil(), new ChineseFilter()});
        etOldPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), new SpaceFilterUtil(), new ChineseFilter()});
        etConfirmPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), new SpaceFilterUtil(), new ChineseFilter()});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_confirm:
                // The worker is called only when every check passes; a failed check shows its own
                // toast and sends nothing.
                if (checkCondiction(etOldPwd.getText().toString(), etNewPwd.getText().toString(), etConfirmPwd.getText().toString())) {
                    //去更新
                    updatePwdWorker.updatePwd(etOldPwd.getText().toString(), etNewPwd.getText().toString(), etConfirmPwd.getText().toString());
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears: empty
     * fields first, then the format of both new entries via TextHelper.isPasswordInfo, then
     * whether they match, then whether the new one differs from the old. For example, with new
     * "abc123" and confirm "abc124", both well-formed, it stops at the match check.
     */
    private boolean checkCondiction(String oldPwd, String newPassword, String nextPassword) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码！");
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show("请输入新密码！");
            return false;
        }
        if (TextUtils.isEmpty(nextPassword)) {
            ToastUtil.show("请确认新密码！");
            return false;
        }
        if (!TextHelper.isPasswordInfo(newPassword) || !TextHelper.isPasswordInfo(nextPassword)) {
            ToastUtil.show("新密码格式错误！");
            return false;
        }
        if (!newPassword.equals(nextPassword)) {
            ToastUtil.show("两次密码输入不一致");
            return false;
        }
        // Exact, case-sensitive comparison; a new password identical to the old one is rejected.
        if (oldPwd.equals(newPassword)) {
            ToastUtil.show("新密码与原密码一样");
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void updatePwdSuccess(DefaultResult defaultResult) {
        ToastUtil.show("更新密码成功！");
        // The 800 ms delay lets the success toast show before the activity finishes and the login
        // screen opens.
        handler.postDelayed(mRunnable, 800);
    }

    @Override
    public void updatePwdFailed(String errorCode) {
        // The worker's string is shown unchanged as the toast text.
        ToastUtil.show(errorCode);
    }

    /**
     * Logs the user out after a change: posts the event, then clears the in-memory UserMessage,
     * the stored user and token in Hawk, and the accessToken header, so later requests send no old
     * token.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new MessageEvent("UPDATE_PWD_SUCCESS"));
            Bundle bundle = new Bundle();
            // The user name must be read before setUserData(null) below; in the other order the
            // login screen would get no phone.
            if (UserMessage.getInstance().getUserData() != null) {
                bundle.putString("intent_phone", UserMessage.getInstance().getUserData().getUserName());
            }
            UserMessage.getInstance().setUserData(null);
            Hawk.put("user_message", null);
            Hawk.put("access_token", null);
            Http.addHeader("accessToken", "");
            gotoActivity(LoginActivity.class, bundle);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending logout and navigation from running after destruction, for example if
        // the screen is closed within the 800 ms; handler is null if initData never ran.
        if (handler != null)
            handler.removeCallbacks(mRunnable);
    }
}
