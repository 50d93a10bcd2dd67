/*
 * Gson model for match call pricing plus a list of tip entries. callPrice and displayCallPrice
 * start at 45 and 2700, the same numbers as the defaults in MeetMatchDataKt, so a response without
 * those keys keeps them.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MeetMatchData {
    public static final int $stable = 8;

    @SerializedName("call_price")
    private int callPrice = 45;

    @SerializedName("display_call_price")
    private int displayCallPrice = 2700;

    private List<MeetMatchTipData> list;

    public final int getCallPrice() {
        return this.callPrice;
    }

    public final int getDisplayCallPrice() {
        return this.displayCallPrice;
    }

    public final List<MeetMatchTipData> getList() {
        return this.list;
    }

    public final void setCallPrice(int callPrice) {
        this.callPrice = callPrice;
    }

    public final void setDisplayCallPrice(int displayCallPrice) {
        this.displayCallPrice = displayCallPrice;
    }

    public final void setList(List<MeetMatchTipData> list) {
        this.list = list;
    }
}
