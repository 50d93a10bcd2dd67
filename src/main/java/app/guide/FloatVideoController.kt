/*
 * Holds the state of one floating video overlay tied to an activity: a lazily built DialogOverlay
 * for `source`, a lazily built integer state flow, and mutable slots for the player, user, content
 * and jobs. Construction starts the state collector, logs a session number from a counter shared
 * by all instances, and attaches a lifecycle observer to the owner. State changes go through
 * setState, which keeps state 3 locked until 4 is requested.
 */
package app.guide

import app.ui5.BaseActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import logging.Logger as DialogFactory
import app.room.util.AppUtils
import app.utils.CoroutineLauncher
import app.strings.decodeString
import app.video.VideoController
import app.view.contract.DialogOverlay
import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FloatVideoController(
    owner: BaseActivity,
    val source: String,
    val callback: (String, String) -> Unit,
) {
    val owner: FragmentActivity = owner
    /**
     * The overlay is created on the first read of getFragment, using the `source` passed to the
     * constructor.
     */
    val fragmentHolder = lazy { DialogOverlay.newInstance(source) }
    val getFragment: DialogOverlay
        get() = fragmentHolder.value

    /**
     * Starts at 0. A StateFlow drops a value equal to the current one, so emitting the same state
     * twice does not reach collectors again.
     */
    val stateHolder = lazy { MutableStateFlow(0) }
    val stateFlow: MutableStateFlow<Int>
        get() = stateHolder.value

    var videoController: VideoController? = null
    var userInfo: UserInfo? = null
    var contentList: List<ContentData>? = null
    var pendingJob: kotlinx.coroutines.Job? = null
    var job: Job? = null
    var pair: Pair<String, Boolean>? = null
    var fromUser = false

    init {
        // Collection (FlowCollectCoroutine: each state to a VisibilityCollector) runs in the
        // owner's lifecycleScope and is cancelled when the owner is destroyed.
        CoroutineLauncher.launch(owner.lifecycleScope, FlowCollectCoroutine(this, null))
        val dialog = DialogFactory.getInstance()
        // incrementAndGet makes the first controller in the process log 1, the second 2, and so
        // on.
        val msg = decodeString("vij gsyrx>") + sessionCounter.incrementAndGet()
        dialog.info(decodeString("|lw1JpsexZmhisYxmp"), msg)

        // When the registry lookup yields null, no lifecycle observer is attached.
        AppUtils.getLifecycleRegistry(owner)?.addObserver(PlayerLifecycleObserver(this))
    }

    fun findVideoView(): FloatVideoView? {
        return try {
            // Yields null when the fragment has no view, when its view is another type, or when
            // reading it throws.
            getFragment.view as? FloatVideoView
        } catch (_: Exception) {
            null
        }
    }

    fun setState(state: Int) {
        // 状态为 3 时只接受切换到 4
        val currentState = stateFlow.value
        // For example, with state 3 a request for 2 is logged and dropped, while a request for 4
        // goes through.
        if (currentState == 3 && state != 4) {
            DialogFactory.getInstance().run {
                info(decodeString("|lw1JpsexZmhisYxmp"), decodeString("pmji teywi mrzepmh egxmsr>") + state)
            }
            return
        }
        val oldState = stateFlow.value
        if (state != oldState) {
            DialogFactory.getInstance().run {
                info(decodeString("|lw1JpsexZmhisYxmp"), decodeString("sphEgxmsr>") + stateFlow.value + decodeString("0egxmsr>") + state)
            }
        }
        // tryEmit on a MutableStateFlow always succeeds. A repeated value is emitted here but
        // ignored by the flow.
        stateFlow.tryEmit(state)
    }

    val isFromUser: Boolean
        get() = source == "from_user"

    companion object {
        val sessionCounter = AtomicInteger(0)
    }
}
