/*
 * Pairs a presenter and its IView for deleting a seller coupon by int cardId: deleteCouponSuccess
 * receives that id back along with the DefaultResult, and deleteCouponFailed receives a message.
 */
package com.gallero.mycoupons.function.seller.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface DeleteCouponV2P {

    interface IView extends IBaseView {

        void deleteCouponSuccess(DefaultResult result, int cardId);

        void deleteCouponFailed(String message);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void deleteCoupon(int cardId);

    }

}
