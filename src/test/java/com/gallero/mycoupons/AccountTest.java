/*
 * Each test starts from AppTest's fresh local server with no token set. It drives the app by
 * typing and clicking, opens each screen the app starts through next, and waits with await,
 * awaitToast or later for work the app does off the main thread. Several tests also check the
 * stored access_token, or send a request straight to the server to confirm what the app changed
 * there.
 */
package com.gallero.mycoupons;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.BindPhoneActivity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.gallero.mycoupons.page.activity.MessageActivity;
import com.gallero.mycoupons.page.activity.SettingActivity;
import com.gallero.mycoupons.page.activity.UpdatePwdActivity;
import com.gallero.mycoupons.page.activity.UserMessageActivity;
import com.gallero.mycoupons.wxapi.WXEntryActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's header, logout, password change, settings, binding a phone and an expired token.
 */
public class AccountTest extends AppTest {

    @Test
    public void mineHeaderShowsLoginThenUser() {
        MainActivity main = launch();
        // With no one logged in, launching shows the login-prompt toast, and toast reads the
        // latest one.
        assertEquals("请先登录", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_user_name).getVisibility());

        // The header's login button starts LoginActivity, which next builds from the started
        // intent.
        click(main, R.id.btn_login);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_account, SELLER);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // The authentication label changing to the certified text marks that the user data has
        // arrived; the account's name then fills the name field.
        await(() -> text(main, R.id.btn_authentication).equals("已认证"));
        assertEquals("海滨美食坊", text(main, R.id.tv_user_name));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_login).getVisibility());
        // After the seller account logs in, the header hides the login button and shows the
        // shop-centre button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_shop_center).getVisibility());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // The token is saved before logout so it can be tried against the server afterwards.
        String token = Hawk.get("access_token");
        click(main, R.id.rl_setting);
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("退出登录", text(setting, R.id.btn_logout));
        click(setting, R.id.btn_logout);
        // Logout asks for confirmation in a popup, and its positive button confirms.
        popupClick(R.id.btn_positive);
        await(setting::isFinishing);

        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
        assertNull(Hawk.get("access_token"));
        // A request sent straight to the server with the saved token must now answer with code
        // 10002.
        assertEquals("10002", post("info/list", token, "pageNumber=1").get("code").getAsString());
    }

    @Test
    public void changePasswordLeadsBackToLogin() {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.iv_head_img);
        UserMessageActivity profile = next(UserMessageActivity.class);
        click(profile, R.id.rl_reset_pwd);
        UpdatePwdActivity update = next(UpdatePwdActivity.class);
        type(update, R.id.et_old_pwd, PASSWORD);
        type(update, R.id.et_new_pwd, "654321");
        type(update, R.id.et_confirm_pwd, "654321");
        click(update, R.id.btn_confirm);
        awaitToast("更新密码成功！");
        // later is used because the screen closes through a delayed step, which await alone would
        // not run.
        later(update::isFinishing);
        // Changing the password also finishes the profile screen beneath it and puts the Mine tab
        // back in its logged-out state.
        assertTrue(profile.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());

        // The login screen the app opens comes with the account already filled in, and the new
        // password logs in.
        LoginActivity login = next(LoginActivity.class);
        assertEquals(BUYER, text(login, R.id.et_account));
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        await(login::isFinishing);
    }

    @Test
    public void settingsShowCacheVersionAndLogin() throws Exception {
        // 3000 zero bytes written to the cache directory give a known size: 3000 / 1024 = 2.93KB.
        try (OutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk"))) {
            out.write(new byte[3000]);
        }
        MainActivity main = launch();
        click(main, R.id.rl_setting);
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("当前版本1.0", text(setting, R.id.tv_version));
        assertEquals("2.93KB", text(setting, R.id.tv_cache_size));
        click(setting, R.id.rl_clear);
        popupClick(R.id.btn_positive);
        assertEquals("0K", text(setting, R.id.tv_cache_size));

        click(setting, R.id.rl_bind_phone);
        // While logged out, binding a phone only shows the login-prompt toast, and the logout
        // button carries the login label instead.
        assertEquals("请先登录", toast());
        assertEquals("登录", text(setting, R.id.btn_logout));
        click(setting, R.id.btn_logout);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_account, BUYER);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // Logging in from settings relabels the button on the settings screen that is already
        // open.
        assertEquals("退出登录", text(setting, R.id.btn_logout));

        // A newly opened settings screen reads the bind state of the logged-in buyer account,
        // whose phone is bound.
        setting = open(SettingActivity.class, null);
        assertEquals("已绑定", text(setting, R.id.tv_bind_status));
        click(setting, R.id.rl_bind_phone);
        assertEquals("已绑定手机", toast());
    }

    @Test
    public void wechatUserBindsAPhone() {
        wechatLogin();
        SettingActivity setting = open(SettingActivity.class, null);
        // An account made by WeChat login starts with no phone bound.
        assertEquals("未绑定", text(setting, R.id.tv_bind_status));
        click(setting, R.id.rl_bind_phone);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13900000008");
        click(bind, R.id.btn_get_captcha);
        awaitToast("验证码发送成功");
        // The code typed is the one BackendServer.lastCaptcha returns for this number.
        type(bind, R.id.et_captcha, BackendServer.lastCaptcha("13900000008"));
        click(bind, R.id.btn_confirm);
        await(bind::isFinishing);

        // The server's account now has the phone: a new WeChat login brings it back.
        wechatLogin();
        setting = open(SettingActivity.class, null);
        assertEquals("已绑定", text(setting, R.id.tv_bind_status));
    }

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // The same account logs in on another device, which invalidates this one's token.
        assertTrue(post("login/doLogin", null, "phone=" + BUYER + "&password=" + PASSWORD).get("ok").getAsBoolean());

        click(main, R.id.rl_message);
        MessageActivity messages = next(MessageActivity.class);
        // Opening messages with the invalid token makes the app show the expired-login toast,
        // start LoginActivity and clear the stored token.
        awaitToast("登录已失效，请重新登录");
        next(LoginActivity.class);
        assertNull(Hawk.get("access_token"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
    }

    private void wechatLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        // Installing a package with WeChat's name in Robolectric's package manager lets the login
        // screen find the WeChat app and start its sign-in.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(wechat);
        click(login, R.id.ib_wechat_login);
        // wechatAgrees answers the started WXEntryActivity with success and this code, as the
        // WeChat app would.
        wechatAgrees(WXEntryActivity.class, "wx-openid-1");
        // LoginActivity finishes once the app has logged in with that code.
        await(login::isFinishing);
    }

}
