/*
 * Contract for updating the delivery address, either from a UserData object or from six separate
 * fields. On success, the view receives the result along with the UserData.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.login.UserData;
import com.gallero.mycoupons.function.base.IBaseView;

public interface AddressV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void updateAddress(UserData userData);

        public abstract void updateAddress(String deliveryName, String deliveryPhone
                , String deliveryProvince, String deliveryCity, String deliveryAddress, String deliveryPostcode);
    }

    interface IView extends IBaseView {
        void updateAddressFailed(String msg);
        void updateAddressSuccess(DefaultResult response, UserData userData);
    }
}
