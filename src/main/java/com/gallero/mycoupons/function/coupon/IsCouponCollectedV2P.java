/*
 * Declares the contract for checking whether a coupon is collected. The presenter takes a card id,
 * and the success callback hands that same id back beside the result, so replies to several checks
 * can be told apart.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.IsCouponCollectedResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface IsCouponCollectedV2P {

    interface IView extends IBaseView {
        // 成功
        void getIsCouponCollectedSuccess(IsCouponCollectedResult result, int cardId);

        // 失败
        void getIsCouponCollectedFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getIsCouponCollected(int cardId);
    }
}
