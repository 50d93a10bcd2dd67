/*
 * Wires the room's controls to state. A tap on one image button shows a fragment already found by
 * tag, or adds a new one that carries the room's call id, and then re-enables the button after a
 * delay. In the same bindView call, two coroutines in the owner's lifecycle scope keep a gift area
 * and a menu button visible or hidden according to a view-model flag and two feature flags. The
 * menu rule also reads the mutable hasActiveCall field.
 */
package app.call2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner as ue
import logging.Logger
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.flags2.FeatureFlags
import app.live.room.LiveRoomBase
import app.pk.ui.ListItemModel
import app.share.util2.ShareUtils
import app.strings.StringTable.ReviewConfig
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LiveRoomControlsHolder(
    view: View,
    lifecycleOwner: ue
) : LiveRoomBase(view, lifecycleOwner) {

    /**
     * This is read only when one of the two feature flags emits, so setting it does not by itself
     * update the menu button.
     */
    var hasActiveCall = false

    override fun bindView(view: View) {
        val btnField = view.findViewById<ImageView?>(R.id.li9)
        val llGift = view.findViewById<View?>(R.id.ljp)
        val menuButton = view.findViewById<View>(R.id.ljj)
        btnField?.setOnClickListener {
            // The button stays disabled until the delayed re-enable below, so fast double taps
            // cannot add two fragments.
            btnField.isClickable = false
            val activity = host
            // This falls back to an empty string when there is no call info or no room call id.
            val callId = callInfo?.roomCallId ?: ""
            if (!DeviceUtils.isActivityUnavailable(activity)) {
                val fm = activity.supportFragmentManager
                val transaction = fm.beginTransaction()
                val tag = decodeShifted("VssqQsviXsspwHmepsk")

                // Reusing the fragment found by tag shows it again instead of stacking a
                // duplicate.
                val existing = fm.findFragmentByTag(tag) as? ListItemModel
                if (existing != null) {
                    transaction.show(existing)
                    existing.callback = null
                } else {
                    val fragment = ListItemModel()
                    val args = Bundle()
                    args.putString(decodeShifted("oi}cpmzicmh"), callId)
                    fragment.arguments = args
                    fragment.callback = null
                    // Container id 0 adds the fragment without placing it in any view.
                    transaction.add(0, fragment, tag)
                }
                // This allows the commit even after the activity has saved its state, at the cost
                // of losing the change if that state is restored.
                transaction.commitAllowingStateLoss()
            }
            // This runs on every tap, including when the activity was unavailable and no
            // transaction ran.
            btnField.postDelayed({ btnField.isClickable = true }, 600L)
        }

        ShareUtils.getLifecycleScope(lifecycleOwner).launch {
            // Each collector gets its own child coroutine because collect suspends for as long as
            // its flow runs.
            launch {
                viewModel.combinedFlag.collect { combined ->
                    val tag = ReviewConfig.decodeString("TvmzexiVssqFsxxsqQsviFxrGsrxvsppiv")
                    val msg = StringBuilder("wls{ qsvi vih hsx> qiwweki> ").apply {
                        append(combined)
                    }.toString()
                    Logger.d(tag, msg)
                    if (llGift != null) {
                        AppUtils.setVisible(llGift, combined)
                    }
                }
            }
            launch {
                combine(FeatureFlags.previewFlag.state, FeatureFlags.debugFlag.state) { a, b ->
                    val tag = ReviewConfig.decodeString("TvmzexiVssqFsxxsqQsviFxrGsrxvsppiv")
                    Logger.d(
                        tag,
                        StringBuilder().append("qiwweki>").append(a)
                            .append("0 wxmgoiv>").append(b).toString()
                    )
                    // The preview flag alone shows the menu; otherwise both the debug flag and
                    // hasActiveCall must be true, e.g. a=false, b=true, hasActiveCall=false gives
                    // false.
                    if (a) true else b && hasActiveCall
                }.collect { enabled ->
                    val vis = if (enabled) 0 else 8
                    menuButton.visibility = vis
                }
            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo?) {}

    override fun onRelease() {}

    // Undoes the fixed shift applied to printable ASCII characters of an encoded literal.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33 to 127 are shifted; e.g. 33 becomes 33-37=-4, which wraps to 90, and
            // 90+33 gives 123. Any other code is copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so negative remainders are moved into
                // 0..93 here.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
