/*
 * Contract for posting a reply to a feedback entry by id. On success, the view receives the id and
 * the reply text back with the result.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface FeedbackReplyV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void replay(int feedbackId, String replyContent);
    }

    interface IView extends IBaseView {
        void replayFailed(String msg);

        void replaySuccess(DefaultResult response, int feedbackId, String replyContent);
    }
}
