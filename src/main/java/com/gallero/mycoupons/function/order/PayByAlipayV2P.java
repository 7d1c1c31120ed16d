/*
 * Pairs a view contract that gets an AlipayResult with its order id, or a failure message, with an
 * abstract presenter that starts payment for an order.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.pay.AlipayResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface PayByAlipayV2P {

    interface IView extends IBaseView {

        void payByAlipaySuccess(AlipayResult result, int orderId);

        void payByAlipayFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void payByAlipay(int orderId);

    }

}
