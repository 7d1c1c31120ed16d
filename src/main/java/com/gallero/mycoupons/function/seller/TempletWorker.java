package com.gallero.mycoupons.function.seller;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.SellerApi;

public class TempletWorker {

    private Context context;

    private SellerApi api;

    /**
     * Package-private, so only classes in com.gallero.mycoupons.function.seller can construct it.
     */
    TempletWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(SellerApi.class);
    }
}
