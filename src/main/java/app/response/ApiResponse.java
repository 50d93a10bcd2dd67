/*
 * Generic response envelope holding a status code, message, an int next, an abtag string and a
 * typed data payload, with plain getters and setters and a custom toString.
 */
package app.response;

import app.strings.ReviewConfig;

import app.room.query.JsonStringWriter;

import app.game.LayoutUtils;

import unnamed.StringHelper;

public class ApiResponse<T> {
    private int status;      //1：正常
    private String msg;
    private int next;
    private String abtag;
    private T data;          //业务数据结构

    public int getStatus() {
        return status;
    }

    /**
     * Success means status is exactly 1; the default 0 from a missing field, or any other code,
     * counts as failure.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getAbtag() {
        return abtag;
    }

    public void setAbtag(String abtag) {
        this.abtag = abtag;
    }

    /**
     * Builds the text through helper appenders with encoded labels and closes with '}'; next is
     * not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("FewiViuyiwxIrxmx}!wxexywA"));
        StringHelper.appendIndexed(sb, status, "0 qwkA+");
        JsonStringWriter.appendQuoted(sb, msg, '\'', "0 efxekA+");
        JsonStringWriter.appendQuoted(sb, abtag, '\'', "0 hexeA");
        return LayoutUtils.appendAndBuild(sb, data, '}');
    }
}
