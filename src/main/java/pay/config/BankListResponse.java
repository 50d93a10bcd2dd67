/*
 * Gson model for a bank list reply. It maps a status code and two channel lists, popular and all,
 * and exposes both lists plus a status setter.
 */
package pay.config;

import com.base.paysdk.pay.model.ChannelInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BankListResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("popular")
    private List<ChannelInfo> popular;

    @SerializedName("all")
    private List<ChannelInfo> all;

    public final List<ChannelInfo> getPopular() {
        // Returns the list as Gson filled it, so it is null when the reply lacks the key.
        return popular;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final List<ChannelInfo> getAll() {
        return all;
    }
}
