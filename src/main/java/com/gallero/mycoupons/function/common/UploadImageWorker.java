/*
 * Uploads one local image file as a multipart form part through CommonApi and reports the outcome
 * to v with the caller's type and path attached. An expired-token error code is diverted to
 * tokenExpire instead of the failure callback.
 */
package com.gallero.mycoupons.function.common;

import android.content.Context;

import com.library.base.util.http.Http;
import com.library.base.util.http.RequestBodyFactory;
import com.gallero.mycoupons.api.CommonApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.common.UploadImageResult;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传worker
 */

public class UploadImageWorker extends UploadImageV2P.Presenter {
    private Context context;
    private CommonApi api;

    public UploadImageWorker(Context context) {
        this.context = context;
        api = Http.createApi(CommonApi.class);
    }

    @Override
    public void uploadImage(final String path, final int type) {
        // The file is wrapped as a picture body and then placed in the form under the name "file"
        // with its bare file name; for the path /sdcard/a.jpg, the part's file name is a.jpg.
        RequestBody body = new RequestBodyFactory().createPicture(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(path).getName(), body);
        api.uploadImage(part).enqueue(new DefaultCallBack<UploadImageResult>() {
            @Override
            public void success(UploadImageResult result) {
                if (v != null) {
                    v.uploadImageSuccess(result, type, path);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // 10002: 登录凭证失效
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // Returning here means uploadImageFailed is not called in this case.
                        v.tokenExpire();
                        return;
                    }
                    v.uploadImageFailed(errorMsg, type);
                }
            }
        });
    }
}
