/*
 * An immutable carrier of fourteen public final values, one of them a MicGiftUserInfo. The
 * constructor copies them one-to-one with no checks or defaults, so a null String or a null
 * micUser stays null.
 */
package app.live.model2;

import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo;

public final class MicGiftInfo {
    public final String source;
    public final String countryCode;
    public final int giftCount;
    public final String roomId;
    public final String title;
    public final int containerId;
    public final MicGiftUserInfo micUser;
    public final String targetId;
    public final String remark;
    public final boolean anonymous;
    public final int level;
    public final int anchorViewId;
    public final boolean selected;
    public final int panelType;

    /**
     * Parameter order differs from field order and includes several adjacent ints and Strings.
     * Swapping anchorViewId and giftCount, or title and remark, would still compile.
     */
    public MicGiftInfo(int containerId, String targetId, MicGiftUserInfo micUser, int anchorViewId,
                String source, int giftCount, int level, boolean selected, String countryCode,
                    boolean anonymous, String roomId, String title, String remark, int panelType) {
        // The assignments follow the parameter list, not the field declarations. A new final field
        // needs both a parameter and an assignment, or the class will not compile.
        this.containerId = containerId;
        this.targetId = targetId;
        this.micUser = micUser;
        this.anchorViewId = anchorViewId;
        this.source = source;
        this.giftCount = giftCount;
        this.level = level;
        this.selected = selected;
        this.countryCode = countryCode;
        this.anonymous = anonymous;
        this.roomId = roomId;
        this.title = title;
        this.remark = remark;
        this.panelType = panelType;
    }
}
