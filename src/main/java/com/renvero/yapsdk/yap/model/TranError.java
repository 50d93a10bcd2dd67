package com.renvero.yapsdk.yap.model;

/** A failed transaction: an error code (4, 6, 7, 8 ...) and its message. */
public class TranError {
    private final int code;
    private final String msg;

    public TranError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
