/*
 * Contract for updating the company name and address, either from a UserData object or from four
 * separate fields. On success, the view gets the result along with the UserData.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.login.UserData;
import com.gallero.mycoupons.function.base.IBaseView;

public interface CompanyAddressV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void updateCompanyAddress(UserData userData);

        public abstract void updateCompanyAddress(String company, String companyProvince
                , String companyCity, String companyAddress);
    }

    interface IView extends IBaseView {
        void updateCompanyAddressFailed(String msg);
        void updateCompanyAddressSuccess(DefaultResult response,UserData userData);
    }
}
