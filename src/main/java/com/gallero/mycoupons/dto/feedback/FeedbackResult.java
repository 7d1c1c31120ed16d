/*
 * Result type that holds one FeedbackData in its data field, with a getter and setter.
 */
package com.gallero.mycoupons.dto.feedback;

import com.gallero.mycoupons.api.DefaultResult;

public class FeedbackResult extends DefaultResult{
    private FeedbackData data;

    public FeedbackData getData() {
        return data;
    }

    public void setData(FeedbackData data) {
        this.data = data;
    }
}
