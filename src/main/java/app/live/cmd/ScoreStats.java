/*
 * Holds six integer counters that Gson reads from the sa, ww and live keys, each split into user
 * and anchor. The class gives them value equality and a readable text form.
 */
package app.live.cmd;

import app.strings.ReviewConfig;

import com.google.gson.annotations.SerializedName;

import textutil.MessageBuilder2;

import unnamed.StringHelper;

public final class ScoreStats {
    @SerializedName("live_anchor")
    private final int liveAnchor;
    @SerializedName("live_user")
    private final int liveUser;
    @SerializedName("sa_anchor")
    private final int saAnchor;
    @SerializedName("sa_user")
    private final int saUser;
    @SerializedName("ww_anchor")
    private final int wwAnchor;
    @SerializedName("ww_user")
    private final int wwUser;

    /**
     * Gson uses this no-argument constructor when one exists, so any counter missing from the JSON
     * stays 0.
     */
    public ScoreStats() {
        this.saUser = 0;
        this.saAnchor = 0;
        this.wwUser = 0;
        this.wwAnchor = 0;
        this.liveUser = 0;
        this.liveAnchor = 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScoreStats)) {
            return false;
        }
        ScoreStats scoreStats = (ScoreStats) other;
        // Two instances are equal only when all six counters match; the class is final, so no
        // subclass can break symmetry.
        return this.saUser == scoreStats.saUser && this.saAnchor == scoreStats.saAnchor && this.wwUser == scoreStats.wwUser && this.wwAnchor == scoreStats.wwAnchor && this.liveUser == scoreStats.liveUser && this.liveAnchor == scoreStats.liveAnchor;
    }

    public int hashCode() {
        // Folds the counters with multiplier 31 and wraps on int overflow. For example, saUser 1
        // with the rest 0 gives 31 to the fifth power, 28629151.
        return (((((((((this.saUser * 31) + this.saAnchor) * 31) + this.wwUser) * 31) + this.wwAnchor) * 31) + this.liveUser) * 31) + this.liveAnchor;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("Hemp}GsmrwMrjs,wecywivA"));
        // Values follow the same order as in equals, from saUser to liveAnchor;
        // MessageBuilder2.finish appends the last one and the closing ')'.
        StringHelper.appendIndexed(builder, this.saUser, "0 wecerglsvA");
        StringHelper.appendIndexed(builder, this.saAnchor, "0 {{cywivA");
        StringHelper.appendIndexed(builder, this.wwUser, "0 {{cerglsvA");
        StringHelper.appendIndexed(builder, this.wwAnchor, "0 pmzicywivA");
        StringHelper.appendIndexed(builder, this.liveUser, "0 pmzicerglsvA");
        return MessageBuilder2.finish(builder, this.liveAnchor, ')');
    }

    public final int getLiveAnchor() {
        return this.liveAnchor;
    }

    public final int getSaAnchor() {
        return this.saAnchor;
    }

    public final int getSaUser() {
        return this.saUser;
    }

    public final int getLiveUser() {
        return this.liveUser;
    }
}
