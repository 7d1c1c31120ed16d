/*
 * Updates the company details by reading company, province, city and address from a UserData
 * object and sending them through UserApi. Loading is shown before the request and hidden in both
 * callback paths. On success, the same UserData is echoed to the view; on token expiry,
 * tokenExpire is reported instead of a failure.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;
import com.gallero.mycoupons.dto.login.UserData;

public class CompanyAddressWorker extends CompanyAddressV2P.Presenter {
    private UserApi api = Http.createApi(UserApi.class);

    @Override
    public void updateCompanyAddress(final UserData userData) {
        // Loading starts before the request is built and enqueued.
        if(v != null) {
            v.showLoading();
        }
        // userData must be non-null, because its getters are read before the call is made.
        api.updateCompanyAddress(userData.getCompany(), userData.getCompanyProvince(), userData.getCompanyCity()
                , userData.getCompanyAddress())
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult response) {
                        if(v != null) {
                            v.hideLoading();
                            v.updateCompanyAddressSuccess(response,userData);
                        }
                    }
                    @Override
                    public void fail(String ret, String msg) {
                        if(v != null) {
                            v.hideLoading();
                            // Returning here keeps updateCompanyAddressFailed from running after
                            // tokenExpire.
                            if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                                return;
                            }
                            v.updateCompanyAddressFailed(msg);
                        }
                    }
                });
    }

    @Override
    public void updateCompanyAddress(String company, String companyProvince, String companyCity, String companyAddress) {

    }
}
