/*
 * Declares the SMS code contract with two independent flows: requesting a code for a phone number
 * and verifying a submitted code. Each flow has its own success and failure callbacks on IView.
 */
package com.gallero.mycoupons.function.common;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.auth.CheckSmsCodeResult;
import com.gallero.mycoupons.dto.common.SmsCodeResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface SmsCodeV2P {
    interface IView extends IBaseView {
        void getCodeSuccess(SmsCodeResult result);

        void getCodeFailed(String errorMsg);

        void checkCodeSuccess(CheckSmsCodeResult result);

        void checkCodeFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getCode(String phone, int freeLogin);

        public abstract void checkCode(String phone, String code);
    }
}
