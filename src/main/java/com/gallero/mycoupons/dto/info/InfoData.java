/*
 * Holds one message of the info list, with its id, content and createTime as sent.
 */
package com.gallero.mycoupons.dto.info;

/**
 * One message to the user.
 */
public class InfoData {
    /**
     * The value updateInfoStatus takes to mark this message read.
     */
    private int id;
    private String content;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
