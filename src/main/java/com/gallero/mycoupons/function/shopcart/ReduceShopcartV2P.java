/*
 * Contract for a reduce request on one cart entry. The presenter takes the entry id and a checked
 * flag, and the view receives both back with the result, or else a failure message.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface ReduceShopcartV2P {

    abstract class Presenter extends FramePresenter<IView> {
        /**
         * 减少购物车中的商品
         * @param orderId
         */
        public abstract void reduceShopcart(int orderId, boolean isChecked);
    }

    interface IView extends IBaseView {
        void reduceShopcartFailed(String msg);

        /**
         * 减少购物车中的商品
         * @param orderId
         */
        void reduceShopcartSuccess(DefaultResult response, int orderId, boolean isChecked);
    }
}
