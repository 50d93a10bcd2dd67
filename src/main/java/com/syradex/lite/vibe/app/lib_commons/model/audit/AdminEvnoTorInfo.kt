/*
 * Carries an audit notice for a live session and passes it between Android components as a
 * Parcelable. writeToParcel writes the six fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Any added, removed or reordered
 * field must therefore change both methods together, or every later read gets the wrong value.
 */
package com.syradex.lite.vibe.app.lib_commons.model.audit

import android.os.Parcel
import android.os.Parcelable
import strings.StringDecoder
import unnamed.LongAppender
import unnamed.StringAppender
import unnamed.TextHelper

data class AdminEvnoTorInfo(
    val liveId: String,
    val auditId: Long,
    val deeplink: String,
    val scene: AdminEvnoTorScene,
    val expireIn: Long,
    val showAuditPopAt: Long
) : Parcelable {
    /**
     * Builds the text form in declaration order, with scene appended through its own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("EhqmrPmziEyhmxMrjs,pmziMhA"))
        StringAppender.appendString(builder, liveId, "0 eyhmxMhA")
        LongAppender.appendLong(builder, auditId, "0 hiitpmroA")
        StringAppender.appendString(builder, deeplink, "0 wgiriA")
        builder.append(scene)
        builder.append(StringDecoder.decode("0 i|tmviMrA"))
        LongAppender.appendLong(builder, expireIn, "0 wls{EyhmxTstExA")
        return TextHelper.appendAndClose(builder, showAuditPopAt, ')')
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeLong(auditId)
        parcel.writeString(deeplink)
        // The scene writes its own fields inline here, and AdminEvnoTorScene.CREATOR reads them
        // back at the same point in the stream.
        scene.writeToParcel(parcel, flags)
        parcel.writeLong(expireIn)
        parcel.writeLong(showAuditPopAt)
    }

    class Creator : Parcelable.Creator<AdminEvnoTorInfo> {
        override fun createFromParcel(parcel: Parcel): AdminEvnoTorInfo {
            // Arguments are read in the exact order writeToParcel wrote them, and the !! calls
            // throw if either string slot reads back null.
            return AdminEvnoTorInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                AdminEvnoTorScene.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AdminEvnoTorInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by name
         * when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdminEvnoTorInfo> = Creator()
    }
}
