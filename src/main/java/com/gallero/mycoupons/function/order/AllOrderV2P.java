/*
 * Pairs a view contract that gets a page of all orders as an AllOrderResult or a failure message
 * with an abstract presenter that requests a page by number and size.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.AllOrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface AllOrderV2P {

    interface IView extends IBaseView {

        void getAllOrderSuccess(AllOrderResult result);

        void getAllOrderFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getAllOrders(int pageNum, int pageSize);

    }

}
