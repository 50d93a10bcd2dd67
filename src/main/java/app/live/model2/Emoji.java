/*
 * Immutable Gson model for one emoji, holding a numeric id, uid and live ids, a name, and static
 * and gif image URLs.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public final class Emoji {
    //region Emoji
    @SerializedName("emoji_id")
    private final int emojiId;
    @SerializedName("static_url")
    private final String staticUrl;
    @SerializedName("name")
    private final String name;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("gif_url")
    private final String gifUrl;
    @SerializedName("live_id")
    private final String liveId;

    /**
     * The arguments run id, uid, liveId, name, staticUrl, gifUrl, unlike the field order. Five of
     * them are Strings, so swapping two still compiles.
     */
    public Emoji(int emojiId, String uid, String liveId, String name, String staticUrl, String gifUrl) {
        this.emojiId = emojiId;
        this.uid = uid;
        this.liveId = liveId;
        this.name = name;
        this.staticUrl = staticUrl;
        this.gifUrl = gifUrl;
    }

    /**
     * Getters cover every field except liveId.
     */
    public final String getGifUrl() {return this.gifUrl;}
    public final String getStaticUrl() {return this.staticUrl;}
    public final String getUid() {return this.uid;}
    public final String getName() {return this.name;}
    public final int getEmojiId() {return this.emojiId;}
    //endregion
}
