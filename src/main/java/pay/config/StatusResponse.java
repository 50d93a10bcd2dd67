/*
 * Gson model holding only a status code; markSuccess sets it to 1.
 */
package pay.config;

import com.google.gson.annotations.SerializedName;

public final class StatusResponse {

    @SerializedName("status")
    private int status;

    public final void markSuccess() {
        status = 1;
    }
}
