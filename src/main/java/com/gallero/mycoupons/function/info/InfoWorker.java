/*
 * Fetches one page of info entries through UserApi and passes the InfoResult or the failure
 * message to the view, with no loading indicator.
 */
package com.gallero.mycoupons.function.info;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;
import com.gallero.mycoupons.dto.info.InfoResult;

public class InfoWorker extends InfoV2P.Presenter {

    private Context context;
    private UserApi api;

    public InfoWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(UserApi.class);
    }

    @Override
    public void getInfos(int pageNum, int pageSize) {
        // pageNum and pageSize go to getInfoList unchanged, so any paging rules come from the
        // caller and the server.
        api.getInfoList(pageNum, pageSize).enqueue(new DefaultCallBack<InfoResult>() {
            @Override
            public void success(InfoResult data) {
                if (v != null) {
                    v.getInfosSuccess(data);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // On a token-expired code the view gets tokenExpire and then also
                    // getInfosFailed with msg, while every other code gets only getInfosFailed.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();

                    }
                    v.getInfosFailed(msg);
                }
            }
        });
    }
}
