package com.gallero.mycoupons.dto.seller.log;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one LogPageData to DefaultResult; it stays null unless set.
 */
public class LogResult extends DefaultResult {
    private LogPageData page;

    public LogPageData getPage() {
        return page;
    }

    public void setPage(LogPageData page) {
        this.page = page;
    }
}
