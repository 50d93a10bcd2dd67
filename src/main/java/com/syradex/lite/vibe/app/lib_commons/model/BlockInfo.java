/*
 * Model of a blocked user that Gson reads with a rank_time key and that can convert itself into a
 * BlockDBInfo row for storage.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

public final class BlockInfo extends UserProperties {
    public static final int $stable = 8;

    @SerializedName("rank_time")
    private Integer rankTime = 0;

    public final Integer getRankTime() {
        Integer rankTime = this.rankTime;
        return rankTime != null ? rankTime : 0;
    }

    /**
     * Copies uid and rank time into a new row. Rank time passes through getRankTime, so a null
     * field is stored as 0.
     */
    public final BlockDBInfo toDBInfo() {
        BlockDBInfo blockDBInfo = new BlockDBInfo();
        blockDBInfo.setUid(getUid());
        blockDBInfo.setRankTime(getRankTime());
        return blockDBInfo;
    }

    public final void setRankTime(Integer rankTime) {
        this.rankTime = rankTime;
    }
}
