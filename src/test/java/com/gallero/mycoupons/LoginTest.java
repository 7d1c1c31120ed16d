/*
 * Walks the account screens against the test backend: logging in, refused logins, the three-step
 * registration and the two-step password reset, with captchas read straight from BackendServer.
 * Success is judged by the access token Hawk holds afterwards and by which screens finish. Failure
 * is judged by toasts, with the screen left open and no token stored. A WeChat login is simulated
 * by installing a package under WeChat's name in the shadow package manager.
 */
package com.gallero.mycoupons;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.gallero.mycoupons.page.activity.ForgetPwd1Activity;
import com.gallero.mycoupons.page.activity.ForgetPwd2Activity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.gallero.mycoupons.page.activity.RegisterActivity;
import com.gallero.mycoupons.page.activity.RegisterSetPwdActivity;
import com.gallero.mycoupons.page.activity.RegisterSmsCodeActivity;
import com.gallero.mycoupons.wxapi.WXEntryActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login with phone and password or WeChat, registration and the forgotten password.
 */
public class LoginTest extends AppTest {

    /**
     * A phone that registration accepts as new, used both to register and in the captcha-refusal
     * test.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void buyerLogsInWithPhoneAndPassword() {
        launch();
        login(BUYER, PASSWORD);
        assertNotNull(Hawk.get("access_token"));
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsWrongPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_login);
        // The checks run in form order, account first and then password, and each toast is read at
        // once without waiting.
        assertEquals("用户账号不能为空", toast());
        type(login, R.id.et_account, BUYER);
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        // A filled but wrong password goes to the server, so its toast is awaited.
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("access_token"));
    }

    @Test
    public void wechatLoginRefusedLogsNobodyIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.ib_wechat_login);
        assertEquals("您还未安装微信客户端", toast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // Installing a package under WeChat's name is enough for the app to go ahead and start
        // WXEntryActivity.
        shadowOf(login.getPackageManager()).installPackage(wechat);
        click(login, R.id.ib_wechat_login);
        WXEntryActivity entry = next(WXEntryActivity.class);
        // A second of main-looper time lets the entry screen finish on its own when no answer is
        // given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(true, entry.isFinishing());
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("access_token"));
    }

    @Test
    public void registerInThreeStepsThenLogIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_fast_register);
        RegisterActivity phone = next(RegisterActivity.class);
        type(phone, R.id.et_phone, NEW_PHONE);
        click(phone, R.id.btn_get_sms_code);
        later(phone::isFinishing);

        RegisterSmsCodeActivity code = next(RegisterSmsCodeActivity.class);
        type(code, R.id.et_smscode, BackendServer.lastCaptcha(NEW_PHONE));
        click(code, R.id.btn_commit_sms_code);
        // The commit is clicked twice, and the check after the next screen opens proves that only
        // one password screen was started.
        click(code, R.id.btn_commit_sms_code);
        later(code::isFinishing);

        RegisterSetPwdActivity pwd = next(RegisterSetPwdActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(pwd, R.id.et_pwd, "abc12345");
        type(pwd, R.id.et_confirm_pwd, "abc12345");
        click(pwd, R.id.btn_commit);
        awaitToast("注册成功");

        // After registration the login screen is back with the new phone filled in, so only the
        // password is typed.
        assertEquals(NEW_PHONE, text(login, R.id.et_account));
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertNotNull(Hawk.get("access_token"));
    }

    @Test
    public void forgotPasswordInTwoStepsThenLogIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_forget_pwd);
        ForgetPwd1Activity first = next(ForgetPwd1Activity.class);
        type(first, R.id.et_phone, BUYER);
        click(first, R.id.btn_get_sms_code);
        awaitToast("短信发送成功");
        // The code is read from the server once the send has succeeded.
        type(first, R.id.et_smscode, BackendServer.lastCaptcha(BUYER));
        click(first, R.id.btn_next_step);

        ForgetPwd2Activity second = next(ForgetPwd2Activity.class);
        type(second, R.id.et_pwd, "new-pass1");
        type(second, R.id.et_pwd_again, "new-pass1");
        click(second, R.id.btn_commit);
        awaitToast("重置密码成功!");
        later(second::isFinishing);

        assertEquals(BUYER, text(login, R.id.et_account));
        type(login, R.id.et_pwd, "new-pass1");
        click(login, R.id.btn_login);
        await(login::isFinishing);
    }

    @Test
    public void wrongCaptchaIsRefused() {
        // Opening the password screen directly with a phone and a made-up code skips the earlier
        // steps, so only the final registration request checks the code.
        Bundle extras = new Bundle();
        extras.putString("intent_phone", NEW_PHONE);
        extras.putString("intent_sms_code", "0000");
        RegisterSetPwdActivity pwd = open(RegisterSetPwdActivity.class, extras);
        type(pwd, R.id.et_pwd, "abc12345");
        type(pwd, R.id.et_confirm_pwd, "abc12345");
        click(pwd, R.id.btn_commit);
        awaitToast("注册失败");
        // A refused registration keeps the password screen open.
        assertFalse(pwd.isFinishing());

        ForgetPwd1Activity first = open(ForgetPwd1Activity.class, null);
        type(first, R.id.et_phone, BUYER);
        click(first, R.id.btn_get_sms_code);
        awaitToast("短信发送成功");
        // The first reset step accepts a wrong code and moves on; the server refuses it only when
        // the new password is submitted.
        type(first, R.id.et_smscode, wrong(BackendServer.lastCaptcha(BUYER)));
        click(first, R.id.btn_next_step);
        ForgetPwd2Activity second = next(ForgetPwd2Activity.class);
        type(second, R.id.et_pwd, "new-pass1");
        type(second, R.id.et_pwd_again, "new-pass1");
        click(second, R.id.btn_commit);
        awaitToast("验证码错误");

        // The refused reset left the old password in place, so the seed password still logs in.
        login(BUYER, PASSWORD);
        assertNotNull(Hawk.get("access_token"));
    }

    /** A code of the same form that differs from the one sent. */
    private static String wrong(String code) {
        // Whatever was sent, the result differs from it: "1234" gives "4321", and anything else
        // gives "1234".
        return code.equals("1234") ? "4321" : "1234";
    }

}
