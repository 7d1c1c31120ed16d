/*
 * Holds one banner page's image URL, handed to click listeners.
 */
package com.library.base.widget.banner;

/**
 * 轮播图的一页
 */
public class BannerBean {

    private String url;

    public BannerBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
