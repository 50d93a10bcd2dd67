/*
 * Holds one game entry that Gson fills from the JSON keys in the annotations and that moves
 * between Android components as a Parcelable. writeToParcel writes the eleven constructor fields
 * in declaration order, and Creator reads them back in that same order, so the two must always
 * change together. gameType turns the raw numeric type into a GameMode, and safeRatio supplies a
 * built-in default whenever ratio is null or empty.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import app.bootstrap2.GameMode

data class GameInfo(
    @SerializedName("id")
    val gameId: String? = null,

    @SerializedName("icon")
    val gameCoverUrl: String? = null,

    @SerializedName("name")
    val gameName: String? = null,

    @SerializedName("url")
    val gameUrl: String? = null,

    @SerializedName("selected")
    var selected: Boolean = false,

    @SerializedName("theme_bg_url") val themeBgUrl: String? = "",
    @SerializedName("party_theme_url") val partyThemeUrl: String? = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("display_mode") val displayMode: Int = 0,
    @SerializedName("display_ratio") val ratio: String? = null,
    @SerializedName("start_live_icon") val startLiveIcon: String? = null,
) : Parcelable {

    /**
     * Returns the first GameMode whose type equals this type; an unmatched value, such as an
     * unknown server code, falls back to NONE.
     */
    val gameType: GameMode
        get() = GameMode.values().find {
            it.type == type
        } ?: GameMode.NONE

    val safeRatio: String
        get() {
            // A non-empty ratio always wins, so the default below is built only for null or "".
            if (!ratio.isNullOrEmpty()) {
                return ratio
            }
            // Decodes the obfuscated default ratio string
            val encoded = "5>5"
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var code = encoded[i].code
                // Characters outside 33..127 are copied unchanged; in-range ones go through DB.hW,
                // and a negative result is wrapped by adding 94 before 33 is added back.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            val r = String(chars)
            return r
        }

    fun isNormalTheme(): Boolean {
        // Only the exact id "chat" returns true; a null or any other id returns false.
        return gameId == "chat"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(gameCoverUrl)
        parcel.writeString(gameName)
        parcel.writeString(gameUrl)
        // The Boolean travels as an int, and Creator reads any non-zero value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(themeBgUrl)
        parcel.writeString(partyThemeUrl)
        parcel.writeInt(type)
        parcel.writeInt(displayMode)
        parcel.writeString(ratio)
        parcel.writeString(startLiveIcon)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameInfo> {
        /**
         * The reads must follow writeToParcel's order exactly, because a swap on either side
         * misaligns every field after it.
         */
        override fun createFromParcel(parcel: Parcel): GameInfo {
            return GameInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = Creator()
    }
}
