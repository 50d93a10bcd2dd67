/*
 * Carries a fan's member level and icon, which Gson reads from JSON and which can pass between
 * Android components as a Parcelable. writeToParcel writes the level and then the icon, and the
 * nested Creator, exposed as the static CREATOR field, reads them back in that same order to
 * rebuild an instance. toString prints decoded labels with both values.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import codec.StringCodec
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import unnamed.StringHelper

data class FansInfo(
        @SerializedName("member_level") var memberLevel: Int = -1,
        @SerializedName("member_icon") var memberIcon: String? = run {
            // Shift the printable characters of the stored default back into place
            val chars = CharArray(0)
            /**
             * With a length of zero the loop body never runs, so the default icon comes from an
             * empty char array rather than from null.
             */
            for (i in 0 until 0) {
                var code = ""[i].code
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
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FansInfo> = Creator()
    }

    class Creator : Parcelable.Creator<FansInfo> {
        /**
         * Reads must mirror writeToParcel, int first and then the string; changing the order on
         * either side would corrupt both fields.
         */
        override fun createFromParcel(parcel: Parcel): FansInfo = FansInfo(parcel.readInt(), parcel.readString())
        override fun newArray(size: Int): Array<FansInfo?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("JerwMrjs,qiqfivPizipA"))
        StringHelper.append(builder, memberLevel, "0 qiqfivMgsrA")
        return al_2.al(builder, memberIcon, ')')
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memberLevel)
        parcel.writeString(memberIcon)
    }

}
