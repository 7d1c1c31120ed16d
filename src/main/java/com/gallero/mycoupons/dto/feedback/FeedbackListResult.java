package com.gallero.mycoupons.dto.feedback;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one FeedbackListPageData to DefaultResult; it stays null unless set.
 */
public class FeedbackListResult extends DefaultResult {
    private FeedbackListPageData page;

    public FeedbackListPageData getPage() {
        return page;
    }

    public void setPage(FeedbackListPageData page) {
        this.page = page;
    }
}
