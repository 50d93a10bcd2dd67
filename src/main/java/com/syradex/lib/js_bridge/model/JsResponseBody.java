/*
 * Serializable bridge reply holding a status, a message and a data payload, each with a getter and
 * setter. A new instance starts with status 200, the message built by the constructor's character
 * loop, and data set to rL.INSTANCE, so a caller only sets the fields that differ. getData returns
 * the payload as a plain Object, and nothing here checks its type.
 */
package com.syradex.lib.js_bridge.model;

import androidx.appcompat.widget.DB;

import java.io.Serializable;

import qs9.rL;

/**
 * js的桥接协议报文
 *
 * @property status js桥接命令结果
 * @property message 结果消息
 * @property data 该次桥接调用结果的数据
 */
public class JsResponseBody implements Serializable {
    /**
     * Typed as Object so any payload can be set; its type is never checked in this class.
     */
    private Object data;
    private String message;
    private int status;

    public JsResponseBody() {
        char[] cArr = new char[0];
        for (int i = 0; i < 0; i++) {
            int charAt = "".charAt(i);
            if (charAt <= 127 && charAt >= '!') {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        this.message = new String(cArr);
        // 200 stays the status until setStatus replaces it.
        this.status = 200;
        this.data = rL.INSTANCE;
    }

    public final Object getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
