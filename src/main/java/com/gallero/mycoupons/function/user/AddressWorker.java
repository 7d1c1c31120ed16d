/*
 * Updates the delivery address from a UserData object. It reads receive name, phone, province,
 * city, address and codeX and passes them to UserApi in that order. Loading is shown before the
 * request and hidden in both callback paths. On success, the same UserData is handed back to the
 * view with the result.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;
import com.gallero.mycoupons.dto.login.UserData;

public class AddressWorker extends AddressV2P.Presenter {
    private UserApi api = Http.createApi(UserApi.class);

    @Override
    public void updateAddress(final UserData userData) {
        // Unlike the cart workers, loading starts before the request is built and enqueued.
        if(v != null) {
            v.showLoading();
        }
        // userData must be non-null, since its getters are read here before the request is
        // enqueued.
        api.updateAddress(userData.getReceiveName(), userData.getReceivePhone(), userData.getProvince(),
                userData.getCity(), userData.getAddress(), userData.getCodeX())
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult response) {
                        if(v != null) {
                            v.hideLoading();
                            v.updateAddressSuccess(response,userData);
                        }
                    }
                    @Override
                    public void fail(String ret, String msg) {
                        if(v != null) {
                            v.hideLoading();
                            // On token expiry the method returns after tokenExpire, so
                            // updateAddressFailed is skipped.
                            if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                                return;
                            }
                            v.updateAddressFailed(msg);
                        }
                    }
                });
    }

    @Override
    public void updateAddress(String deliveryName, String deliveryPhone, String deliveryProvince,
                              String deliveryCity, String deliveryAddress, String deliveryPostcode) {

    }
}
