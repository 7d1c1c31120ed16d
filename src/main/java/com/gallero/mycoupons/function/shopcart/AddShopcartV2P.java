/*
 * Pairs an abstract presenter that adds a goods item to a shopping cart with the view callbacks it
 * reports to. On success, orderId and isChecked are handed back to the view with the result.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface AddShopcartV2P {

    abstract class Presenter extends FramePresenter<IView> {

        /**
         * 添加商品进购物车
         */
        public abstract void addToShopcart(int orderId , int goodsId, boolean isChecked);
    }

    interface IView extends IBaseView {

        void addToShopcartFailed(String msg);

        /**
         * 添加商品进购物车
         */
        void addToShopcartSuccess(DefaultResult response, int orderId, boolean isChecked);
    }
}
