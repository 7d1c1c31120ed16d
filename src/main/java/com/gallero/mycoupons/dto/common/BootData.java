package com.gallero.mycoupons.dto.common;

/**
 * One picture of the start or popup page; cover is a path on the server.
 */
public class BootData {
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
