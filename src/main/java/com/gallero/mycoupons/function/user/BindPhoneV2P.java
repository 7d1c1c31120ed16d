/*
 * Contract for binding a mobile number with a vcode. The view gets the result or a failure
 * message.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface BindPhoneV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void bindPhone(String mobile, String vcode);
    }

    interface IView extends IBaseView {
        void bindPhoneFailed(String msg);
        void bindPhoneSuccess(DefaultResult response);
    }
}
