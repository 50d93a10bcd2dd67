/*
 * Holds the state of a streamed model call as a message string, a type and the most recent chunk,
 * all settable through plain setters. copy hands out a separate holder, so later setter calls on
 * one object do not change the other's fields.
 */
package com.netease.nimlib.sdk.ai.model;

import strings.StringDecoder;

import java.io.Serializable;

import unnamed.StringHelper;

public class NIMAIModelStreamCallContent implements Serializable {

    private NIMAIModelStreamCallChunk lastChunk;

    private String msg;

    private int type;

    /**
     * The copy is shallow: both objects refer to the same lastChunk instance. That chunk class has
     * no setters, so the shared chunk cannot be changed through either holder's public methods.
     */
    public NIMAIModelStreamCallContent copy() {
        NIMAIModelStreamCallContent copy = new NIMAIModelStreamCallContent();
        copy.msg = this.msg;
        copy.type = this.type;
        copy.lastChunk = this.lastChunk;
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString("RMQEMQshipWxvieqGeppGsrxirx!"));
        // The msg field is never appended. A fixed literal and a quote are written in its position
        // instead, so message content does not appear in the output.
        builder.append(StringDecoder.decodeString("qwkA+......"));
        builder.append('\'');
        builder.append(StringDecoder.decodeString("0 x}tiA"));
        StringHelper.appendIndexed(builder, this.type, "0 pewxGlyroA");
        // lastChunk is rendered through its own toString, or as "null" when no chunk has been set.
        builder.append(this.lastChunk);
        builder.append('}');
        return builder.toString();
    }

    public NIMAIModelStreamCallChunk getLastChunk() {
        return this.lastChunk;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getType() {
        return this.type;
    }

    public void setLastChunk(NIMAIModelStreamCallChunk lastChunk) {
        this.lastChunk = lastChunk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
