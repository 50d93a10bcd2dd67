/*
 * Describes a party room's profile, with its title, cover, announcement, rules, takeMicWay code,
 * theme and mic-way lists and ids, filled from JSON by Gson and carried through a Parcel. The
 * takeMicWay code drives three derived views: an ordered check, a label built from string
 * resources, and a key produced by shiftDecode. writeToParcel and PartyProfileInfoCreator share a
 * field order that differs from the constructor's.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB
import app.activity.AppResources
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * themeList is never null and defaults to an empty list, while takeMicWayList may be null; the
 * parcel format keeps a null takeMicWayList apart from an empty one.
 */
class PartyProfileInfo(
    @SerializedName("title") var title: String? = "",
    @SerializedName("cover") var cover: String? = "",
    @SerializedName("announcement") var announcement: String? = "",
    @SerializedName("rules") private val rules: String? = "",
    @SerializedName("take_mic_way") var takeMicWay: Int = 0,
    @SerializedName("theme_list") val themeList: MutableList<GameInfo> = mutableListOf(),
    @SerializedName("take_mic_way_list") val takeMicWayList: MutableList<TakeMic>? = null,
    @SerializedName("live_room_id") private var liveRoomId: String? = "",
    @SerializedName("theme_id") val themeId: String? = "",
) : Parcelable {
    /**
     * Only code 2 counts; 1, 0 and any other value return false.
     */
    fun isTakeMicWayOrdered(): Boolean {
        return takeMicWay == 2
    }

    /**
     * Codes 1 and 2 each pick a resource string, which is then inserted into the linemic format
     * string; any other code, or a picked string that is blank, gives null instead of a label.
     */
    val takeMicWayLabel: String?
        get() = when (takeMicWay) {
            1 -> {
                AppResources.getStringById(R.string._newlp_app_setting_info_voiceroom_feewaytaskmic)
            }

            2 -> {
                AppResources.getStringById(R.string._newlp_app_setting_info_voiceroom_orderaddmicroom)
            }

            else -> {
                null
            }
        }?.let {
            if (it.isBlank()) {
                null
            } else {
                AppResources.getFormattedString(R.string._newlp_app_info_voiceroom_linemic, it)
            }
        }

    /**
     * Codes 1 and 2 map to keys that shiftDecode recomputes on each read; any other code gives an
     * empty string.
     */
    val takeMicWayKey: String
        get() = when (takeMicWay) {
            1 -> shiftDecode("jvii")
            2 -> shiftDecode("ettp}")
            else -> ""
        }

    // Remaps every character in the 33..127 range through DB.hW; other characters are copied as they are.
    private fun shiftDecode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // The value from DB.hW is used as an offset above 33; a negative result is raised
                // by 94 once before the offset is applied, so a result of -1 becomes 93 and the
                // character code 126.
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyProfileInfo) return false

        if (title != other.title) return false
        if (cover != other.cover) return false
        if (announcement != other.announcement) return false
        if (rules != other.rules) return false
        if (themeList != other.themeList) return false
        if (liveRoomId != other.liveRoomId) return false
        if (takeMicWayList != other.takeMicWayList) return false
        if (takeMicWay != other.takeMicWay) return false
        if (themeId != other.themeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (announcement?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (themeList.hashCode())
        result = 31 * result + (liveRoomId?.hashCode() ?: 0)
        result = 31 * result + (takeMicWayList?.hashCode() ?: 0)
        result = 31 * result + takeMicWay
        result = 31 * result + (themeId?.hashCode() ?: 0)
        return result
    }

    @Suppress("StringBuilderVal")
    override fun toString(): String {
        return StringBuilder().apply {
            append(ReviewConfig.decode("Tevx}TvsjmpiMrjs,xmxpiA"))
            append(title)
            append(ReviewConfig.decode("0 gszivA"))
            append(cover)
            append(ReviewConfig.decode("0 errsyrgiqirxA"))
            append(announcement)
            append(ReviewConfig.decode("0 vypiwA"))
            append(rules)
            append(ReviewConfig.decode("0 xliqiPmwxA"))
            append(themeList)
            append(ReviewConfig.decode("0 pmziVssqMhA"))
            append(liveRoomId)
            append(ReviewConfig.decode("0 xeoiQmg[e}PmwxA"))
            append(takeMicWayList)
            append(ReviewConfig.decode("0 xeoiQmg[e}A"))
            append(takeMicWay)
            append(ReviewConfig.decode("0 xliqiMhA"))
            append(themeId)
            append(')')
        }.toString()
    }

    /**
     * The write order is title, cover, announcement, rules, themes, liveRoomId, mic-way list,
     * takeMicWay, themeId, and PartyProfileInfoCreator must follow it exactly, so a new field has
     * to be added on both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(cover)
            writeString(announcement)
            writeString(rules)

            // The count comes first so the reader knows how many entries follow; writeParcelable
            // also records each theme's class, so the reader needs a class loader.
            writeInt(themeList.size)
            for (theme in themeList) {
                writeParcelable(theme, flags)
            }

            writeString(liveRoomId)

            // A present list writes 1, its size and then each TakeMic inline; a null list writes
            // just 0, and an empty list writes 1 then 0.
            takeMicWayList?.also {
                writeInt(1)
                writeInt(it.size)
                for (theme in it) {
                    theme.writeToParcel(parcel, flags)
                }
            } ?: also {
                writeInt(0)
            }

            writeInt(takeMicWay)
            writeString(themeId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyProfileInfo> = PartyProfileInfoCreator()
    }
}
