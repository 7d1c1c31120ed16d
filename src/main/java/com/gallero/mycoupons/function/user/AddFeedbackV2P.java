/*
 * Contract for submitting feedback with text, an images string and a mobile. The view gets the
 * result or a failure message.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface AddFeedbackV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void addFeedback(String content, String images, String mobile);
    }

    interface IView extends IBaseView {
        void addFeedBackFailed(String msg);

        void addFeedbackSuccess(DefaultResult response);
    }
}
