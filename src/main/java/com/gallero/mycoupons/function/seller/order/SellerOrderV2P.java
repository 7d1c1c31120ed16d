/*
 * Declares the contract for the merchant all-orders screen. A presenter loads paged orders, plain
 * or filtered by coupon number, status and a payment time range. Outcomes arrive through one
 * success and one failure callback.
 */
package com.gallero.mycoupons.function.seller.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 商家订单
 */

public interface SellerOrderV2P {

    interface IView extends IBaseView {

        void getSellerOrderFailed(String msg);

        void getSellerOrderSuccess(SellerAllOrdersResult result);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void getSellerOrder(int pageNumber, int pageSize);

        /**
         * The filter here uses a payment time range rather than an order time range, and results
         * share the callbacks of getSellerOrder.
         */
        public abstract void getSellerOrderFilter(int pageNumber, int pageSize, String couponNo, String couponStatus, String payOrderStartTime, String payOrderEndTime);
    }
}
