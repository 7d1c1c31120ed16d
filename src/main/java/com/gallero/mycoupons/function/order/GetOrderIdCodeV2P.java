/*
 * Pairs a view contract that gets an OrderCodeResult or a failure message with an abstract
 * presenter that requests the code for an int order id.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.OrderCodeResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetOrderIdCodeV2P {

    interface IView extends IBaseView {

        void getOrderIdCodeSuccess(OrderCodeResult result);

        void getOrderIdCodeFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getOrderIdCode(int orderId);

    }

}
