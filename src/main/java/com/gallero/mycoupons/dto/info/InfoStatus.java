/*
 * Int codes that mark an info item as unread (1) or read (2).
 */
package com.gallero.mycoupons.dto.info;

public class InfoStatus {
    public static final int INFO_STATUS_UNREAD = 1;
    public static final int INFO_STATUS_READ = 2;

    private InfoStatus() {
    }
}
