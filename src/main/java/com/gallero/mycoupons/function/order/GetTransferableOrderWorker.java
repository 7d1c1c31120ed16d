/*
 * Loads the user's transferable coupons through UserApi's getTransferableCoupons and passes the
 * TransferableOrderResult or the failure message to the view. No loading indicator is shown.
 */
package com.gallero.mycoupons.function.order;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;
import com.gallero.mycoupons.dto.order.TransferableOrderResult;

public class GetTransferableOrderWorker extends GetTransferableOrderV2P.Presenter {

    private Context context;
    private UserApi api;

    public GetTransferableOrderWorker(Context context) {
        this.context = context;
        // The UserApi proxy is created once in the constructor and reused by each
        // getTransferableOrder call.
        this.api = Http.createApi(UserApi.class);
    }

    @Override
    public void getTransferableOrder() {
        api.getTransferableCoupons().enqueue(new DefaultCallBack<TransferableOrderResult>() {
            @Override
            public void success(TransferableOrderResult data) {
                if (v != null) v.getTransferableOrderSuccess(data);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // Token expiry returns after tokenExpire, so getTransferableOrderFailed only
                    // receives the other failure codes.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                        return;
                    }
                    v.getTransferableOrderFailed(msg);
                }
            }
        });
    }
}
