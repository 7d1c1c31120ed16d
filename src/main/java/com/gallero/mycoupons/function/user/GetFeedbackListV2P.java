/*
 * Contract for loading one page of the feedback list by page number and page size. The view gets a
 * FeedbackListResult or a failure message.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.feedback.FeedbackListResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetFeedbackListV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getFeedbackList(int currentPage, int pageSize);
    }

    interface IView extends IBaseView {
        void getFeedbackListFailed(String msg);

        void getFeedbackListSuccess(FeedbackListResult response);
    }
}
