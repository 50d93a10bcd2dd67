/*
 * Bundles a tag, a game id and a mode type that Gson can fill from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel and the Creator must handle the three strings
 * in the same order.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.utils.StringUtils

class TransParams(
    @SerializedName("tag")
    val tag: String? = "",

    @SerializedName("game_id")
    val gameId: String? = "",

    @SerializedName("mode_type")
    val modeType: String? = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransParams> = Creator()
    }

    /**
     * Returns gameId when it is non-null and not empty by StringUtils.isEmpty, otherwise tag,
     * which may itself be null; e.g. a null gameId with tag "lobby" gives "lobby".
     */
    fun getTagName(): String? {
        return if (gameId != null && !StringUtils.isEmpty(gameId)) {
            gameId
        } else {
            tag
        }
    }

    class Creator : Parcelable.Creator<TransParams> {
        /**
         * The reads follow the write order tag, gameId, modeType. Reordering either side would put
         * values into the wrong fields.
         */
        override fun createFromParcel(source: Parcel): TransParams {
            return TransParams(
                tag = source.readString(),
                gameId = source.readString(),
                modeType = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<TransParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeString(gameId)
        dest.writeString(modeType)
    }
}
