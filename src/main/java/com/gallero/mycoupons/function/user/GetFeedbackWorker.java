/*
 * Loads one feedback entry by id through UserApi. Loading is shown before the request and hidden
 * in both callback paths before the result is reported to the attached view.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;
import com.gallero.mycoupons.dto.feedback.FeedbackResult;

public class GetFeedbackWorker extends GetFeedbackV2P.Presenter {
    private UserApi api = Http.createApi(UserApi.class);

    @Override
    public void getFeedback(int feedbackId) {
        // Loading is requested before the call is enqueued, when a view is attached.
        if(v != null) {
            v.showLoading();
        }
        api.getFeedbackById(feedbackId).enqueue(new DefaultCallBack<FeedbackResult>() {
            @Override
            public void success(FeedbackResult response) {
                if (v != null) {
                    v.hideLoading();
                    v.getFeedbackSuccess(response);
                }
            }

            @Override
            public void fail(String ret, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // Token expiry reaches tokenExpire and then getFeedbackFailed as well, since
                    // there is no early return.
                    if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getFeedbackFailed(msg);
                }
            }
        });
    }
}
