package hex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wraps a JSON reply whose "data", "status" and "msg" keys map to these fields.
 */
public final class ApiResponse<T> implements Serializable {
    @SerializedName("data")
    private T data;

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    public final String getMsg() {
        return this.msg;
    }

    /**
     * Only a status of exactly 1 counts as success; 0, negatives and any other value do not.
     */
    public final boolean isSuccess() {
        return this.status == 1;
    }

    public final int getStatus() {
        return this.status;
    }

    public final T getData() {
        return this.data;
    }
}
