/*
 * Builds a fresh argument bundle on every invoke. It stores uid and intimacy under two keys, plus
 * a MicGiftUserInfo whose uid alone is set, as a parcelable under a third key.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import android.os.Bundle
import codec.StringCodec
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import logging.Logger

internal class FragmentArgsProvider(
    private val uid: String,
    private val intimacy: String,
) : () -> Bundle {
    override fun invoke(): Bundle {
        Logger.info(
            StringCodec.decodeString("GsqMrjsNwMqt"),
            StringCodec.decodeString("wls{KmjxTerip wls{KmjxZmi{"),
        )
        val bundle = Bundle()
        bundle.putString(StringCodec.decodeString("s{rivcymh"), uid)
        bundle.putString(StringCodec.decodeString("wgiri"), intimacy)
        val infoKey = StringCodec.decodeString("xevkixcywivmrjs")
        val giftData = MicGiftUserInfo()
        giftData.uid = uid
        bundle.putParcelable(
            infoKey,
            giftData,
        )
        return bundle
    }
}
