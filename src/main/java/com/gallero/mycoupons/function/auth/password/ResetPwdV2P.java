/*
 * Contract for resetting a password: the presenter takes the phone, the verification code and the
 * new password twice, and the view gets the server result or a failure message.
 */
package com.gallero.mycoupons.function.auth.password;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface ResetPwdV2P {

    interface IView extends IBaseView {
        void resetPwdSuccess(DefaultResult result);

        void resetPwdFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void resetPwd(String phone, String verifyCode, String newPassword, String confirmPassword);
    }
}
