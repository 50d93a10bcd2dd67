/*
 * Builds the argument Bundle for a call chat screen from the host fragment's call record, peer
 * profile and frame container, logging the phone number before packing it.
 */
package app.call6

import android.os.Bundle
import logging.Logger
import app.strings.StringTable
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

class ArgumentsBuilder(private val host: CallChatFragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val phoneNumber = host.callRecord?.phoneNumber
        Logger.info(
            host.logTag5,
            StringBuilder()
                .append(StringTable.ReviewConfig.decodeString(" hmwtexgl glerripMh "))
                .append(phoneNumber)
                .append(StringTable.ReviewConfig.decodeString(" xs KmjxYxmp"))
                .toString()
        )
        val args = Bundle()
        args.putString(StringTable.ReviewConfig.decodeString("glerripMh"), phoneNumber)
        args.putString(StringTable.ReviewConfig.decodeString("wgiri"), StringTable.ReviewConfig.decodeString("geppmrk"))
        // Stores 0 when the host has no frame container, so this int key is present in every
        // Bundle built here.
        args.putInt(StringTable.ReviewConfig.decodeString("ijjigxcmh"), host.frameContainer?.id ?: 0)
        // The contact name serves as uid here, and nickname and avatar come from the peer profile;
        // if the record or profile is still null, those fields stay null.
        val micUserInfo = MicGiftUserInfo()
        micUserInfo.uid = host.callRecord?.contactName
        micUserInfo.nickName = host.peerUserInfo?.nickName
        micUserInfo.avatarUrl = host.peerUserInfo?.avatarUrl
        args.putParcelable(StringTable.ReviewConfig.decodeString("xevkixcywivmrjs"), micUserInfo)
        // This flag is written as true on every call.
        args.putBoolean(StringTable.ReviewConfig.decodeString("ywicri{cgsqfs"), true)
        return args
    }
}
