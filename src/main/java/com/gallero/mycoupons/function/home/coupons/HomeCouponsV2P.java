/*
 * Pairs a view contract that receives either a HomeCouponsResult or a failure message with an
 * abstract presenter, bound to that view through FramePresenter, that starts a coupon request with
 * or without paging and type arguments.
 */
package com.gallero.mycoupons.function.home.coupons;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.home.HomeCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface HomeCouponsV2P {

    interface IView extends IBaseView {

        void getHomeCouponsSuccess(HomeCouponsResult result);

        void getHomeCouponsSFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<HomeCouponsV2P.IView> {

        public abstract void getHomeCoupons(int pageNum, int pageSize, String type);

        public abstract void getHomeCoupons();

    }

}
