/*
 * Submits feedback through UserApi, passing the three strings unchanged, and reports back to the
 * attached view. Loading is shown after the request is enqueued and hidden in both callback paths.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class AddFeedbackWorker extends AddFeedbackV2P.Presenter {
    private UserApi userApi = Http.createApi(UserApi.class);

    @Override
    public void addFeedback(String content, String large_back_image_emp, final String contact_emp) {
        userApi.addFeedback(content, large_back_image_emp, contact_emp).enqueue(
                new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult response) {
                        if (v != null) {
                            v.hideLoading();
                            v.addFeedbackSuccess(response);
                        }
                    }

                    @Override
                    public void fail(String ret, String msg) {
                        if (v != null) {
                            v.hideLoading();
                            // Token expiry returns early, so the view gets tokenExpire instead of
                            // addFeedBackFailed, never both.
                            if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                                return;
                            }
                            v.addFeedBackFailed(msg);
                        }
                    }
                }
        );
        // Nothing is shown when no view is attached.
        if (v != null) {
            v.showLoading();
        }
    }
}
