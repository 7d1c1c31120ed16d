/*
 * Contract for a two-level classification screen: level one loads the list of coupon types, and
 * level two loads the coupons for one chosen type id. Each level has its own success and failure
 * callbacks, and token expiry arrives through the inherited tokenExpire.
 */
package com.gallero.mycoupons.function.classify;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.CouponTypeResult;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.function.base.IBaseView;

public interface ClassifyLevelV2P {

    interface IView extends IBaseView {

        void getClassifyLevel1Success(CouponTypeResult result);

        void getClassifyLevel1Failed(String message);

        /**
         * typeId is the type the coupons were asked for.
         */
        void getClassifyLevel2Success(int typeId, CouponsResultNoPage couponsResult);

        void getClassifyLevel2Failed(String message);
    }

    abstract class Presenter extends FramePresenter<IView>{

        public abstract void getClassifyLevel1();

        public abstract void getClassifyLevel2(int typeId);
    }
}
