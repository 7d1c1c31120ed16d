package com.gallero.mycoupons.dto.info;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one InfoPageData to DefaultResult; it stays null unless set.
 */
public class InfoResult extends DefaultResult {
    private InfoPageData page;

    public InfoPageData getPage() {
        return page;
    }

    public void setPage(InfoPageData page) {
        this.page = page;
    }
}
