/*
 * Holds one feedback with its type, content and cover, and its replies as FeedbackDetail entries
 * in list. It carries no id, so the caller keeps the id it asked for.
 */
package com.gallero.mycoupons.dto.feedback;

import java.util.List;

/**
 * One feedback with its replies.
 */
public class FeedbackData {
    private String type;
    private String content;
    private String cover;
    /**
     * Null until set, so check it before iterating over the replies.
     */
    private List<FeedbackDetail> list;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<FeedbackDetail> getList() {
        return list;
    }

    public void setList(List<FeedbackDetail> list) {
        this.list = list;
    }
}
