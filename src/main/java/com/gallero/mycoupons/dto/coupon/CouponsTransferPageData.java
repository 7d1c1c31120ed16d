package com.gallero.mycoupons.dto.coupon;

import java.util.List;

/**
 * One page of CouponsTransferData: the list and whether it is the last page.
 */
public class CouponsTransferPageData {
    private List<CouponsTransferData> list;
    private boolean lastPage;

    public List<CouponsTransferData> getList() {
        return list;
    }

    public void setList(List<CouponsTransferData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
