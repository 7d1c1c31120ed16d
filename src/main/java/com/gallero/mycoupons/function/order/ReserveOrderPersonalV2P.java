/*
 * Pairs a presenter and its IView for reserving a coupon by int id: the presenter's reserveCoupon
 * starts the request, and the IView methods receive either the success result or a failure
 * message.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface ReserveOrderPersonalV2P {

    interface IView extends IBaseView {

        void reservePersonalSuccess(ReserveOrderResult reserveOrderResult);

        void reservePersonalFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void reserveCoupon(int couponId);
    }

}
