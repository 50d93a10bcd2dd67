/*
 * Binds the mic icon of a live-room item and keeps its selected state in step with status events
 * from the event bus. A click posts a StatusEvent with code 77827 that asks for the opposite of
 * the icon's current selection, records the click time, and blocks further clicks for 600 ms. The
 * reply arrives as code 77838 on the main thread, sets the icon's selection and, when the change
 * came from this icon, reports the time since the click. micIcon is force-unwrapped in both paths,
 * so bindView must run before any click or event.
 */
package app.live.mic2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner as ue
import app.flags2.StatsReporter
import app.live.model.StatusEvent
import app.live.model2.StatusMessage
import app.live.room.LiveRoomBase
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@Subscribable
class MicGameWonTipsHolder(itemView: View, lifecycleOwner: ue) :
    LiveRoomBase(itemView, lifecycleOwner) {
    /**
     * Epoch milliseconds of the last icon click. onPartyRoomEvent subtracts it from the current
     * time to get the reported duration.
     */
    var clickTime: Long = 0L

    /**
     * Assigned only in bindView; onClick and onPartyRoomEvent both dereference it with !!.
     */
    var micIcon: ImageView? = null

    override fun bindView(view: View) {
        val icon = view.findViewById<ImageView>(R.id.lld)
        micIcon = icon
        icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stays disabled until the delayed re-enable below, so quick repeated taps cannot
                // post several toggle requests within 600 ms.
                icon.isClickable = false
                clickTime = System.currentTimeMillis()
                // Only the requested state is computed here; isSelected itself changes when the
                // 77838 reply is handled.
                val enabled = !micIcon!!.isSelected
                val event = StatusEvent(
                    77827,
                    StatusMessage(enabled, decodeShifted("qyxicwsyrhcjvsqcwipj"))
                )
                EventBus.postEvent(event)
                icon.postDelayed({
                    icon.isClickable = true
                }, 600)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        // Events with any other code, or whose data is not a StatusMessage, are ignored.
        if (event.code == 77838) {
            val msg = event.data as? StatusMessage ?: return
            val enabled = msg.enabled
            micIcon!!.isSelected = enabled

            // Timing is reported only for replies carrying this text; other 77838 replies still
            // update the selection.
            if (msg.message == "mute_sound_from_self") {
                var type =
                    if (enabled)
                        decodeShifted("qyxi")
                    else
                        decodeShifted("viqszicqyxi")

                // Example: a click at 1000 ms and a reply at 1250 ms report 250.
                val duration = System.currentTimeMillis() - clickTime

                StatsReporter.reportDuration(
                    duration,
                    type,
                    decodeShifted("wyggiww")
                )
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun onRelease() {
    }

    // Rotates printable ASCII characters (33..127) within a 94-character range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Characters outside 33..127, such as spaces, are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so codes 33..36 give -4..-1 here.
                // Adding 94 wraps them: 33 becomes 90 and then 123, the same result as 127.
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
