/*
 * Binds a private room call to its host activity. bindView takes the activity-scoped
 * PrivateRoomViewModel, arms a ringing timeout when the call status has a nonzero one, observes
 * call updates and launches PrivateRoomCallTask. onCallEnded records the reason and call id and
 * then finishes the activity. onDetachView reports those values with the view model's timestamps,
 * removes both runnables and clears EventReporter's defaults.
 */
package app.live.gift

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.account.ExceptionFormatter
import app.activity.ActivityTracker2
import logging.Logger
import app.analytics6.EventReporter
import app.bag3.PrivateRoomViewModel
import app.dispatch2.TaskRunner2
import app.dispatch3.SwitchRunnable
import app.utils.CoroutineLauncher
import app.privateroom.PrivateRoomEvents
import app.strings.StringCodec
import app.ui5.LifecycleViewHelper
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import kotlinx.coroutines.launch

class PrivateRoomCallFragment(
    val roomParams: BaseRoomParams, 
    view: View, 
    owner: LifecycleOwner
) : LifecycleViewHelper(view, owner, false) {

    companion object {
        @JvmField
        val TAG: String

        /**
         * TAG is the simple class name prefixed by four characters taken from a fixed literal:
         * each code from 33 to 127 is shifted down by 4 and wrapped into 94 values starting at 33;
         * other codes are kept.
         */
        init {
            val chars = CharArray(4)
            for (i in 0 until 4) {
                var code = "|lw1"[i].code
                // Rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    // Kotlin's % keeps the dividend's sign, hence the +94; for example, code 35
                    // gives -2, which wraps to 92, giving 125.
                    var shifted = (code - 33 - 4) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            TAG = String(chars) + PrivateRoomCallFragment::class.java.simpleName
        }

        @JvmStatic
        fun endCallWithReason(fragment: PrivateRoomCallFragment, reason: String) {
            fragment.onCallEnded(reason, String(CharArray(0)))
        }
    }

    lateinit var viewModel: PrivateRoomViewModel
    private var ringing: Boolean = false
    /**
     * Replaced by onCallEnded; whatever it holds at detach is sent as the end reason.
     */
    private var endReason: String = StringCodec.decode("yrors{r")
    private var callerId: String = StringCodec.decode("")

    /**
     * Both runnables are removed from the main handler in onDetachView, so neither fires after
     * detach; only the ringing one is posted, in bindView.
     */
    private val timeoutRunnable = TaskRunner2(this, 6)

    private val ringingTimeoutRunnable = SwitchRunnable(this, 9)

    override fun onDetachView() {
        val ex = JsonObject().apply {
            addProperty(StringCodec.decode("egxcjvsrx"), ActivityTracker2.isForeground)
            addProperty(StringCodec.decode("fikmrcxw"), viewModel.lastActionTime)
            addProperty(StringCodec.decode("zmhiscxw"), viewModel.lastEventTime)
            addProperty(StringCodec.decode("eyhmscxw"), viewModel.lastUpdateTime)
            addProperty(StringCodec.decode("geppcirhcqwk"), callerId)
            // Whole seconds since lastActionTime; 95,500 ms truncates to 95.
            addProperty(StringCodec.decode("geppcxw"), (System.currentTimeMillis() - viewModel.lastActionTime) / 1000)
        }
        
        // If serialization throws, a formatted exception text is reported instead, so the end
        // event is still sent.
        val exceptionMessage = try {
            ex.toString()
        } catch (e: Exception) {
            ExceptionFormatter.format("i>", StringBuilder(), e, StringCodec.decode("|lw1nwsr"), "")
        }

        EventReporter.reportEvent(
            StringCodec.decode("tvmzexicgeppcirh"), 
            endReason, 
            exceptionMessage
        )

        val mainHandler = mainHandler
        mainHandler.removeCallbacks(timeoutRunnable)
        mainHandler.removeCallbacks(ringingTimeoutRunnable)
        ringing = false
        EventReporter.defaultModule = StringCodec.decode("")
        EventReporter.defaultAction = StringCodec.decode("")
    }

    /**
     * Only stores the values and finishes the activity; they are reported when onDetachView runs.
     */
    fun onCallEnded(reason: String, endRoomCallId: String) {
        endReason = reason
        callerId = endRoomCallId
        val ex = StringCodec.decode("psgep irh viewsr>") + reason + StringCodec.decode("0geppMh>") + viewModel.callInfo?.roomCallId
        Logger.info(TAG, ex)
        hostActivity.finish()
    }

    override fun bindView(view: View) {
        val activity = hostActivity
        val provider = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
        viewModel = provider[PrivateRoomViewModel::class.java]
        val callInfo = viewModel.callInfo
        
        if (callInfo != null) {
            callInfo.statusIno?.let { it ->
                val statusTimeoutSec = it.statusTimeoutSec
                // A timeout of 0 arms nothing; otherwise seconds become milliseconds, so 30 posts
                // the runnable 30,000 ms later.
                if (statusTimeoutSec != 0) {
                    EventReporter.reportEvent(StringCodec.decode("xmqisyxcgsyrxmrk"))
                    mainHandler.postDelayed(ringingTimeoutRunnable, statusTimeoutSec * 1000L)
                    Logger.info(TAG, StringCodec.decode("gligoXmqisyx vssqGeppMh") + callInfo.roomCallId + "," + statusTimeoutSec)
                }
            }
        }

        PrivateRoomEvents.callUpdates.observe(CoroutineLauncher.scopeOf(owner), PrivateRoomCallObserver(this))
        // Runs in the owner's lifecycle coroutine scope, so the task is cancelled when that
        // lifecycle is destroyed.
        owner.lifecycle.coroutineScope.launch(block = PrivateRoomCallTask(this, null))
    }
}
