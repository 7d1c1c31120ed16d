package com.gallero.mycoupons.dto.info;

import java.util.List;

/**
 * One page of InfoData: the list and whether it is the last page.
 */
public class InfoPageData {
    private List<InfoData> list;
    private boolean lastPage;

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
