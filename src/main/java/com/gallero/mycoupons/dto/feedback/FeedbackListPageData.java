package com.gallero.mycoupons.dto.feedback;

import java.util.List;

/**
 * One page of FeedbackListData: the list and whether it is the last page.
 */
public class FeedbackListPageData {
    private List<FeedbackListData> list;
    private boolean lastPage;

    public List<FeedbackListData> getList() {
        return list;
    }

    public void setList(List<FeedbackListData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
