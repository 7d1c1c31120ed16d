/*
 * Pairs a presenter and its IView for reserving a coupon identified by a String id: reserveCoupon
 * starts the request, and reserveSuccess or reserveFailed receives the outcome.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface ReserveOrderV2P {

    interface IView extends IBaseView {

        void reserveSuccess(ReserveOrderResult reserveOrderResult);

        void reserveFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void reserveCoupon(String couponId);
    }

}
