/*
 * Declares the collect-toggle contract. The presenter takes a card id and a flag, and the success
 * callback echoes both unchanged beside the DefaultResult.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface UpdateCollectV2P {
    interface IView extends IBaseView {
        // 成功
        void updateCollectSuccess(DefaultResult result, int cardId, boolean isCollectFlag);
        // 失败
        void updateCollectFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void updateCollect(int cardId, boolean isCollectFlag);
    }
}
