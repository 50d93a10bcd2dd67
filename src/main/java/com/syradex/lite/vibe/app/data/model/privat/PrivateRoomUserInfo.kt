/*
 * Pairs an optional UserInfo with an optional PackageItem and moves them across Parcels. Each
 * value is written as an int presence flag, 0 for null, or 1 followed by the object's own parcel
 * data. writeToParcel writes userInfo first and then packageItem, and createFromParcel reads flags
 * and nested objects back in that same order.
 */
package com.syradex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.data.model.user.PackageItem
import com.syradex.lite.vibe.app.data.model.user.UserInfo

data class PrivateRoomUserInfo(
    val userInfo: UserInfo? = null,
    val packageItem: PackageItem? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PrivateRoomUserInfo> {
        override fun createFromParcel(parcel: Parcel): PrivateRoomUserInfo {
            return PrivateRoomUserInfo(
                userInfo = parcel.readInt().let { result ->
                    when(result) {
                        // A 0 flag means no user data follows, so the next int read is the
                        // packageItem flag.
                        0 -> null
                        else -> UserInfo.CREATOR.createFromParcel(parcel)
                    }
                },
                packageItem = parcel.readInt().let { result ->
                    when(result) {
                        0 -> null
                        else -> PackageItem.CREATOR.createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<PrivateRoomUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    // Field labels are kept encoded and decoded at runtime
    override fun toString(): String {
        return ReviewConfig.decode("TvmzexiVssqYwivMrjs,ywivMrjsA") + userInfo + ReviewConfig.decode("0 tegoekiMxiqA") + packageItem + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // userInfo is a val, so the null check alone lets it smart-cast for the nested write.
        if(userInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            userInfo.writeToParcel(dest, flags)
        }
        if(packageItem == null) dest.writeInt(0) else {
            dest.writeInt(1)
            packageItem.writeToParcel(dest, flags)
        }
    }

}
