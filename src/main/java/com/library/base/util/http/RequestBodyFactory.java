package com.library.base.util.http;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 创建上传用的请求体
 */
public class RequestBodyFactory {

    /**
     * The contents of the local image file at path.
     */
    public RequestBody createPicture(String path) {
        return RequestBody.create(MediaType.parse("image/*"), new File(path));
    }
}
