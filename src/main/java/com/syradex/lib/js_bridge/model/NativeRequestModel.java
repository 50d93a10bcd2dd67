/*
 * Holds one bridge call: its name, a data map and a callback that takes a map and returns Unit. An
 * instance is made with the no-argument constructor, which fills name from its character loop, and
 * then filled through the setters. getData and getCallback return the stored values cast to
 * narrower generic types. Generics are erased at run time, so these casts check nothing when a
 * value is returned.
 */
package com.syradex.lib.js_bridge.model;

import androidx.appcompat.widget.DB;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 序列化的类，用来解析JS桥接调用的请求参数
 *
 * @property name 调用桥接的名称
 * @property data JS桥接调用所传递的数据
 **/
public final class NativeRequestModel implements Serializable {
    private Map<String, ? extends Object> data;
    /**
     * Null until setCallback is called; getCallback returns it as stored, so a caller has to
     * handle null.
     */
    private Function1<? super Map<String, ? extends Object>, Unit> callback;
    private String name;

    public NativeRequestModel() {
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
        this.name = new String(cArr);
    }

    public final Function1<Map<String, ? extends Object>, Unit> getCallback() {
        return (Function1<Map<String, ? extends Object>, Unit>) this.callback;
    }

    public final void setCallback(Function1<? super Map<String, ? extends Object>, Unit> onCallback) {
        this.callback = onCallback;
    }

    public final Map<String, Object> getData() {
        return (Map<String, Object>) this.data;
    }

    public final String getName() {
        return this.name;
    }

    public final void setData(Map<String, ? extends Object> data) {
        this.data = data;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
