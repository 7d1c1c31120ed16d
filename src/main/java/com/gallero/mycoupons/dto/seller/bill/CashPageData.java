package com.gallero.mycoupons.dto.seller.bill;

import java.util.List;

/**
 * One page of CashData: the list and whether it is the last page.
 */
public class CashPageData {
    private List<CashData> list;
    private boolean lastPage;

    public List<CashData> getList() {
        return list;
    }

    public void setList(List<CashData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
