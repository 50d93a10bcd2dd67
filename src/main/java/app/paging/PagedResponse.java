/*
 * Gson-mapped page of results; JSON keys has_more, total, rules and list fill the fields, and only
 * rules and list have getters.
 */
package app.paging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PagedResponse<T> {
    @SerializedName("has_more")
    private boolean hasMore = false;
    @SerializedName("total")
    private int total = 0;
    @SerializedName("rules")
    private String rules = null;
    @SerializedName("list")
    private List<? extends T> list = null;

    public final String getRules() {
        return this.rules;
    }

    /**
     * Unchecked cast; returns null when the JSON had no list.
     */
    public final List<T> getList() {
        return (List<T>) this.list;
    }
}
