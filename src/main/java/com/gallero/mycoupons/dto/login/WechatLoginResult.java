package com.gallero.mycoupons.dto.login;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one UserData to DefaultResult; it stays null unless set.
 */
public class WechatLoginResult extends DefaultResult {
    private UserData user;

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }
}
