/*
 * Holds one reply: feedbackId links it to its feedback, and name, content and createTime are kept
 * as given.
 */
package com.gallero.mycoupons.dto.feedback;

/**
 * One reply to a feedback.
 */
public class FeedbackDetail {
    private int feedbackId;
    private String name;
    private String content;
    /**
     * A String that nothing here parses or sorts, so replies keep the order of the list that holds
     * them.
     */
    private String createTime;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
