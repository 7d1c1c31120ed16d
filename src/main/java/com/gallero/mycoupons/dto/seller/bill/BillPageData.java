package com.gallero.mycoupons.dto.seller.bill;

import java.util.List;

/**
 * One page of BillData: the list and whether it is the last page.
 */
public class BillPageData {
    private List<BillData> list;
    private boolean lastPage;

    public List<BillData> getList() {
        return list;
    }

    public void setList(List<BillData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
