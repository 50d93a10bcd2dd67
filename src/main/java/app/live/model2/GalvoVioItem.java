/*
 * Gson model holding a gift count, uid, nickname and avatar URL, each exposed through a getter.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

/**
 * 榜单数据
 */
public final class GalvoVioItem {
    //region GalvoVioItem
    @SerializedName("gift_nums")
    private Integer giftNums;
    /**
     * The count is a boxed Integer, so it is null when gift_nums is missing, and unboxing it then
     * throws NullPointerException.
     */
    public final Integer getGiftNums() {return this.giftNums;}
    @SerializedName("uid")
    private String uid;
    public final String getUid() {return this.uid;}
    @SerializedName("nickname")
    private String nickname;
    public final String getNickname() {
        return this.nickname;
    }
    @SerializedName("avatar_url")
    private String avatarUrl;
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }
    //endregion
}
