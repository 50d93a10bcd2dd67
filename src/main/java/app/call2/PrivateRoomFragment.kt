/*
 * Binds a private room view to its activity-scoped view model and to the push engine controller
 * that the view model holds, then reacts to event bus messages on the main thread. bindView must
 * run first, because every handler uses the lateinit viewModel and operationManager it sets. A
 * room pause event cancels the controller's event flow and sets isPaused. The next onViewResumed
 * uses that flag to send a resume action and start a join delay coroutine. A utility button event
 * flips the controller's joined flag, reports the matching audio action and sends a layout
 * operation through sendOperation.
 */
package app.call2

import app.publish.PrivateRoomAction
import app.publish.PrivateRoomAgoraReportAction as PrivateRoomAudioReportAction
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import app.ui5.LifecycleViewHelper
import eventbus.Subscribable
import format.FormatUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import live.TaggedValue
import app.ui5.TaggedValue as LiveUtilButtonEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config8.JoinDelayCoroutine
import app.config8.LayoutConfig
import app.config8.PushEngineController
import app.share.util2.ShareUtils
import stats.LoggerRepository
import app.strings.ReviewConfig
import logging.Logger
import app.bag3.PrivateRoomViewModel

@Subscribable
class PrivateRoomFragment(
    rootView: View,
    callback: ue
) : LifecycleViewHelper(
    rootView, callback, false
) {

    /**
     * It is created with this fragment and is added as a callback on operationManager in bindView.
     */
    val stateObserver: LiveEventReporter = LiveEventReporter(this)

    lateinit var viewModel: PrivateRoomViewModel
    var sessionType: Int = 0
    /**
     * Set by a pause event and cleared in onViewResumed, so a resume action is sent only after a
     * pause has been seen.
     */
    var isPaused: Boolean = false
    lateinit var operationManager: PushEngineController

    override fun bindView(view: View) {
        val activity = this.hostActivity
        val viewModelStore = activity.viewModelStore
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = PrivateRoomViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows the form used by the by-class ViewModelProvider lookup, so this returns
        // the same instance that other activity-scoped lookups of PrivateRoomViewModel get. On the
        // first request the activity's default factory creates it.
        val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", PrivateRoomViewModel::class.java)

        this.viewModel = viewModel
        this.operationManager = viewModel.lock
        this.operationManager.addCallback(this.stateObserver)
        // joined starts as true, so the first button toggle sets it to false.
        this.operationManager.joined = true
        // Event names are stored shifted by four printable characters
        val chars = CharArray(8)
        // Each character code from 33 to 127 is moved inside the 94-code printable range and wraps
        // at the bottom. For example, 33 becomes -4, which wraps to 90 and ends as 123. Codes
        // outside that range are copied unchanged.
        for (index in 0 until 8) {
            var code = "xeoicqmg"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[index] = code.toChar()
        }
        LoggerRepository.reportEvent(String(chars))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(liveRoomEvent: TaggedValue) {
        // Only this tag is handled, and other TaggedValue events are ignored.
        if (liveRoomEvent.tag == 4182) {
            LoggerRepository.reportEvent(ReviewConfig.decodeString("xscgeppmrk"))
            this.isPaused = true
            val operationManager = this.operationManager
            Logger.info(ReviewConfig.decodeString("|lw1VxgYxmp"), ReviewConfig.decodeString("teywiLerhpi"))
            // The flow is cancelled and then cleared, so the controller holds no flow until
            // something sets a new one.
            operationManager.eventFlow?.cancel(null)
            operationManager.eventFlow = null
            val currentViewModel = this.viewModel
            // The pause action is sent only when the view model does not report its deviceId as
            // the current user.
            if (!currentViewModel.isCurrentUser(currentViewModel.deviceId)) {
                currentViewModel.sendCallEvent(PrivateRoomAction.PRIVATE_ROOM_ACTION_PAUSE)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveUtilBtnEvent(event: LiveUtilButtonEvent) {
        if (event.tag == 81940) {
            // shouldMute is the inverse of joined and is written back below, so each button press
            // flips joined from true to false or the reverse.
            val shouldMute = !this.operationManager.joined

            // When joined was false, the same event name as in bindView is reported; otherwise a
            // different name is reported.
            if (shouldMute) {
                val chars = CharArray(8)
                for (index in 0 until 8) {
                    var code = "xeoicqmg"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    chars[index] = code.toChar()
                }
                LoggerRepository.reportEvent(String(chars))
            } else {
                val chars = CharArray(9)
                for (index in 0 until 9) {
                    var code = "piezicqmg"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    chars[index] = code.toChar()
                }
                LoggerRepository.reportEvent(String(chars))
            }

            this.operationManager.joined = shouldMute
            // A shouldMute of true, which means joined is now true, maps to the sound-on action,
            // and false maps to sound-off.
            val callback = if (shouldMute) {
                PrivateRoomAudioReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_ON
            } else {
                PrivateRoomAudioReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_OFF
            }

            val currentViewModel = this.viewModel
            currentViewModel.reportResult(callback)
            val operationChars = CharArray(10)
            for (index in 0 until 10) {
                var code = "qmgcirefpi"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                operationChars[index] = code.toChar()
            }
            val operation = String(operationChars)
            // The operation carries the new joined value together with the fixed 0, null, 0 and 54
            // arguments.
            this@PrivateRoomFragment.sendOperation(LayoutConfig(operation, 0, null, shouldMute, 0, 54))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operationEvent(operation: LayoutConfig) {
        // Operations posted on the bus take the same path as the button's own operation.
        sendOperation(operation)
    }

    fun sendOperation(operation: LayoutConfig) {
        // Each call launches its own coroutine, so a call does not wait for earlier operations to
        // finish.
        ShareUtils.getLifecycleScope(this.owner).launch {
            operationManager.collectEvents(operation)
        }
    }

    override fun onViewResumed() {
        val decodeString = ReviewConfig.decodeString("|lw1TvmzexiWxvieqmrkGsrxvsppiv")
        FormatUtil.logWithValue(
            StringBuilder().append(ReviewConfig.decodeString("viwyqi>")),
            this.isPaused,
            decodeString
        )
        // The resume work runs once per pause, because the flag is cleared first, so later resumes
        // without a new pause only log.
        if (this.isPaused) {
            LoggerRepository.reportEvent(ReviewConfig.decodeString("geppmrkcfego"))
            this.isPaused = false
            val currentViewModel = this.viewModel
            currentViewModel.sendCallEvent(PrivateRoomAction.PRIVATE_ROOM_ACTION_RESUME)
            val joinKey = this.operationManager
            // The join delay coroutine runs on a new main-thread scope and uses the same
            // controller whose flow the pause cancelled.
            MainScope().launch(block = JoinDelayCoroutine(joinKey, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onDetachView() {
    }
}
