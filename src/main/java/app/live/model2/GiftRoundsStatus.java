/*
 * Gson model for the state of gift rounds, read from snake_case JSON keys: gift details, counts,
 * targets, rewards, timestamps and top users. Every field is a boxed number or a reference. A key
 * missing from the JSON leaves its field null, and the getters then return null.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.List;

public final class GiftRoundsStatus {
    @SerializedName("anchor")
    private String anchor;
    @SerializedName("best_users")
    private List<GalvoVioItem> bestUsers;
    @SerializedName("collect")
    private Integer collect;
    /**
     * ctime and utime are stored as createTime and updateTime; both are Long and may be null.
     */
    @SerializedName("ctime")
    private Long createTime;
    @SerializedName("finish_time")
    private Long finishTime;
    @SerializedName("gift")
    private GiftInfo gift;
    @SerializedName("gift_icon_url")
    private String giftIconUrl;
    @SerializedName("gift_id")
    private String giftId;
    /**
     * gift_nums is a Long while the other counts are Integer.
     */
    @SerializedName("gift_nums")
    private Long giftNums;
    @SerializedName("level")
    private Integer level;
    @SerializedName("rounds_id")
    private Integer roundsId;
    @SerializedName("rounds_reward")
    private Integer roundsReward;
    @SerializedName("target")
    private Integer target;
    @SerializedName("total_reward")
    private Integer totalReward;
    @SerializedName("total_rounds_finish")
    private Integer totalRoundsFinish;
    @SerializedName("utime")
    private Long updateTime;

    /**
     * Returns null when collect was not sent; unboxing it without a check throws
     * NullPointerException.
     */
    public final Integer getCollect() {
        return this.collect;
    }

    public final Long getGiftNums() {
        return this.giftNums;
    }

    public final Integer getTotalReward() {
        return this.totalReward;
    }

    public final Integer getRoundsReward() {
        return this.roundsReward;
    }

    public final Integer getTarget() {
        return this.target;
    }

    public final Integer getTotalRoundsFinish() {
        return this.totalRoundsFinish;
    }

    public final GiftInfo getGift() {
        return this.gift;
    }

    /**
     * Returns the parsed list field directly, or null.
     */
    public final List<GalvoVioItem> getBestUsers() {
        return this.bestUsers;
    }
}
