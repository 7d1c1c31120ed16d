/*
 * Holds one row of the feedback list with id, type, content and createTime. Unlike FeedbackData it
 * carries no cover or replies.
 */
package com.gallero.mycoupons.dto.feedback;

/**
 * One feedback in the list.
 */
public class FeedbackListData {
    private int id;
    private String type;
    private String content;
    /**
     * Kept as the String sent; it is not parsed here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
