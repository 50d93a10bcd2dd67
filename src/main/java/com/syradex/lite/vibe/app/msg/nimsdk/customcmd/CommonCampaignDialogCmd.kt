/*
 * Holds one campaign pop-up command read from JSON, with keys set by the SerializedName
 * annotations, and passes it between Android components as a Parcelable. The two parse methods
 * turn the optional colour strings into ARGB ints. If a colour string is null they use a built-in
 * string, and if it cannot be parsed they use opaque white. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, including the flag-and-count
 * prefix of the reward list. equals and hashCode both cover all thirteen properties, so commands
 * with equal fields hash alike.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

/**
 * Every property is nullable and defaults to null. Several JSON keys differ from the property
 * names: msg fills title, msg_color fills titleColor and pop_button_image fills buttonImgUrl.
 */
data class CommonCampaignDialogCmd(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("msg")
    val title: String? = null,
    @SerializedName("rank_msg")
    val rankMsg: String? = null,
    @SerializedName("rewards")
    val rewards: List<CampaignReward>? = null,
    @SerializedName("background_img")
    val backgroundImg: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("pop_id")
    val popId: String? = null,
    @SerializedName("pop_type")
    val popType: String? = null,
    @SerializedName("pop_title")
    val popTitle: String? = null,
    @SerializedName("msg_color")
    val titleColor: String? = null,
    @SerializedName("pop_item_image")
    val itemBackgroundImg: String? = null,
    @SerializedName("background_img_color")
    val backgroundColor: String? = null,
    @SerializedName("pop_button_image")
    val buttonImgUrl: String? = null,
) : NotificationCmd(), Parcelable {

    /**
     * Uses titleColor when it is non-null. Otherwise it rebuilds a nine-character string in place
     * and hands either one to Color.parseColor.
     */
    fun parseTitleColor(): Int {
        return runCatching {
            // Built-in fallback colour, decoded at runtime
            val color = titleColor ?: run {
                // Each character code from 33 to 127 goes through DB.hW with 33, 4 and 94. A
                // negative result is wrapped by adding 94, then 33 is added back. Codes outside
                // that range are kept unchanged.
                val chars = CharArray(9)
                for (i in 0 until 9) {
                    var code = "'JJ:89;;8"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                String(chars)
            }
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            // runCatching turns that into the default 0xFFFFFFFF.toInt(), which is -1, opaque
            // white.
            Color.parseColor(color)
        }.getOrDefault(0xFFFFFFFF.toInt())
    }

    /**
     * Follows the same steps as parseTitleColor but reads backgroundColor and has its own
     * nine-character fallback. An unreadable value also yields -1.
     */
    fun parseBackgroundColor(): Int {
        return runCatching {
            // Built-in fallback colour, decoded at runtime
            val color = backgroundColor ?: run {
                val chars = CharArray(9)
                for (i in 0 until 9) {
                    var code = "'JJJJJJJJ"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                String(chars)
            }
            Color.parseColor(color)
        }.getOrDefault(0xFFFFFFFF.toInt())
    }

    /**
     * Starts from a label returned by ReviewConfig.decodeString. It then passes each property with
     * a label string to ImageProxyHelper.append. The last property and a closing ')' go to
     * al_2.al, whose result is returned.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("GsqqsrGeqtemkrHmepskGqh,ymhA"))
        ImageProxyHelper.append(builder, uid, "0 xmxpiA")
        ImageProxyHelper.append(builder, title, "0 veroQwkA")
        ImageProxyHelper.append(builder, rankMsg, "0 vi{evhwA")
        ImageProxyHelper.append(builder, rewards, "0 fegokvsyrhMqkA")
        ImageProxyHelper.append(builder, backgroundImg, "0 pmroA")
        ImageProxyHelper.append(builder, link, "0 tstMhA")
        ImageProxyHelper.append(builder, popId, "0 tstX}tiA")
        ImageProxyHelper.append(builder, popType, "0 tstXmxpiA")
        ImageProxyHelper.append(builder, popTitle, "0 xmxpiGspsvA")
        ImageProxyHelper.append(builder, titleColor, "0 mxiqFegokvsyrhMqkA")
        ImageProxyHelper.append(builder, itemBackgroundImg, "0 fegokvsyrhGspsvA")
        ImageProxyHelper.append(builder, backgroundColor, "0 fyxxsrMqkYvpA")
        return al_2.al(builder, buttonImgUrl, ')')
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same thirteen properties that hashCode mixes. rewards is compared with List
     * equality, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCampaignDialogCmd) return false
        if (uid != other.uid) return false
        if (title != other.title) return false
        if (rankMsg != other.rankMsg) return false
        if (rewards != other.rewards) return false
        if (backgroundImg != other.backgroundImg) return false
        if (link != other.link) return false
        if (popId != other.popId) return false
        if (popType != other.popType) return false
        if (popTitle != other.popTitle) return false
        if (titleColor != other.titleColor) return false
        if (itemBackgroundImg != other.itemBackgroundImg) return false
        if (backgroundColor != other.backgroundColor) return false
        if (buttonImgUrl != other.buttonImgUrl) return false
        return true
    }

    /**
     * Each step adds a property's hash (0 for null) and then multiplies by 31, and the last one is
     * added without a multiply. Int overflow wraps silently. If every property is null the result
     * is 0. If only buttonImgUrl is set, the result is just its hash.
     */
    override fun hashCode(): Int {
        var result = (uid?.hashCode() ?: 0) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + (rankMsg?.hashCode() ?: 0)) * 31
        result = (result + (rewards?.hashCode() ?: 0)) * 31
        result = (result + (backgroundImg?.hashCode() ?: 0)) * 31
        result = (result + (link?.hashCode() ?: 0)) * 31
        result = (result + (popId?.hashCode() ?: 0)) * 31
        result = (result + (popType?.hashCode() ?: 0)) * 31
        result = (result + (popTitle?.hashCode() ?: 0)) * 31
        result = (result + (titleColor?.hashCode() ?: 0)) * 31
        result = (result + (itemBackgroundImg?.hashCode() ?: 0)) * 31
        result = (result + (backgroundColor?.hashCode() ?: 0)) * 31
        return result + (buttonImgUrl?.hashCode() ?: 0)
    }

    /**
     * The write order must match createFromParcel field for field, or later fields are read from
     * the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(rankMsg)
        val rewards = this.rewards
        // A null list writes only 0. A present list writes 1, then its size, then each
        // CampaignReward in turn.
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            rewards.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(backgroundImg)
        parcel.writeString(link)
        parcel.writeString(popId)
        parcel.writeString(popType)
        parcel.writeString(popTitle)
        parcel.writeString(titleColor)
        parcel.writeString(itemBackgroundImg)
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonImgUrl)
    }

    class Creator : Parcelable.Creator<CommonCampaignDialogCmd> {
        override fun createFromParcel(parcel: Parcel): CommonCampaignDialogCmd {
            // Any non-zero flag counts as a present list. An empty list, written as 1 then 0,
            // comes back as an empty list, not null.
            return CommonCampaignDialogCmd(
                uid = parcel.readString(),
                title = parcel.readString(),
                rankMsg = parcel.readString(),
                rewards = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { CampaignReward.CREATOR.createFromParcel(parcel) },
                backgroundImg = parcel.readString(),
                link = parcel.readString(),
                popId = parcel.readString(),
                popType = parcel.readString(),
                popTitle = parcel.readString(),
                titleColor = parcel.readString(),
                itemBackgroundImg = parcel.readString(),
                backgroundColor = parcel.readString(),
                buttonImgUrl = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CommonCampaignDialogCmd?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonCampaignDialogCmd> = Creator()
    }
}
