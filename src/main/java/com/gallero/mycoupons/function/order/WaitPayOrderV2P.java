/*
 * Pairs a presenter and its IView for loading the orders awaiting payment: getWaitPayOrders takes
 * no arguments, and the IView receives either a WaitPayOrderResult or a failure message.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.WaitPayOrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface WaitPayOrderV2P {

    interface IView extends IBaseView {

        void getWaitPayOrderSuccess(WaitPayOrderResult waitPayOrderResult);

        void getWaitPayOrderFailed(String message);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getWaitPayOrders();

    }

}
