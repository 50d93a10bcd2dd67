/*
 * Gson model for one page: a rules string, a list of RedPacket entries that may be null, and a
 * has_more flag that stays false unless the JSON sets it.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RuleListPage {
    @SerializedName("rules")
    private String rules;
    @SerializedName("has_more")
    private boolean hasMore = false;
    @SerializedName("list")
    private List<RedPacket> list;

    public final List<RedPacket> getList() {
        return this.list;
    }

    public final String getRules() {
        return this.rules;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }
}
