/*
 * Geocodes an address by sending it through CommonApi and forwarding the parsed LocationResult to
 * v, or signalling a bare failure.
 */
package com.gallero.mycoupons.function.common;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CommonApi;
import com.gallero.mycoupons.api.GeocoderCallback;
import com.gallero.mycoupons.dto.common.location.LocationResult;

/**
 * 获取地址定位Worker
 */
public class LocationWorker extends LocationV2P.Presenter {
    private CommonApi api;

    public LocationWorker() {
        api = Http.createApi(CommonApi.class);
    }

    @Override
    public void getLocation(String address) {
        // The first argument is the fixed string "json". The callback is a GeocoderCallback, whose
        // fail carries no code or message, unlike the DefaultCallBack used by the other workers.
        api.getLocation("json", address).enqueue(new GeocoderCallback<LocationResult>() {
            @Override
            public void success(LocationResult result) {
                if (v != null) {
                    v.getLocationSuccess(result);
                }
            }

            @Override
            public void fail() {
                if (v != null) {
                    v.getLocationFailed();
                }
            }
        });
    }
}
