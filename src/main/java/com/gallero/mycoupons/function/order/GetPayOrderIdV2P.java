/*
 * Pairs a view contract that gets a ReserveOrderResult or a failure message with an abstract
 * presenter that requests the pay order for an int order id.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetPayOrderIdV2P {

    interface IView extends IBaseView {

        void getPayOrderIdSuccess(ReserveOrderResult result);

        void getPayOrderIdFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getPayOrderId(int orderId);

    }
}
