package com.syradex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a call status report (CallReportUploader): the seconds the call may still
 * last and the coins to show as left; each is null when the server did not say.
 */
public final class CallReportData {
    @SerializedName("max_call_second")
    private final Integer maxCallSecond;
    @SerializedName("display_remain_coins")
    private final Integer displayRemainCoins;

    public CallReportData(Integer maxCallSecond, Integer displayRemainCoins) {
        this.maxCallSecond = maxCallSecond;
        this.displayRemainCoins = displayRemainCoins;
    }

    public final Integer getMaxCallSecond() {
        return this.maxCallSecond;
    }

    public final Integer getDisplayRemainCoins() {
        return this.displayRemainCoins;
    }
}
