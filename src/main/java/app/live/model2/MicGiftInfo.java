package app.live.model2;

import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo;

/**
 * Immutable snapshot: every field is final and set only once, by the constructor. Nothing is
 * checked, so null strings and any int values pass through unchanged.
 */
public final class MicGiftInfo {
    public final String avatarUrl;
    public final String countryCode;
    public final int giftCount;
    public final String roomId;
    public final String title;
    public final int uid;
    public final MicGiftUserInfo memberInfo;
    public final String nickname;
    public final String remark;
    public final boolean anonymous;
    public final int level;
    public final int seatIndex;
    public final boolean selected;
    public final int total;

    /**
     * Parameter order differs from field order and includes several adjacent ints and Strings.
     * Swapping seatIndex and giftCount, or title and remark, would still compile.
     */
    public MicGiftInfo(int uid, String nickname, MicGiftUserInfo memberInfo, int seatIndex,
                String avatarUrl, int giftCount, int level, boolean selected, String countryCode,
                    boolean anonymous, String roomId, String title, String remark, int total) {
        this.uid = uid;
        this.nickname = nickname;
        this.memberInfo = memberInfo;
        this.seatIndex = seatIndex;
        this.avatarUrl = avatarUrl;
        this.giftCount = giftCount;
        this.level = level;
        this.selected = selected;
        this.countryCode = countryCode;
        this.anonymous = anonymous;
        this.roomId = roomId;
        this.title = title;
        this.remark = remark;
        this.total = total;
    }
}
