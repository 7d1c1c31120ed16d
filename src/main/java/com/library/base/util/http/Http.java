package com.library.base.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求，init设置服务器地址后由createApi创建接口
 */
public final class Http {

    private static String baseUrl;

    private static Retrofit retrofit;

    // Sent with every request; addHeader replaces an earlier value of the same key.
    private static final Map<String, String> headers = new ConcurrentHashMap<>();

    private Http() {
    }

    /**
     * The base URL must end with "/", since the API paths are relative.
     */
    public static synchronized void init(String url) {
        baseUrl = url;
        retrofit = null;
    }

    /**
     * A null value is stored as "", which clears the header's content.
     */
    public static void addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
    }

    public static <T> T createApi(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Headers are read at send time, so a token set after the API was
                            // created still goes out.
                            Request.Builder builder = chain.request().newBuilder();
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                builder.header(header.getKey(), header.getValue());
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks are delivered on the main thread.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
