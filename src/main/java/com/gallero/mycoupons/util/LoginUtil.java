package com.gallero.mycoupons.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.library.base.util.ToastUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.page.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态
 */
public class LoginUtil {

    private LoginUtil() {
    }

    /**
     * token过期,重新登录. Clears the session the same way logout does, tells the screens with
     * TOKEN_EXPIRE and opens LoginActivity on top of the caller, which is not finished.
     */
    public static void tokenExpire(Context context) {
        UserMessage.getInstance().setUserData(null);
        Hawk.put("user_message", null);
        Hawk.put("access_token", null);
        Http.addHeader("accessToken", "");
        EventBus.getDefault().post(new MessageEvent("TOKEN_EXPIRE"));
        ToastUtil.show(R.string.text_show_token_expire);

        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
