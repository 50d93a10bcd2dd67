/*
 * Base reply model whose status Gson fills; status 1 means success and -501 marks an expired
 * session.
 */
package pay.config;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("status")
    private int status;

    public final boolean isSuccess() {
        return status == 1;
    }

    public final void markSuccess() {
        status = 1;
    }

    public final boolean isSessionExpired() {
        return status == -501;
    }
}
