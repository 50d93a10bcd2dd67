/*
 * Drives the private-call room view: it binds a cover image and a call timer, and takes the
 * activity-scoped PrivateRoomViewModel that every later step reads its current call from. Two
 * event hubs are observed, and each event is acted on only when its room call id matches the view
 * model's call: one launches a countdown coroutine whose job is kept, the other marks the call as
 * joined, announces it on EventBus and launches a release coroutine. The view model's event flow
 * starts the timer for an interviewee, a pay-success bus event tears down the countdown and its
 * tip view, and detaching reports the last call state and stops the timer.
 */
package app.call2

import app.ui5.LifecycleViewHelper
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.LifecycleOwner as ue
import logging.Logger
import app.callstate.CallStateEvent
import app.constants.CallConstants
import app.eventhub.EventHolder
import app.call.model.StringPair
import app.bag3.PrivateRoomViewModel
import app.share.util2.ShareUtils
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.offline.GarveFenHelper
import app.utils.Coroutines
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY

/**
 * Marked subscribable so the bus can deliver PaySuccessCmd to paySuccess; Subscribe is imported
 * under the alias jY.
 */
@Subscribable
class PrivateCallFragment(itemView: View, owner: ue?, handler: Boolean) :
    LifecycleViewHelper(itemView, owner, handler) {

    private var coverImage: ImageView? = null
    private var timer: Chronometer? = null
    /**
     * Zero means no tip view is known, and paySuccess then skips the layout lookup.
     */
    private var tipViewId: Int = 0
    private var viewModel: PrivateRoomViewModel? = null
    /**
     * Starts at 0 and is set to 1 once the matching room-in event arrives; onDetachView reports
     * whatever value it holds.
     */
    private var callState: Int = 0
    /**
     * Holds the job from the most recent matching countdown launch; paySuccess cancels it.
     */
    private var collectJob: Coroutines.Job? = null

    override fun bindView(contentView: View) {
        val hostActivity = hostActivity
        // Scoped to the host activity's store, so every component of that activity gets the same
        // instance. hostActivity must be non-null here, and owner is dereferenced below as well.
        viewModel = ViewModelProvider(
            hostActivity!!.viewModelStore,
            hostActivity.defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        ).get(PrivateRoomViewModel::class.java)
        coverImage = contentView.findViewById(R.id.lb9)
        timer = contentView.findViewById(R.id.fkl)
        EventHolder.eventHub.observe(
            ShareUtils.getLifecycleScope(
                owner
            )
        ) { show, _ ->
            if (show.getRoomCallId() == viewModel!!.callInfo?.getRoomCallId()) {
                // Runs only for the current call's id. If callInfo is null the right side is null,
                // so the match holds only when the event's id is null too.
                collectJob = Coroutines.CoroutineLauncher.launch(
                    ShareUtils.getLifecycleScope(
                        owner
                    )
                ) {
                    CountdownCoroutine(
                        this@PrivateCallFragment,
                        show
                    )
                }
                // decodes the obfuscated log text
                val chars = CharArray(27)
                // Printable codes 33..127 are moved down by 37 modulo 94, and a negative remainder
                // is raised by 94 so the result lands in 33..126; any other character is copied
                // unchanged.
                for (i in 0 until 27) {
                    var code = "gsqmrk glevkmrk geppVssqMh>"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                Logger.info(TAG, String(chars) + show.getRoomCallId())
            }
        }
        // Uses the owner's lifecycle coroutine scope directly rather than the helper scope used
        // for the first hub.
        EventHolder.eventHubIn.observe(owner!!.lifecycle.coroutineScope) { event, _ ->
            if (event.getRoomCallId() == viewModel!!.callInfo?.getRoomCallId()) {
                val callTag = CallConstants.TAG
                // Recorded before posting so that a later onDetachView reports state 1 with flag
                // false.
                callState = 1
                EventBus.post(CallStateEvent(ReviewConfig.decode("tpe}cijjigx"), flag = true, state = 1))
                Logger.info(TAG, ReviewConfig.decode("rsx irsykl gsmr geppVssqMh>") + event.getRoomCallId())
                Coroutines.CoroutineLauncher.launch(ShareUtils.getLifecycleScope(owner)) {
                    ReleaseCoroutine(this@PrivateCallFragment)
                }
            }
        }
        // The collection lives in the owner's lifecycle scope and ends when that lifecycle is
        // destroyed.
        Coroutines.CoroutineLauncher.launch(owner!!.lifecycle.coroutineScope) {
            viewModel!!.events.collect(CallEventCollector())
        }
    }

    inner class CallEventCollector : FlowCollector<StringPair> {
        override suspend fun emit(value: StringPair) {
            // Only "event_begin" is handled; every other key is ignored.
            when (value.first) {
                "event_begin" -> {
                    // The timer is shown and started only for an interviewee, and otherwise stays
                    // as laid out.
                    if (GarveFenHelper.isInterviewee()) {
                        ViewUtils.setVisible(timer)
                        timer?.start()
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it can change views directly.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun paySuccess(@Suppress("UNUSED_PARAMETER") cmd: PaySuccessCmd) {
        //支付成功关闭
        ViewUtils.setGone(coverImage)
        // Tip-view removal happens only when a countdown job exists. Without one, the cover is
        // hidden and nothing else changes.
        collectJob?.let {
            it.cancel()
            if (tipViewId != 0) {
                // Any exception from the lookup or removal is logged, not rethrown.
                try {
                    val contentView = hostActivity!!.findViewById<FrameLayout>(R.id.i_y)
                    val tipView = contentView.findViewById<TextView>(tipViewId)
                    if (null != tipView) {
                        ViewUtils.setGone(tipView)
                        contentView.removeView(tipView)
                    }
                } catch (e: Exception) {
                    // decodes the obfuscated log text
                    val chars = CharArray(14)
                    for (i in 0 until 14) {
                        var code = "te} wyggiww i>"[i].code
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var shifted = code % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[i] = code.toChar()
                    }
                    Logger.error(TAG, String(chars) + e)
                }
            }
        }

    }

    override fun onDetachView() {
        val state = callState
        // callState is only ever set to 0 or 1 in this class, so this event is posted on every
        // detach.
        if (state != -1) {
            // decodes the obfuscated event key
            val chars = CharArray(11)
            for (i in 0 until 11) {
                var code = "tpe}cijjigx"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // The same encoded key as the entry event, sent with flag false and the last recorded
            // state.
            EventBus.post(CallStateEvent(String(chars), flag = false, state = state))
        }
        timer?.stop()
    }

    companion object {
        private val TAG: String

        /**
         * Runs once when the class loads, so every instance shares one TAG: a four-character
         * prefix followed by the class's simple name.
         */
        init {
            // decodes the obfuscated tag prefix
            val chars = CharArray(4)
            for (i in 0 until 4) {
                var code = "|lw1"[i].code
                if (code <= 127 && code >= 33) {
                    // Characters outside 33..127 are copied unchanged. For the rest, a negative
                    // result is raised by 94 before 33 is added.
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            TAG = String(chars) + PrivateCallFragment::class.java.simpleName
        }
    }

}
