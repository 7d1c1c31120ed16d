package com.gallero.mycoupons.dto.seller;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds status to DefaultResult: the SellerStatus of the user.
 */
public class IsSellerResult extends DefaultResult {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
