/*
 * Requests a page of feedback from UserApi, passing currentPage and pageSize unchanged. It
 * delivers the result or the error text to the attached view and never touches the loading
 * indicator.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;
import com.gallero.mycoupons.dto.feedback.FeedbackListResult;

public class GetFeedbackListWorker extends GetFeedbackListV2P.Presenter {
    private UserApi api = Http.createApi(UserApi.class);

    @Override
    public void getFeedbackList(int currentPage, int pageSize) {
        api.getFeedbackList(currentPage, pageSize).enqueue(
                new DefaultCallBack<FeedbackListResult>() {
                    @Override
                    public void success(FeedbackListResult response) {
                        if (v != null) {
                            v.getFeedbackListSuccess(response);
                        }
                    }

                    @Override
                    public void fail(String ret, String msg) {
                        if (v != null) {
                            // Token expiry calls tokenExpire and then still calls
                            // getFeedbackListFailed; other codes call only getFeedbackListFailed.
                            if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                            }
                            v.getFeedbackListFailed(msg);
                        }
                    }
                }
        );
    }
}
