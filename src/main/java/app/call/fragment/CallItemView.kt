/*
 * Abstract base for a call-record list item built on LifecycleForwarder2. onInit inflates the
 * subclass's getLayoutId() layout into the lrn container, and onFinish looks up the avatar, info
 * panel, badge and action button. onCreateView binds the cached user for the record's contactName.
 * The action button sends a connect event and an analytics report, and shouldConsume shows or
 * hides the badge in response to connect-loading events. The view fields stay null until onFinish
 * assigns them.
 */
package app.call.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import logging.Logger
import analytics.AnalyticsTracker
import app.di.EventReporter
import app.call.card.UserViewBinder
import app.callstate.CallRecord
import app.ui5.LifecycleForwarder2
import app.core2.TrackingState
import app.strings.StringDecoder
import app.block.UserInfoRepository
import app.ui5.EdgeToEdgeUtils
import unnamed.StringHelper
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

abstract class CallItemView: LifecycleForwarder2<CallRecord>() {

    /**
     * Computed once per instance at construction; ActionClickListener passes it in the connect
     * event.
     */
    val connectCommand: String = run {
        val encoded = "GsrrigxPsehmrkGeppGsqtsrirx"
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code in 33..127) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        String(chars)
    }
    var avatar: ImageView? = null
    var infoPanel: View? = null
    var badge: View? = null
    var actionButton: View? = null
    var container: ViewGroup? = null

    override fun onCreateView() {
        super.onCreateView()
        // Only the cache is consulted here. A miss skips the avatar but still binds the info panel
        // with a null user and the contact name.
        val userInfo = UserInfoRepository.getCachedUser(data?.contactName)
        if (userInfo != null) {
            UserViewBinder.loadFilteredAvatar(avatar, userInfo) {
                TrackingState.get().started.get()
            }
        }
        infoPanel?.let {
            UserViewBinder.bindUserListItem(it, userInfo, data?.contactName)
        }
    }

    final override fun onFinish() {
        super.onFinish()
        avatar = rootView?.findViewById(R.id.lao)
        infoPanel = rootView?.findViewById(R.id.ftc)
        badge = rootView?.findViewById(R.id.fte)
        // The badge starts hidden; only shouldConsume makes it visible.
        badge?.setVisibility(View.GONE)
        actionButton = rootView?.findViewById(R.id.lov)
        actionButton?.setOnClickListener(ActionClickListener(actionButton, this))
    }

    class ActionClickListener(private val view: View?, private val owner: CallItemView): View.OnClickListener {

        override fun onClick(v: View?) {
            view?.apply {
                // Clicking is disabled first and restored 600 ms later by ReenableClickRunnable,
                // so rapid repeat taps send one event and one report.
                setClickable(false)

                owner.notifyEvent(StringHelper.sendPair("lerkyt", Logger, owner.connectCommand, "epp"), StringDecoder.decodeString("lerkyt"), true)
                val tracker = AnalyticsTracker(StringDecoder.decodeString("geppcfegoclerkyt"))
                tracker.putParam(StringDecoder.decodeString("glexcmh"), owner.data?.phoneNumber)
                tracker.putParam(StringDecoder.decodeString("xevkixcymh"), owner.data?.contactName)
                tracker.putParam(StringDecoder.decodeString("geppcxekcmh"), owner.data?.extraInfo?.callTagId)
                EventReporter.report(tracker, false, 3)

                postDelayed(ReenableClickRunnable(this), 600)
            }
        }

        class ReenableClickRunnable(private val view: View): Runnable {

            override fun run() {
                view.setClickable(true)
            }

        }

    }

    /**
     * Every event is logged before filtering. Names other than connect_loading_cmd and all return
     * false. Otherwise trigger is compared, in order, with three literals rotated by shiftedChars:
     * the second shows the badge and the other two hide it.
     */
    final override fun shouldConsume(name: String, trigger: String, data: Any?): Boolean {
        logEvent(name, trigger, data)

        when {
            name != "connect_loading_cmd" && name != "all" -> {
                return false
            }
            N1_2.fg(shiftedChars("lmhiGsrrigxPsehmrk"), trigger) -> {
                // setVisibility returns Unit, so the elvis fires only when badge is null. A
                // matching trigger returns true either way, and only the else branch yields false.
                badge?.setVisibility(View.GONE) ?: return true
            }
            N1_2.fg(shiftedChars("wls{GsrrigxPsehmrk"), trigger) -> {
                badge?.setVisibility(View.VISIBLE) ?: return true
            }
            N1_2.fg(shiftedChars("gsrrigxWyggiww"), trigger) -> {
                badge?.setVisibility(View.GONE) ?: return true
            }
            else -> return false
        }

        return true
    }

    final override fun onInit() {
        super.onInit()
        val view = LayoutInflaters.from(activity)
            .inflate(getLayoutId(), null)
        container = rootView?.findViewById(R.id.lrn)
        // -1 is MATCH_PARENT for both width and height. If container is missing, the inflated view
        // is never attached.
        container?.addView(view, ViewGroup.LayoutParams(-1, -1))
        container?.let {
            // Padding follows only the top and bottom insets.
            EdgeToEdgeUtils.applyInsetsPadding(it, start = false, top = true, bottom = true)
        }
    }

}

// Undoes the character rotation applied to the stored command literals.
private fun shiftedChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
