package com.gallero.mycoupons.api;

import com.library.base.util.LogUtil;
import com.gallero.mycoupons.dto.common.location.LocationResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：百度API回调
 */
public abstract class GeocoderCallback<T extends LocationResult> implements Callback<T> {

    public abstract void success(T result);

    public abstract void fail();

    // 百度地址解析返回值
    public static final String STATUS_OK = "OK";

    /**
     * 请求成功并返回
     * 如果 LocationResult 中的 status 不是 `STATUS_OK`, 则执行 Fail 方法
     * status 是 `STATUS_OK`, 则执行 Success 方法
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A non-2xx response also leaves the body null and ends in fail.
        T body = response.body();

        try {
            if (body == null) {
                fail();
            } else if (body.getStatus().equals(STATUS_OK)) { // 成功
                success(body);
            } else { // 失败
                fail();
            }
        } catch (Exception e) {
            LogUtil.e("Request CustomCallBack", e.getMessage());
        }
    }

    /**
     * 请求失败
     * 直接执行 Fail 方法
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Every transport failure is reported the same way, with no cause passed on.
        fail();
    }
}
