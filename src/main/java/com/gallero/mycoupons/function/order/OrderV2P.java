/*
 * Pairs a view contract that gets an OrderResult or a failure message with an abstract presenter
 * that requests an order by int id.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.OrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface OrderV2P {

    interface IView extends IBaseView {

        void getOrderSuccess(OrderResult result);

        void getOrderFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getOrder(int orderId);

    }

}
