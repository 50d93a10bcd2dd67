/*
 * Pairs an optional UserInfo with an optional PackageItem for a comment and moves both through a
 * Parcel. Each one is written as a presence int, followed by that object's own parcel data only
 * when it is non-null. The Parcel constructor reads them back in the same order through each
 * type's CREATOR.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import com.syradex.lite.vibe.app.data.model.user.PackageItem
import com.syradex.lite.vibe.app.data.model.user.UserInfo

data class CommentExtend(var userInfo: UserInfo?, var packageItem: PackageItem?) : Parcelable {

    constructor(source: Parcel) : this(
        if (source.readInt() != 0) UserInfo.CREATOR.createFromParcel(source) else null,
        if (source.readInt() != 0) PackageItem.CREATOR.createFromParcel(source) else null
    )

    constructor() : this(null, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A 0 flag stands for null, and the reader then skips the nested read entirely. The flag
        // must always come before the object, or the following fields would be misread.
        if (userInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            userInfo!!.writeToParcel(dest, flags)
        }
        if (packageItem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            packageItem!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentExtend> =
            object : Parcelable.Creator<CommentExtend> {
                override fun createFromParcel(source: Parcel): CommentExtend = CommentExtend(source)

                override fun newArray(size: Int): Array<CommentExtend?> = arrayOfNulls(size)

            }
    }

}
