/*
 * Response wrapper for a single operation-log detail, holding the record in operationLog next to
 * the common result fields inherited from its parent.
 */
package com.gallero.mycoupons.dto.seller.log;

import com.gallero.mycoupons.api.DefaultResult;

public class LogDetailResult extends DefaultResult {
    private LogDetailData operationLog;

    public LogDetailData getOperationLog() {
        return operationLog;
    }

    public void setOperationLog(LogDetailData operationLog) {
        this.operationLog = operationLog;
    }
}
