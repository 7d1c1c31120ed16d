/*
 * Sends a company address update to the seller API asynchronously and routes the outcome back to
 * the attached view. A success passes the server result straight through. A failure is split two
 * ways: the token-expired code goes to the view's token handler, and every other error reaches
 * updateCompanyFailed with just its message.
 */
package com.gallero.mycoupons.dto.seller;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;

public class UpdateCompanyWorker extends UpdateCompanyV2P.Presenter {
    //---------------------------------API---------------------------------//
    private SellerApi api;

    public UpdateCompanyWorker() {
        // The API proxy is built once in the constructor and reused for every update this worker
        // sends.
        api = Http.createApi(SellerApi.class);
    }

    //---------------------------------BUS IMPL---------------------------------//
    @Override
    protected void updateCompanyAddress(String cityId, String cityName, String areaId, String areaName) {
        api.updateCompanyAddress(cityId, cityName, areaId, areaName).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                // The response can arrive after the view has detached, so each callback checks v
                // before dispatching to it.
                if (null != v)
                    ((UpdateCompanyV2P.IView) v).updateCompanySuccess(data);
            }

            @Override
            public void fail(String errorCode, String message) {
                // errorCode is dereferenced by equals, so it must not be null; only
                // NET_CODE_TOKEN_EXPIRE is split off from the generic failure path.
                if (null != v) {
                    // 10002: token expired
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        ((UpdateCompanyV2P.IView) v).tokenExpire();
                    } else {
                        ((UpdateCompanyV2P.IView) v).updateCompanyFailed(message);
                    }
                }
            }
        });
    }
}
