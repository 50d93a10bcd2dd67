/*
 * Shows a ticket countdown panel inside a live room. Ticket data arrives in two ways: from
 * viewModel.ticket when room info is delivered, or from a TaggedValue posted on the event bus.
 * Both paths call showCountdown, which inflates a ViewStub once, fills in the coin and time text,
 * and restarts a single CountDownTimer. The layout and the timer are shared fields, and onRelease
 * cancels the timer.
 */
package app.live.gift

import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner as ue
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.strings.ReviewConfig
import eventbus.Subscribable
import logging.Logger
import logtext.LogText
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.ext.setGone
import app.ext.setVisible

@Subscribable
class TicketCountdownPanel(view: View, ueOwner: ue) : LiveRoomBase(view, ueOwner) {

    /**
     * Stays null until the first showCountdown call inflates the stub, then the same layout is
     * reused.
     */
    var ticketLayout: View? = null
    var countdownText: TextView? = null

    /**
     * Holds at most one running timer; it is replaced in showCountdown and cleared in onFinish and
     * onRelease.
     */
    var countDownTimer: CountDownTimer? = null

    // Log tag, decoded on every use
    private val TAG: String
        get() = ReviewConfig.decodeString("|lw1XmgoixGsyrxhs{rGsrxvsppiv")

    override fun bindView(view: View) {}

    override fun onRelease() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Only a cached ticket whose liveId matches this room's liveId is shown.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        viewModel.ticket?.let {
            if (info.liveId == it.liveId) {
                showCountdown(it)
            }
        }
    }

    /**
     * Runs on the main thread because it touches views; it only reacts to tag 4194 with a
     * TicketEntity whose liveId equals getRoomTitle().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ticketEvent(event: TaggedValue) {
        if (event.tag == 4194) {
            val obj = event.value
            if (obj is TicketEntity) {
                if (obj.liveId == viewModel.getRoomTitle()) {
                    showCountdown(obj)
                }
            }
        }
    }

    fun showCountdown(data: TicketEntity) {
        // This difference is used as the timer length in milliseconds, so fSec 30 and wSec 10 give
        // 20. A negative value logs and stops, while zero goes ahead.
        val millis = (data.fSec - data.wSec)
        if (millis < 0) {
            Logger.error(
                TAG,
                ReviewConfig.decodeString("gh ivvsv ") + data.fSec + "," + data.wSec
            )
            return
        }
        LogText.appendAndLog("wxevx gsyrx hs{r gh>", StringBuilder(), millis, TAG)
        var layout: View? = ticketLayout
        // A ViewStub can inflate only once, so the result is kept in ticketLayout.
        if (layout == null) {
            val stub = host.findViewById<ViewStub>(R.id.odi)
            if (stub == null) {
                Logger.error(TAG, ReviewConfig.decodeString("zw ivvsv"))
                return
            }
            layout = stub.inflate()
            ticketLayout = layout
        }

        layout.setVisible()

        countdownText = layout.findViewById(R.id.i1i)
        layout.findViewById<TextView>(R.id.ipk)?.text = data.ticketCoin.toString()
        countdownText?.text = data.fSec.toString() + "s"

        // Cancelling first stops an older timer from still writing ticks into the text.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis.toLong(), 1000L) {

            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
                // Hides the panel but keeps it inflated for the next ticket.
                ticketLayout.setGone()
                Logger.info(TAG, ReviewConfig.decodeString("xmgoix jmrmwl"))
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms shows "2s".
                countdownText?.text = (millisUntilFinished / 1000).toString() + "s"
            }
        }
        countDownTimer?.start()

    }



}
