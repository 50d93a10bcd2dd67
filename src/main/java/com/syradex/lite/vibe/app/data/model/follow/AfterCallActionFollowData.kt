/*
 * Holds the anchor and agent identifiers, the anchor nickname and avatar, a numeric uid and a
 * transfer flag, and carries them through Android parcels. The parcel layout starts with uid and
 * does not follow the constructor order. createFromParcel therefore reads each value into a local
 * first and then rebuilds the object in constructor order.
 */
package com.syradex.lite.vibe.app.data.model.follow

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import text.BooleanAppender
import unnamed.ImageProxyHelper
import unnamed.LogHelper

data class AfterCallActionFollowData(
    val anchorUid:String="",
    val anchorNickname:String="",
    val anchorAvatar:String="",
    private val agentUid:String="",
    private val uid:Long=0,
    private val isTransfer:Boolean=false
) : Parcelable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("EjxivGeppEgxmsrJspps{Hexe,ymhA"))
        LogHelper.append(builder, uid, "0 erglsvYmhA")
        ImageProxyHelper.append(builder, anchorUid, "0 erglsvRmgoreqiA")
        ImageProxyHelper.append(builder, anchorNickname, "0 erglsvEzexevA")
        ImageProxyHelper.append(builder, anchorAvatar, "0 mwXverwjivA")
        BooleanAppender.appendBoolean(builder, isTransfer, "0 ekirxYmhA")
        return androidx.appcompat.view.menu.al_2.al(builder, agentUid, ')')
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is uid, anchorUid, anchorNickname, anchorAvatar, isTransfer as 1 or 0, then
        // agentUid; createFromParcel depends on this exact sequence.
        parcel.writeLong(uid)
        parcel.writeString(anchorUid)
        parcel.writeString(anchorNickname)
        parcel.writeString(anchorAvatar)
        parcel.writeInt(if(isTransfer) 1 else 0)
        parcel.writeString(agentUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterCallActionFollowData> {
        override fun createFromParcel(parcel: Parcel): AfterCallActionFollowData {
            // Read in the same order as writeToParcel
            val uid = parcel.readLong()
            val anchorUid = parcel.readString()!!
            val anchorNickname = parcel.readString()!!
            val anchorAvatar = parcel.readString()!!
            val isTransfer = parcel.readInt()!=0
            val agentUid = parcel.readString()!!
            // Constructor order differs from read order: uid, read first, is passed fifth, and
            // agentUid, read last, is passed fourth.
            return AfterCallActionFollowData(anchorUid, anchorNickname, anchorAvatar, agentUid, uid, isTransfer)
        }

        override fun newArray(size: Int): Array<AfterCallActionFollowData?> {
            return arrayOfNulls(size)
        }
    }
}
