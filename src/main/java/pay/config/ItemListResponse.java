/*
 * Gson model for an item list reply. The JSON key "all" maps to a list of cloneable channel
 * entries, next to a status code that has a setter.
 */
package pay.config;

import com.base.paysdk.pay.model.CloneableChannelInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemListResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("all")
    private List<CloneableChannelInfo> items;

    public final void setStatus(int status) {
        this.status = status;
    }

    public final List<CloneableChannelInfo> getItems() {
        return items;
    }
}
