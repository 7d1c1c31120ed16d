package com.gallero.mycoupons;

import android.app.Application;

import com.library.base.util.ToastUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;

/**
 * Starts what the screens use without a context: Hawk, the toast and the server's address.
 */
public class MyCouponsApplication extends Application {
    public static final String BASE_URL = "http://203.0.113.10:10001/";

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        ToastUtil.init(this);
        Http.init(BASE_URL);
        // A user who logged in before is still logged in for the server, as LoginActivity sets it.
        String accessToken = Hawk.get("access_token");
        if (accessToken != null) {
            Http.addHeader("accessToken", accessToken);
        }
    }
}
