/*
 * Carries the identifiers, participant uids, optional detail objects and timestamps of one
 * private-room call, and passes them between Android components as a Parcelable. writeToParcel and
 * CallInfoCreator.createFromParcel must handle the same fields in the same order, with each
 * nullable object preceded by an int presence flag. The role field decides which side is "self"
 * and which is "peer" in the uid and info accessors. The user-info selectors choose among caller,
 * callee and robot records by certification and flags. equals and hashCode cover every constructor
 * field, including the private durationSec.
 */
package com.syradex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import app.timing2.PrivateRoomCallRole
import unnamed.BuilderCloser
import unnamed.LongLabelAppender
import unnamed.StringLabelAppender

/**
 * Every parameter has a default, so an empty instance has zero ids, empty strings, null detail
 * objects and role PRIVATE_ROOM_CALL_ROLE_NONE. durationSec is private and has no accessor, but it
 * is still written to the parcel, compared in equals and hashed. linkId and the four timestamps
 * startTs, receiveTs, privatePageTs and previewDialogTs are var, so setting them later changes
 * equals and hashCode.
 */
class PrivateRoomCallInfo (
    val establishedAt: Long = 0L,
    val roomCallId: String = "",
    val chatRoomId: Long = 0L,
    val channel: String = "",
    val token: String = "",
    val role: PrivateRoomCallRole = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE,
    val callerUid: Long = 0L,
    val calleeUid: Long = 0L,
    val robotUid: Long = 0L,
    val callerInfo: PrivateRoomUserInfo? = null,
    val calleeInfo: PrivateRoomUserInfo? = null,
    val robotInfo: PrivateRoomUserInfo? = null,
    val roomInfo: PrivateRoomInfo? = null,
    val statusIno: PrivateRoomStatusInfo? = null,
    private val durationSec: Long = 0L,
    val priceSetting: PrivateRoomPriceSetting? = null,
    val specieSetting: PrivateRoomSpecieSetting? = null,
    var linkId: String = "",
    var startTs: Long = 0L,
    var receiveTs: Long = 0L,
    var privatePageTs: Long = 0L,
    var previewDialogTs: Long = 0L,
    val previewDialogClickTs: Long = 0L,
) : Parcelable {

    /**
     * The write order here is the wire format. Reordering, adding or removing a write without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(establishedAt)
        dest.writeString(roomCallId)
        dest.writeLong(chatRoomId)
        dest.writeString(channel)
        dest.writeString(token)
        // The role is written by enum constant name. Renaming a constant means a parcel written
        // with the old name fails in valueOf on read.
        dest.writeString(role.name)
        dest.writeLong(callerUid)
        dest.writeLong(calleeUid)
        dest.writeLong(robotUid)
        // Each nullable object is written as a flag (0 for null, 1 for present) followed by its
        // own parcel data only when present. The reader checks the flag before calling the
        // matching CREATOR.
        if (callerInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            callerInfo.writeToParcel(dest, flags)
        }
        if (calleeInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            calleeInfo.writeToParcel(dest, flags)
        }
        if (robotInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            robotInfo.writeToParcel(dest, flags)
        }
        if (roomInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            roomInfo.writeToParcel(dest, flags)
        }
        if (statusIno == null) dest.writeInt(0) else {
            dest.writeInt(1)
            statusIno.writeToParcel(dest, flags)
        }
        // durationSec sits between statusIno and priceSetting. Its position must match the
        // readLong in createFromParcel.
        dest.writeLong(durationSec)
        if (priceSetting == null) dest.writeInt(0) else {
            dest.writeInt(1)
            priceSetting.writeToParcel(dest, flags)
        }
        if (specieSetting == null) dest.writeInt(0) else {
            dest.writeInt(1)
            specieSetting.writeToParcel(dest, flags)
        }
        dest.writeString(linkId)
        dest.writeLong(startTs)
        dest.writeLong(receiveTs)
        dest.writeLong(privatePageTs)
        dest.writeLong(previewDialogTs)
        dest.writeLong(previewDialogClickTs)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the CALLER role counts as caller, so NONE and any other role return false.
     */
    fun isCaller(): Boolean {
        return role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER
    }

    /**
     * Any role other than CALLER, including the default NONE, resolves to calleeUid. Example: with
     * role CALLER, callerUid 7 and calleeUid 9, this returns 7 and peerUid returns 9.
     */
    fun selfUid(): Long {
        return if (role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) callerUid else calleeUid
    }

    fun selfInfo(): PrivateRoomUserInfo? {
        return if (role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) callerInfo else calleeInfo
    }

    fun peerUid(): Long {
        return if (role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) calleeUid else callerUid
    }

    /**
     * Formats the peer uid with Long.toString, so an unset peer gives "0".
     */
    fun peerUidString(): String {
        return peerUid().toString()
    }

    /**
     * This mirrors selfInfo: whichever of callerInfo and calleeInfo selfInfo does not return is
     * returned here, and either may be null.
     */
    fun peerInfo(): PrivateRoomUserInfo? {
        return if (role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) calleeInfo else callerInfo
    }

    /**
     * 選擇用戶資訊
     * @param uid 用戶ID
     * @param isPublic 為 true 時回傳 uid 對方的資訊，否則交給 resolveUserInfo(false)
     * @return 使用者資訊
     */
    fun selectUserInfo(uid: String, isPublic: Boolean): PrivateRoomUserInfo? {
        // In the public branch the uid string is compared only with callerUid. Example: with
        // callerUid 7, uid "7" gives calleeInfo, while "9", "" or any other value gives
        // callerInfo.
        return if (isPublic) {
            if (uid == callerUid.toString()) calleeInfo else callerInfo
        } else {
            // With the flag false, resolveUserInfo returns robotInfo whenever it is non-null.
            // Otherwise it falls back to the caller/callee choice.
            resolveUserInfo(false)
        }
    }

    /**
     * Always gives the same result as resolveUserInfo(true). callerInfo is chosen only when it is
     * non-null and its userInfo reports isCertified exactly true, and a null userInfo or a null
     * isCertified falls through to calleeInfo.
     */
    fun getAvailableUserInfo(): PrivateRoomUserInfo? {
        val info = callerInfo
        return if (info == null || info.userInfo?.isCertified != true) {
            calleeInfo
        } else {
            callerInfo
        }
    }

    // 旗標為 false 時優先回傳 robotInfo，其次為已認證的 callerInfo，否則 calleeInfo
    fun resolveUserInfo(isOfficial: Boolean): PrivateRoomUserInfo? {
        // A true flag skips robotInfo entirely. A false flag uses the caller/callee branch only
        // when robotInfo is null, and that branch may still return null if calleeInfo is null.
        return if (isOfficial || (robotInfo == null)) {
            if (callerInfo != null && callerInfo.userInfo?.isCertified == true) {
                callerInfo
            } else {
                calleeInfo
            }
        } else {
            robotInfo
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateRoomCallInfo> = CallInfoCreator()
    }

    class CallInfoCreator : Parcelable.Creator<PrivateRoomCallInfo> {
        /**
         * Reads positionally in exactly the order writeToParcel writes, and null strings become
         * "". The role read uses !! and valueOf, so a null or unknown name throws instead of
         * falling back to NONE.
         */
        override fun createFromParcel(source: Parcel): PrivateRoomCallInfo = PrivateRoomCallInfo(
            source.readLong(),
            source.readString() ?: "",
            source.readLong(),
            source.readString() ?: "",
            source.readString() ?: "",
            PrivateRoomCallRole.valueOf(source.readString()!!),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            if (source.readInt() == 0) null else PrivateRoomUserInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PrivateRoomUserInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PrivateRoomUserInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PrivateRoomInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PrivateRoomStatusInfo.CREATOR.createFromParcel(source),
            source.readLong(),
            if (source.readInt() == 0) null else PrivateRoomPriceSetting.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else PrivateRoomSpecieSetting.CREATOR.createFromParcel(source),
            source.readString() ?: "",
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
        )
        /**
         * The array comes back filled with nulls for the Parcel framework to populate.
         */
        override fun newArray(size: Int): Array<PrivateRoomCallInfo?> = arrayOfNulls(size)
    }

    /**
     * The field order and multiplier 31 follow the usual combining scheme, and the set of fields
     * matches equals so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = establishedAt.hashCode()
        result = 31 * result + roomCallId.hashCode()
        result = 31 * result + chatRoomId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + callerUid.hashCode()
        result = 31 * result + calleeUid.hashCode()
        result = 31 * result + robotUid.hashCode()
        // A null detail object contributes 0. Otherwise the result depends on that type's own
        // hashCode.
        result = 31 * result + (callerInfo?.hashCode() ?: 0)
        result = 31 * result + (calleeInfo?.hashCode() ?: 0)
        result = 31 * result + (robotInfo?.hashCode() ?: 0)
        result = 31 * result + (roomInfo?.hashCode() ?: 0)
        result = 31 * result + (statusIno?.hashCode() ?: 0)
        result = 31 * result + durationSec.hashCode()
        result = 31 * result + (priceSetting?.hashCode() ?: 0)
        result = 31 * result + (specieSetting?.hashCode() ?: 0)
        // The mutable fields are part of the hash, so changing them while the object is a key in a
        // hash-based collection makes it unreachable there.
        result = 31 * result + linkId.hashCode()
        result = 31 * result + startTs.hashCode()
        result = 31 * result + receiveTs.hashCode()
        result = 31 * result + privatePageTs.hashCode()
        result = 31 * result + previewDialogTs.hashCode()
        result = 31 * result + previewDialogClickTs.hashCode()
        return result
    }

    /**
     * Builds the text in one StringBuilder, using the label appenders for primitive and string
     * fields and appending nested objects through their own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("TvmzexiVssqGeppMrjs,iwxefpmwlihExA"))
        LongLabelAppender.appendLongAndLabel(builder, establishedAt, "0 vssqGeppMhA")
        StringLabelAppender.appendStringAndLabel(builder, roomCallId, "0 glexVssqMhA")
        LongLabelAppender.appendLongAndLabel(builder, chatRoomId, "0 glerripA")
        StringLabelAppender.appendStringAndLabel(builder, channel, "0 xsoirA")
        StringLabelAppender.appendStringAndLabel(builder, token, "0 vspiA")
        builder.append(role)
        builder.append(ReviewConfig.decode("0 geppivYmhA"))
        LongLabelAppender.appendLongAndLabel(builder, callerUid, "0 geppiiYmhA")
        LongLabelAppender.appendLongAndLabel(builder, calleeUid, "0 vsfsxYmhA")
        LongLabelAppender.appendLongAndLabel(builder, robotUid, "0 geppivMrjsA")
        builder.append(callerInfo)
        builder.append(ReviewConfig.decode("0 geppiiMrjsA"))
        builder.append(calleeInfo)
        builder.append(ReviewConfig.decode("0 vsfsxMrjsA"))
        builder.append(robotInfo)
        builder.append(ReviewConfig.decode("0 vssqMrjsA"))
        builder.append(roomInfo)
        builder.append(ReviewConfig.decode("0 wxexywMrsA"))
        builder.append(statusIno)
        builder.append(ReviewConfig.decode("0 hyvexmsrWigA"))
        LongLabelAppender.appendLongAndLabel(builder, durationSec, "0 tvmgiWixxmrkA")
        builder.append(priceSetting)
        builder.append(ReviewConfig.decode("0 wtigmiWixxmrkA"))
        builder.append(specieSetting)
        builder.append(ReviewConfig.decode("0 pmroMhA"))
        StringLabelAppender.appendStringAndLabel(builder, linkId, "0 wxevxXwA")
        LongLabelAppender.appendLongAndLabel(builder, startTs, "0 vigimziXwA")
        LongLabelAppender.appendLongAndLabel(builder, receiveTs, "0 tvmzexiTekiXwA")
        LongLabelAppender.appendLongAndLabel(builder, privatePageTs, "0 tvizmi{HmepskXwA")
        LongLabelAppender.appendLongAndLabel(builder, previewDialogTs, "0 tvizmi{HmepskGpmgoXwA")
        // BuilderCloser appends the last timestamp and the closing ')' character and returns the
        // finished string.
        return BuilderCloser.appendLongAndClose(builder, previewDialogClickTs, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateRoomCallInfo) return false
        // Detail objects are compared with ==, which calls their equals and treats two nulls as
        // equal. The fields and their order match hashCode.
        return establishedAt == other.establishedAt &&
                roomCallId == other.roomCallId &&
                chatRoomId == other.chatRoomId &&
                channel == other.channel &&
                token == other.token &&
                role == other.role &&
                callerUid == other.callerUid &&
                calleeUid == other.calleeUid &&
                robotUid == other.robotUid &&
                callerInfo == other.callerInfo &&
                calleeInfo == other.calleeInfo &&
                robotInfo == other.robotInfo &&
                roomInfo == other.roomInfo &&
                statusIno == other.statusIno &&
                durationSec == other.durationSec &&
                priceSetting == other.priceSetting &&
                specieSetting == other.specieSetting &&
                linkId == other.linkId &&
                startTs == other.startTs &&
                receiveTs == other.receiveTs &&
                privatePageTs == other.privatePageTs &&
                previewDialogTs == other.previewDialogTs &&
                previewDialogClickTs == other.previewDialogClickTs
    }

}
