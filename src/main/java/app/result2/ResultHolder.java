/*
 * Generic result carrier with code, data, error, message and status fields; only code and data
 * have setters here.
 */
package app.result2;

import app.chat.info.RoomState;

public final class ResultHolder<T> {
    public Integer code;
    public T data;
    public Throwable error;
    public String message;
    public Integer status;

    public final void setCode(Integer num) {
        this.code = num;
    }

    public final void setData(RoomState roomState) {
        this.data = (T) roomState;
    }
}
