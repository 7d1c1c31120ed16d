package com.gallero.mycoupons.dto.common;

/**
 * An uploaded file; url is its path on the server.
 */
public class UploadImageData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
