/*
 * Switches between the solo and PK layouts by showing or hiding two views, driven by both the
 * live-status and room-info callbacks. Entering PK mode records whether the PK view was visible,
 * and returning to solo restores it only in that case; pkShown and lastRoomId carry this state
 * between calls.
 */
package live.pk

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import logging.Logger
import app.bag3.StoreViewModel
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.live.room.LiveRoomBase
import app.strings.StringDecoder
import app.text.StringChecker
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class SoloPkFragment(host: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(host, lifecycleOwner) {
    lateinit var toolbarView: View
    lateinit var soloView: View
    lateinit var pkView: View
    var pkShown = false
    var lastRoomId: String? = null

    override fun onInitData() {
        val store = ViewModelProvider(host).get(StoreViewModel::class.java)
    }

    override fun bindView(root: android.view.View) {
        toolbarView = root.findViewById(R.id.fnq)
        soloView = root.findViewById(R.id.i4f)
        pkView = root.findViewById(R.id.i4c)
    }

    override fun onRelease() {
    }

    override fun onLiveStatus(pk: PkRoomState) {
        switchMode(pk.roomMode)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger.i(
            StringDecoder.decode("VssqQshiGlerkiGsrxvsppiv"),
            StringDecoder.decode("srVssqMrjsGlerkih VssqQshiA") + info.roomMode() + StringDecoder.decode(" vssqMhA") + info.roomId
        )
        // A PK room always switches; otherwise a switch happens only when a previous non-blank
        // room id differs from the new one, so the first info (lastRoomId null) or a repeat of the
        // same room changes nothing. For example "A" then "B" switches, "A" then "A" does not.
        if (info.isPkLive()) {
            switchMode(info.roomMode())
        } else {
            val last = lastRoomId
            if (last != null && !StringChecker.isBlank(last) && lastRoomId != info.roomId) {
                switchMode(info.roomMode())
            }
        }
        lastRoomId = info.roomId
    }

    fun switchMode(type: RoomMode?) {
        Logger.i(StringDecoder.decode("VssqQshiGlerkiGsrxvsppiv"), StringDecoder.decode("w{mxglVssqQshi ") + type)
        when (type) {
            RoomMode.SOLO_LIVE -> {
                ViewUtils.setVisible(soloView)
                if (pkShown) {
                    ViewUtils.setVisible(pkView)
                }
            }
            RoomMode.PK_LIVE -> {
                // Read before hiding, since afterwards isShown would report false.
                pkShown = pkView.isShown()
                ViewUtils.setGone(soloView)
                ViewUtils.setGone(pkView)
            }
            else -> {}
        }
    }
}
