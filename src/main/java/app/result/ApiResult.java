/*
 * Holds a response's status code, message and data payload.
 */
package app.result;

import java.io.Serializable;

public final class ApiResult<T> implements Serializable {

    private Integer status;
    private String msg;
    private T data;

    public final String getMsg() {
        return msg;
    }

    //判断请求是否成功
    public final boolean isSuccess() {
        // Only status 1 counts as success. The null check avoids unboxing a null, so a missing
        // status reads as failure; 0 or 200 also give false.
        return status != null && status == 1;
    }

    public final void clearData() {
        data = null;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final Integer getStatus() {
        return status;
    }

    public final T getData() {
        return data;
    }

}
