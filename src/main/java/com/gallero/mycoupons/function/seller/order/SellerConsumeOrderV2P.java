/*
 * Declares the contract for the merchant consume-order screen. A presenter loads paged orders,
 * either plain or filtered by coupon number, status and an order time range. Results arrive
 * through one success and one failure callback.
 */
package com.gallero.mycoupons.function.seller.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 商家订单
 */

public interface SellerConsumeOrderV2P {

    interface IView extends IBaseView {

        void getSellerOrderFailed(String msg);

        void getSellerOrderSuccess(SellerConsumeOrdersResult result);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void getSellerOrder(int pageNumber, int pageSize);

        /**
         * The filtered fetch reports through the same callbacks as getSellerOrder.
         */
        public abstract void getSellerOrderFilter(int pageNumber, int pageSize, String couponNo, String couponStatus, String orderStartTime, String orderEndTime);
    }
}
