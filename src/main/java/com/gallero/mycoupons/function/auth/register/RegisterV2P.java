/*
 * Contract for signing up with a phone, a password and a verification code; the view gets the
 * result on success or a message on any failure.
 */
package com.gallero.mycoupons.function.auth.register;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface RegisterV2P {

    interface IView extends IBaseView {
        void registerSuccess(DefaultResult result);

        void registerFailed(String message);
    }

    abstract class Presener extends FramePresenter<IView> {
        public abstract void register(String phone, String password, String verifyCode);
    }
}
