package com.gallero.mycoupons.api;

/**
 * Fields every answer of the server carries: the ok and success flags, a code and a message.
 */
public class DefaultResult {
    private boolean ok;
    private boolean success;
    private String code;
    private String msg;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
