/*
 * Describes one recorded or local-video item chosen for publishing a moment: its content type,
 * cover, duration, creation time, owner and live ids, a list of per-item infos and a local path.
 * writeToParcel writes the fields in declaration order, the enum as its name, and the info list as
 * a presence flag, a count and then each element. Creator reads them back in that exact order.
 * equals and hashCode cover all nine constructor values.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.game.LayoutUtils
import app.game.ListAppender
import app.strings.ReviewConfig
import format.BooleanAppender
import app.moment.MomentRecordContentType as ContentType
import unnamed.ImageProxyHelper
import unnamed.LogHelper
import unnamed.StringHelper

class PublishMomentRecordContent(
    var type: ContentType,
    var coverUrl: String?,
    var duration: Int,
    var ctime: Long,
    var isNew: Boolean,
    var uid: String?,
    var liveId: String?,
    var infos: List<PublishMomentRecordContentInfo>?,
    var localVideoPath: String?
) : Parcelable {

    /**
     * Derived from type on each read, so it is never stored or parceled and always follows the
     * current type.
     */
    val isLocalVideo: Boolean
        get() = type == ContentType.MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishMomentRecordContent> = Creator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("TyfpmwlQsqirxVigsvhGsrxirx,x}tiA"))
        sb.append(type)
        sb.append(ReviewConfig.decodeString("0 gszivYvpA"))
        ImageProxyHelper.appendPair(sb, coverUrl, "0 hyvexmsrA")
        StringHelper.appendIndexed(sb, duration, "0 gxmqiA")
        LogHelper.appendLongAndString(sb, ctime, "0 mwRi{A")
        BooleanAppender.appendBoolean(sb, isNew, "0 ymhA")
        ImageProxyHelper.appendPair(sb, uid, "0 pmziMhA")
        ImageProxyHelper.appendPair(sb, liveId, "0 mrjswA")
        ListAppender.append(sb, infos, "0 psgepZmhisTexlA")
        return androidx.appcompat.view.menu.al_2.al(sb, localVideoPath, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishMomentRecordContent) return false
        if (type != other.type) return false
        if (coverUrl != other.coverUrl) return false
        if (duration != other.duration) return false
        if (ctime != other.ctime) return false
        if (isNew != other.isNew) return false
        if (uid != other.uid) return false
        if (liveId != other.liveId) return false
        if (infos != other.infos) return false
        if (localVideoPath != other.localVideoPath) return false
        return true
    }

    override fun hashCode(): Int {
        // type is non-null, so it is hashed directly. infos uses List.hashCode, which depends on
        // element order and on each element's hashCode.
        var result = type.hashCode()
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + ctime.xor(ctime.ushr(32)).toInt()
        result = 31 * result + if (isNew) 1231 else 1237
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + (infos?.hashCode() ?: 0)
        result = 31 * result + (localVideoPath?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes in by name. createFromParcel applies valueOf to it with !!, so an unknown
        // name throws IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeString(coverUrl)
        parcel.writeInt(duration)
        parcel.writeLong(ctime)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(uid)
        parcel.writeString(liveId)
        val infos = this.infos
        // A null list writes only the 0 flag, while an empty list writes 1 and a size of 0, so
        // readers can tell the two apart.
        if (infos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(infos.size)
            infos.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(localVideoPath)
    }

    class Creator : Parcelable.Creator<PublishMomentRecordContent> {
        override fun createFromParcel(parcel: Parcel): PublishMomentRecordContent {
            // Each read is a separate statement, so the read order is explicit; it must match
            // writeToParcel field for field.
            val type = ContentType.valueOf(parcel.readString()!!)
            val coverUrl = parcel.readString()
            val duration = parcel.readInt()
            val ctime = parcel.readLong()
            val isNew = parcel.readInt() != 0
            val uid = parcel.readString()
            val liveId = parcel.readString()
            // A size of 0 skips the loop below and yields an empty list rather than null, matching
            // the write side.
            val infos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The initial capacity is the count just read, so the list does not grow while
                // filling.
                val list = ArrayList<PublishMomentRecordContentInfo>(size)
                var i = 0
                // each call reads one element into the list and returns the next index
                while (i != size) {
                    i = LayoutUtils.readIntoList(PublishMomentRecordContentInfo.CREATOR, parcel, list, i, 1)
                }
                list
            }
            // All earlier fields are already in locals, so the read of localVideoPath inside this
            // call still happens last, after the list, just as writeToParcel wrote it.
            return PublishMomentRecordContent(
                type = type,
                coverUrl = coverUrl,
                duration = duration,
                ctime = ctime,
                isNew = isNew,
                uid = uid,
                liveId = liveId,
                infos = infos,
                localVideoPath = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PublishMomentRecordContent?> {
            return arrayOfNulls(size)
        }
    }
}
