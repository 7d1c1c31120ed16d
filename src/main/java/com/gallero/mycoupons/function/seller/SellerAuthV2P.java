package com.gallero.mycoupons.function.seller;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * Contract for submitting the seller verification form. The ten strings go to SellerApi.sellerAuth
 * in this order, whatever their names here say.
 */
public interface SellerAuthV2P {

    interface IView extends IBaseView {

        void sellerAuthSuccess(DefaultResult result);

        void sellerAuthFailed(String error);
    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void doSellerAuth(String name, String cardId, String phone, String shopName, String shopAddr,
                                          String province, String city, String area, String bankCard, String bankName);
    }

}
