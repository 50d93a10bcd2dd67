/*
 * Builds a fresh Bundle from a MicGiftInfo on each invocation, so the factory can be passed
 * wherever a () -> Bundle supplier is expected.
 */
package app.userlist

import app.live.model2.MicGiftInfo

import app.strings.ReviewConfig

import android.os.Bundle

class RoomArgsFactory(val info: MicGiftInfo) : () -> Bundle {

    override fun invoke(): Bundle {
        // Each call returns a new Bundle. The keys are decoded strings, and a reader must use the
        // same keys to get the values back.
        val r = Bundle()
        r.putString(ReviewConfig.decode("s{rivcymh"), info.targetId)
        r.putInt(ReviewConfig.decode("ijjigxcmh"), info.anchorViewId)
        // micUser goes in through putParcelable, so its type must be Parcelable.
        r.putParcelable(ReviewConfig.decode("xevkixcywivmrjs"), info.micUser)
        r.putString(ReviewConfig.decode("wgiri"), info.countryCode)
        r.putString(ReviewConfig.decode("wsyvgi"), info.source)

        // Gift count and level are stored as ints under separate keys.
        r.putInt(ReviewConfig.decode("vssqcx}ti"), info.giftCount)
        r.putInt(ReviewConfig.decode("vssqcqshicx}ti"), info.level)

        r.putBoolean(ReviewConfig.decode("mwctevxcstir"), info.selected)
        r.putBoolean(ReviewConfig.decode("stircfekcexcwxevx"), info.anonymous)

        r.putString(ReviewConfig.decode("jvsq"), info.roomId)
        r.putString(ReviewConfig.decode("wipigxckmjxcmh"), info.title)
        r.putString(ReviewConfig.decode("wipigxckmjxckvsyt"), info.remark)
        // This flag is always stored as true and does not come from info.
        r.putBoolean(ReviewConfig.decode("ywicri{cgsqfs"), true)

        r.putInt(ReviewConfig.decode("wipigxckmjxcjsvcegxmsrcmrhi|"), info.panelType)
        return r
    }
}
