/*
 * Database row for a blocked user that adds a rank time column to the uid from AccountDBInfo.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class BlockDBInfo extends AccountDBInfo {
    public static final int $stable = 8;

    private Integer rankTime = 0;  // Default value

    /**
     * Substitutes 0 when setRankTime stored null, so callers can unbox the result without a null
     * check.
     */
    public final Integer getRankTime() {
        Integer rankTime = this.rankTime;
        return rankTime != null ? rankTime : 0;
    }

    public final void setRankTime(Integer rankTime) {
        this.rankTime = rankTime;
    }
}
