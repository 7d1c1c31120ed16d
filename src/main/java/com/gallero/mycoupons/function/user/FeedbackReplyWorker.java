/*
 * Posts a reply to one feedback entry through UserApi and echoes the id and text to the attached
 * view on success. No loading indicator is used.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class FeedbackReplyWorker extends FeedbackReplyV2P.Presenter {
    private UserApi api = Http.createApi(UserApi.class);

    @Override
    public void replay(final int feedbackId, final String replyContent) {
        api.replayFeedback(feedbackId, replyContent).enqueue(
                new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult response) {
                        if (v != null) {
                            v.replaySuccess(response, feedbackId, replyContent);
                        }
                    }

                    @Override
                    public void fail(String ret, String msg) {
                        if (v != null) {
                            // On the token-expiry code, tokenExpire runs and replayFailed is still
                            // called afterwards with the message; other codes reach only
                            // replayFailed.
                            if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                            }
                            v.replayFailed(msg);
                        }
                    }
                }
        );
    }
}
