/*
 * Contract for signing in with a WeChat authorization code: the presenter takes the code, and the
 * view gets either the login result or an error code with a message.
 */
package com.gallero.mycoupons.function.auth.login;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.login.WechatLoginResult;
import com.gallero.mycoupons.function.base.IBaseView;

@SuppressWarnings("all")
public interface LoginWechatV2P {
    interface IView extends IBaseView{
        void loginWechatSuccess(WechatLoginResult data);

        void loginWechatFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void loginWechat(String code);
    }
}
