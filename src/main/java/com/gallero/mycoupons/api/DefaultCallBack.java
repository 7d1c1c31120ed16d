/*
 * Reduces each Retrofit outcome to a call of success or fail with a string code. Server refusals
 * keep the server's own code and message, while a missing body or a transport failure gets one of
 * the negative local codes. Exceptions thrown while handling, including from a subclass's success
 * or fail, are logged and swallowed.
 */
package com.gallero.mycoupons.api;

import android.util.Log;

import com.library.base.util.LogUtil;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：默认回调
 */
public abstract class DefaultCallBack<T extends DefaultResult> implements Callback<T> {

    public abstract void success(T result);

    public abstract void fail(String code, String msg);

    // 服务器错误
    public static final String CODE_SERVER_ERROR = "-1";

    // 网络错误
    public static final String CODE_NETWORK_ERROR = "-2";

    // 操作错误
    public static final String CODE_OPERATION_ERROR = "-3";

    /**
     * 请求成功并返回
     * body为空，表示服务器执行错误，则直接以-1执行Fail方法
     * body不为空，判断ok是否为true，true时执行Success方法，false为Fail
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();

        try {
            // Retrofit leaves the body null for non-2xx replies too, so those also report
            // CODE_SERVER_ERROR rather than the server's error payload.
            if (body == null) {
                fail(CODE_SERVER_ERROR, "服务器执行错误，请重试");
            } else if (body.isOk()) {
                success(body);
            } else {
                fail(body.getCode(), body.getMsg());
            }
        } catch (Exception e) {
            LogUtil.e("Request CustomCallBack", e.getMessage());
        }
    }

    /**
     * 请求失败
     * 如果 Throwable 是 ConnectException 或者 UnknownHostException，
     * 则直接执行网络错误 Fail 方法
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // String.valueOf turns a null message into the text null.
            Log.i("TAG_ERROR", String.valueOf(t.getMessage()));
            // Only an unreachable host or a refused connection counts as a network error; timeouts
            // and conversion failures fall to CODE_OPERATION_ERROR with an empty message.
            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                fail(CODE_NETWORK_ERROR, "网络错误，请检查本地网络");
            } else {
                fail(CODE_OPERATION_ERROR, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
