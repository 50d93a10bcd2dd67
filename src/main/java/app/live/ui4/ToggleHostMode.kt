package app.live.ui4

import analytics.AnalyticsTracker
import app.fields.AppHelper
import app.api4.DenaryServiceHolder
import app.live.message.LiveToolboxSwitch
import app.live.message.LiveToolboxSwitchType
import app.live.model2.TaggedValue
import eventbus.EventBus
import app.playback.Success
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches host mode on the server. On success it flips isHostMode, reports the
 * change, refreshes the host-mode item on the main thread and posts event 4200;
 * the result is always passed on for error reporting.
 */
suspend fun LiveToolboxFragment.toggleHostMode() {
    // Requests the opposite of the current isHostMode. The local flag changes only after the
    // server returns Success.
    val data = LiveToolboxSwitch(
        liveRoomId = viewModel.getRoomTitle(),
        type = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE,
        datasource = !isHostMode,
        d1 = 8,
    )

    val result = DenaryServiceHolder.getInstance().postReport(data)
    if (result is Success) {
        if (!isHostMode) {
            isHostMode = true
        } else {
            isHostMode = false
        }
        val v = if(isHostMode)
            decode("stir")
            else
            decode("gpswi")
        val roomStr = viewModel.getRoomTitle()
        val modeStr = viewModel.roomMode.toString()
        // The analytics event carries the new mode, the room title and the room mode.
        val ev= AnalyticsTracker(ApkBuilderJksProvider.decodeString("lswxcqshi"))
        FragmentProvider.putTwoMappings("x}ti", ev, v, "pmzicmh", roomStr)
        ev.putParam(ApkBuilderJksProvider.decodeString("qshicx}ti"), modeStr)
        ev.postEvent()
        // Only updateItem is moved to Dispatchers.Main; the rest runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            updateItem(R.string.nn0, false, if (isHostMode) R.mipmap.mdl else R.mipmap.mdf)
        }
        // Event 4200 is posted only after the item update has finished.
        EventBus.post(TaggedValue(4200, null))
    }
    AppHelper.reportNetError(result)
}

// Reverses the character rotation applied to embedded strings.
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
