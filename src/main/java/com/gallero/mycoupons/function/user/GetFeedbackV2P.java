/*
 * Contract for loading a single feedback entry by id. The view receives a FeedbackResult or a
 * failure message.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.feedback.FeedbackResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetFeedbackV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getFeedback(int feedbackId);
    }

    interface IView extends IBaseView {
        void getFeedbackFailed(String msg);

        void getFeedbackSuccess(FeedbackResult response);
    }
}
