/*
 * Holds one log entry for a seller action: id, seller user name, ip, content and time, each with a
 * getter and a setter.
 */
package com.gallero.mycoupons.dto.seller.log;

import java.io.Serializable;

/**
 * One operation of the seller: who, from which ip, what and when.
 */
public class LogData implements Serializable {
    private int id;
    private String sellerUserName;
    /**
     * Kept as plain text; no address format is checked.
     */
    private String ip;
    /**
     * Free text, stored without change.
     */
    private String content;
    /**
     * Null until set; nothing parses it into a date here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
