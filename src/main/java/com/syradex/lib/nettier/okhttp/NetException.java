/*
 * Checked exception for network failures that carries a string code alongside the message passed
 * to Exception.
 */
package com.syradex.lib.nettier.okhttp;

/**
 * 网络过程中抛出的异常
 **/
public final class NetException extends Exception {
    private final String code;

    public NetException(String code, String s) {
        super(s);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
