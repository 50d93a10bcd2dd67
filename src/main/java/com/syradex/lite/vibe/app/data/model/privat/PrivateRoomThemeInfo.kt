/*
 * Describes one private room theme (type, icon URLs, name, optional description) as a Parcelable
 * that also extends BaseObservable, so data binding can watch its selection flag. The parcel holds
 * six strings in constructor order: the enum name, then the five text fields. There are no
 * presence flags, because writeString and readString carry null themselves. isSelect is declared
 * in the class body, so it is not parcelled or passed on by copy, and it comes back false after
 * unparcelling.
 */
package com.syradex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import app.strings.ReviewConfig
import app.timing2.ThemeType

data class PrivateRoomThemeInfo(
        val themeType: ThemeType = ThemeType.PRIVATE_ROOM_THEME_NONE,
        val themeIconUrl: String = "",
        val themeName: String = "",
        val titleIconUrl: String = "",
        val infoOptionIconUrl: String = "",
        val themeDesc: String? = null
        ) : Parcelable, BaseObservable() {

        // Not part of equals/hashCode/toString; changes are pushed to data-binding observers
        var isSelect: Boolean = false
                set(select) {
                        field = select
                        // Observers are notified on every assignment, even when the value does not
                        // change.
                        notifyPropertyChanged(29)
                }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Storing the enum by name means renaming a ThemeType constant breaks reading
                // parcels written before the rename.
                parcel.writeString(themeType.name)
                parcel.writeString(themeIconUrl)
                parcel.writeString(themeName)
                parcel.writeString(titleIconUrl)
                parcel.writeString(infoOptionIconUrl)
                parcel.writeString(themeDesc)
        }

        companion object CREATOR : Parcelable.Creator<PrivateRoomThemeInfo> {
                override fun createFromParcel(parcel: Parcel): PrivateRoomThemeInfo {
                        return PrivateRoomThemeInfo(
                                ThemeType.valueOf(parcel.readString()!!),
                                parcel.readString()?: "",
                                parcel.readString()?: "",
                                parcel.readString()?: "",
                                parcel.readString()?: "",
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<PrivateRoomThemeInfo?> {
                        return arrayOfNulls(size)
                }
        }

        // Field labels are kept encoded and decoded at runtime
        override fun toString(): String {
                val builder = StringBuilder()
                builder.append(ReviewConfig.decode("TvmzexiVssqXliqiMrjs,xliqiX}tiA"))
                builder.append(themeType)
                builder.append(ReviewConfig.decode("0 xliqiMgsrYvpA"))
                builder.append(themeIconUrl)
                builder.append(ReviewConfig.decode("0 xliqiReqiA"))
                builder.append(themeName)
                builder.append(ReviewConfig.decode("0 xmxpiMgsrYvpA"))
                builder.append(titleIconUrl)
                builder.append(ReviewConfig.decode("0 mrjsStxmsrMgsrYvpA"))
                builder.append(infoOptionIconUrl)
                builder.append(ReviewConfig.decode("0 xliqiHiwgA"))
                return builder.append(themeDesc).append(')').toString()
        }

}
