/*
 * Declares the delete-from-cart contract. The presenter takes an array of ids, and the view
 * receives either a failure message or the result together with the same id array.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface DeleteShopcartV2P {

    abstract class Presenter extends FramePresenter<IView> {
        /**
         * 删除购物车商品
         * @param orderId
         */
        public abstract void deleteShopcart(int[] orderId);
    }

    interface IView extends IBaseView {
        void deleteShopcartFailed(String msg);

        /**
         * 删除购物车商品
         * @param orderId
         */
        void deleteShopcartSuccess(DefaultResult response, int[] orderId);
    }
}
