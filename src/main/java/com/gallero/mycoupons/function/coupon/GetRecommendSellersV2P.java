/*
 * Declares the recommended-sellers contract. The presenter has one request method with no
 * arguments. The view gets a RecommendSellerResult on success, or a bare failure signal that
 * carries no message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.RecommendSellerResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetRecommendSellersV2P {

    interface IView extends IBaseView {
        // 成功
        void getRecommendSellersSuccess(RecommendSellerResult result);
        // 失败
        void getRecommendSellersFailed();
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getRecommendSellers();
    }
}
