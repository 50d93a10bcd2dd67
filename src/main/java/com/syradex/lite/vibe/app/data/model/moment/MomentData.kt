/*
 * Holds one moment's ids, publish time and version, plus optional text, attachments, stats and
 * extension objects, and moves them through an Android Parcel. writeToParcel writes the four longs
 * and then each optional object as a 0 or 1 presence int followed by that object's own payload.
 * Creator.createFromParcel reads the same sequence back, so the two must change together. equals
 * and hashCode cover exactly the eight constructor values; the three extra properties are left out
 * of both and out of the parcel.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import unnamed.LogHelper

class MomentData(
    var momentId: Long,
    var publishAt: Long,
    var uid: Long,
    var version: Long,
    var text: RichText?,
    var attachments: AttachmentsProto?,
    var momentStats: MomentStatsProto?,
    var momentExtend: MomentExtend?
) : androidx.databinding.g(), Parcelable {

    /**
     * None of these three is parceled or compared, so a MomentData rebuilt by createFromParcel
     * starts with commentCount 0, views 0 and followStatus null.
     */
    var commentCount: Long = 0L
    var views: Long = 0L
    var followStatus: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentData> = Creator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("QsqirxHexe,qsqirxMhA"))
        LogHelper.appendLongAndString(sb, momentId, "0 tyfpmwlExA")
        LogHelper.appendLongAndString(sb, publishAt, "0 ymhA")
        LogHelper.appendLongAndString(sb, uid, "0 zivwmsrA")
        LogHelper.appendLongAndString(sb, version, "0 xi|xA")
        sb.append(text)
        sb.append(ReviewConfig.decodeString("0 exxeglqirxwA"))
        sb.append(attachments)
        sb.append(ReviewConfig.decodeString("0 qsqirxWxexwA"))
        sb.append(momentStats)
        sb.append(ReviewConfig.decodeString("0 qsqirxI|xirhA"))
        sb.append(momentExtend)
        sb.append(')')
        return sb.toString()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MomentData) return false
        if (momentId != other.momentId) return false
        if (publishAt != other.publishAt) return false
        if (uid != other.uid) return false
        if (version != other.version) return false
        if (text != other.text) return false
        if (attachments != other.attachments) return false
        if (momentStats != other.momentStats) return false
        if (momentExtend != other.momentExtend) return false
        return true
    }

    override fun hashCode(): Int {
        // Each Long is folded to an Int by xoring its high and low halves. For example, 4294967298
        // (2^32 + 2) gives 2 xor 1 = 3. The 31 multiplier then mixes the fields in the same order
        // that equals compares them.
        var result = momentId.xor(momentId.ushr(32)).toInt()
        result = 31 * result + publishAt.xor(publishAt.ushr(32)).toInt()
        result = 31 * result + uid.xor(uid.ushr(32)).toInt()
        result = 31 * result + version.xor(version.ushr(32)).toInt()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (momentStats?.hashCode() ?: 0)
        result = 31 * result + (momentExtend?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(momentId)
        parcel.writeLong(publishAt)
        parcel.writeLong(uid)
        parcel.writeLong(version)
        val text = this.text
        // In this presence flag, 0 means null and nothing else follows, while 1 means the object's
        // own fields follow. The reader checks the same flag before calling the matching CREATOR.
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }
        val attachments = this.attachments
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attachments.writeToParcel(parcel, flags)
        }
        val momentStats = this.momentStats
        if (momentStats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            momentStats.writeToParcel(parcel, flags)
        }
        val momentExtend = this.momentExtend
        if (momentExtend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            momentExtend.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MomentData> {
        override fun createFromParcel(parcel: Parcel): MomentData {
            // Named arguments are evaluated in the order written, which matches the write order:
            // four longs, then text, attachments, momentStats and momentExtend, each behind its
            // flag.
            return MomentData(
                momentId = parcel.readLong(),
                publishAt = parcel.readLong(),
                uid = parcel.readLong(),
                version = parcel.readLong(),
                text = if (parcel.readInt() == 0) null else RichText.CREATOR.createFromParcel(parcel),
                attachments = if (parcel.readInt() == 0) null else AttachmentsProto.CREATOR.createFromParcel(parcel),
                momentStats = if (parcel.readInt() == 0) null else MomentStatsProto.CREATOR.createFromParcel(parcel),
                momentExtend = if (parcel.readInt() == 0) null else MomentExtend.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MomentData?> {
            return arrayOfNulls(size)
        }
    }
}
