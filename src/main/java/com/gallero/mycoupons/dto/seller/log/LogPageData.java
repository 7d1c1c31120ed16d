package com.gallero.mycoupons.dto.seller.log;

import java.util.List;

/**
 * One page of LogData: the list and whether it is the last page.
 */
public class LogPageData {
    private List<LogData> list;
    private boolean lastPage;

    public List<LogData> getList() {
        return list;
    }

    public void setList(List<LogData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
