/*
 * Contract for the login view and its presenter. Password login and fast login (phone number plus
 * verification code) each get their own success callback. Both share one failure callback that
 * carries a code and a message.
 */
package com.gallero.mycoupons.function.auth.login;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.login.LoginResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface LoginV2P {
    interface IView extends IBaseView {
        void loginSuccess(LoginResult data);

        void loginFastSuccess(LoginResult data);

        void loginFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void login(String account, String password);

        public abstract void loginFast(String tel, String verifyCode);
    }
}
