/*
 * Contract for changing a password from the old one: the presenter takes the old password plus the
 * new one twice, and the view gets the full result or a failure message.
 */
package com.gallero.mycoupons.function.auth.password;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface UpdatePwdV2P {

    interface IView extends IBaseView{
        void updatePwdSuccess(DefaultResult result);

        void updatePwdFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void updatePwd(String oldPassword, String newPassword, String confirmPassword);
    }
}
