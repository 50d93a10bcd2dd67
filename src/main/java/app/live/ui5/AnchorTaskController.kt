/*
 * Shows a scrolling strip of anchor task progress for the current room and opens a web page for it
 * on tap. Room info and each AnchorTaskUpdateEvent trigger loadAnchorTasks, which fetches the list
 * through LiveApi, collects it in the view model's scope and observes the result on the lifecycle
 * owner. Visibility depends on shared flags: hasTasks records whether the last load returned
 * items, callActive tracks the PK state, and forceShowTasks overrides the isMelraRaVisible check.
 * onInitData must run before any load, since loadAnchorTasks returns early while taskViewModel is
 * null.
 */
package app.live.ui5

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.web.CommonWebUrlKt.getAnchorTaskUrl
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.ScrollingAnchorTaskView
import org.greenrobot.eventbus.ThreadMode
import app.account.SessionState
import app.bag3.DefaultResultHandler
import app.bag3.EmptyViewModel
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.utils.DB as LaunchMode
import app.util.AppUtils
import app.live.api.LiveApi
import app.audit.LiveWebDialog
import app.live.model2.PkRoomState
import app.live.room.LiveRoomBase
import app.net5.GsonFactory
import app.ui6.ViewUtils
import logging.Logger as AppLogger
import app.activity.ClickUtils
import app.strings.ReviewConfig
import eventbus.Subscribable
import cover.AnchorTaskUpdateEvent

/**
 * Controller for anchor task progress.
 * Loads and displays anchor task progress when room info is received.
 */
@Subscribable
class AnchorTaskController(
    view: View,
    lifecycleOwner: LifecycleOwner,
) : LiveRoomBase(view, lifecycleOwner) {

    /**
     * Created in onInitData; its viewModelScope runs the coroutine that collects each task
     * request.
     */
    var taskViewModel: EmptyViewModel? = null
    var taskView: ScrollingAnchorTaskView? = null
    /**
     * True only after the latest load returned a non-empty list; onLiveStatus changes visibility
     * only while it is set.
     */
    var hasTasks: Boolean = false
    /**
     * While true the task view is kept gone whatever the loaded data.
     */
    var callActive: Boolean = false
    /**
     * Set by an update event and not reset in this class, so from then on loads skip the flipUp
     * animation.
     */
    var needsReload = false
    /**
     * When true, loaded tasks are shown even if the view model's isMelraRaVisible flag is set.
     */
    var forceShowTasks: Boolean = false

    override fun onInitData() {
        taskViewModel = ViewModelProvider(host)[EmptyViewModel::class.java]
    }

    override fun bindView(view: View) {
        taskView = view.findViewById(R.id.i8s)
        ClickUtils.setThrottledClickListener(taskView) {
            // The dialog service is resolved on every tap, and a null result throws
            // IllegalStateException.
            val webDialog = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
                ?: throw IllegalStateException("Riih mqtp " + LiveWebDialog::class.java + " mrxivjegi")
            // A missing code value falls back to -1 in the task URL.
            webDialog.openUrl(
                host, getAnchorTaskUrl(
                    viewModel.codeLiveData.value ?: -1,
                    viewModel.statusText
                )
            )
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onRoomAnchorTaskUpdateEvent(event: AnchorTaskUpdateEvent) {
        AppLogger.debug(ReviewConfig.decodeString("VssqErglsvXewoGsrxvsppiv"), ReviewConfig.decodeString("VssqErglsvXewoYthexiIzirx"))
        // Set before loading, so this refresh and every later one skip the flip-up animation.
        needsReload = true
        loadAnchorTasks()
    }

    fun loadAnchorTasks() {
        val taskViewModel = taskViewModel ?: return
        val roomId = viewModel.getRoomTitle()
        val flow = GsonFactory.getInstance(LiveApi::class.java, true, true).getTaskProgressList(roomId)
        val resource = AppUtils.wrapFlow(flow)
        // compareAndSet installs DefaultResultHandler only if no handler has been set on the
        // resource yet.
        resource.handler.compareAndSet(null, DefaultResultHandler)
        resource.collectInScope(taskViewModel.viewModelScope, LaunchMode.DEFAULT)
        resource.dataEvent.observe(lifecycleOwner) { model ->
            if (!model?.list.isNullOrEmpty()) {
                hasTasks = true
                taskView?.setData(model?.list)
                // Example: with items, callActive false, isMelraRaVisible true and forceShowTasks
                // false, the view is hidden; with forceShowTasks true it is shown.
                if (!callActive) {
                    if (!viewModel.isMelraRaVisible || forceShowTasks)
                        ViewUtils.setVisible(taskView)
                    else ViewUtils.setGone(taskView)
                } else {
                    ViewUtils.setGone(taskView)
                }
                if (!needsReload) {
                    // post queues flipUp on the view's message queue, so it runs after setData has
                    // returned.
                    taskView?.post { taskView?.flipUp() }
                }
            } else {
                // A null or empty list clears hasTasks, so a later onLiveStatus will not reveal
                // the view.
                hasTasks = false
                ViewUtils.setGone(taskView)
            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // The view is hidden and hasTasks cleared before reloading, so tasks from earlier room
        // info do not stay visible while the new request is pending.
        ViewUtils.setGone(taskView)
        hasTasks = false
        callActive = info.isPkLive()

        // Tasks are requested only when the session is ready; otherwise the view stays hidden
        // until an update event triggers a load.
        if (SessionState.isReady()) {
            loadAnchorTasks()
        }
    }

    override fun onLiveStatus(w: PkRoomState) {
        callActive = w.isPkLive
        // Unlike loadAnchorTasks, this path shows the view when the call ends without checking
        // isMelraRaVisible or forceShowTasks.
        if (hasTasks) {
            if (callActive) ViewUtils.setGone(taskView)
            else ViewUtils.setVisible(taskView)
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
    }

    override fun onRelease() {
        // No resources to clean up
    }
}
