/*
 * Runs a swipeable carousel of live-room cards inside a live room. bindView finds the views, sets
 * the carousel's scroll callback, shows an overlay and SVGA animation while a stored flag is true,
 * and fills the carousel either from the follow service's cached selection or by fetching a
 * UserInfo for each uid in the room parameters. The scroll callback branches on a decoded
 * direction string: it posts a task to mainHandler, shows a dialog, or asks followService for more
 * entries. EventBus subscribers and a LiveData observer hide the loading indicator, copy the
 * carousel's uids into the current room session and move the position. currentLiveId lives in the
 * companion object, so all instances share one value.
 */
package app.live.ui5

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.audit.FollowCallController
import codec.StringCodec
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.BlurFrameLayout
import com.opensource.svgaplayer.SVGAImageView
import app.activity.ActivityState
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.contract.UserListView
import app.dispatch2.RunnableTask
import eventbus.AppEventBus
import eventbus.Subscribable
import app.live.features.TaggedValue
import kotlinx.coroutines.launch
import app.live.room4.DialogUtils
import app.livedata2.LiveGiftNotification
import org.greenrobot.eventbus.ThreadMode
import app.fragment.PrefsStore
import app.live.room.LiveRoomBase
import session.SessionManager
import org.greenrobot.eventbus.Subscribe as OnEvent
import utils.Coroutines

/**
 * 直播间内可左右滑动的直播卡片模块
 */
@Subscribable
class FollowWallHolder(view: View, lifecycleOwner: LifecycleOwner) :
    LiveRoomBase(view, lifecycleOwner) {

    /** 遮罩视图，点击后隐藏 */
    lateinit var placeholderView: View

    /** 滚动卡片控件 */
    lateinit var carouselView: BlurFrameLayout

    /** SVGA 动画控件 */
    lateinit var svgaView: SVGAImageView

    /** 每次发起请求前递增的计数 */
    var retryCount = 0

    var visible = true

    var createTime = System.currentTimeMillis()

    /**
     * Resolved once, when the holder is constructed, and used both for paging requests and for the
     * cached selection read during the initial load.
     */
    val followService: UserListView = RalraTia.RalraTiaCompanion.resolveInstance(UserListView::class.java)

    /**
     * Posted by scheduleRefresh and removed in onRelease, so a pending refresh cannot run after
     * release.
     */
    val refreshTask = RunnableTask(this, 13)

    override fun bindView(view: View) {
        Logger.d(TAG, StringCodec.decode("mrmxZmi{"))
        placeholderView = view.findViewById(R.id.o88)
        svgaView = view.findViewById(R.id.ihu)
        carouselView = view.findViewById(R.id.l7x)
        // Every branch falls through to hideOverlay at the end, so any scroll also dismisses the
        // overlay.
        carouselView.scrollAction = { scrollDirection: String ->
            when (scrollDirection) {
                StringCodec.decode("jviwl") -> {
                    Logger.d(TAG, StringCodec.decode("jviwl"))
                }
                StringCodec.decode("wipigx") -> {
                    val curModel = carouselView.getCurModel()
                    val root = curModel?.uid ?: StringCodec.decode("")
                    // Acts only when the current card's uid differs from the viewModel's user id
                    // and getRoomTitle differs from the card's liveId; otherwise the loading
                    // indicator is hidden and an error is logged.
                    if (root != viewModel.userIdLiveData.value && viewModel.getRoomTitle() != curModel?.liveId) {
                        Logger.d(TAG, StringCodec.decode("ri|x vssq ") + root)
                        // The task is posted only when the uid has at least one character.
                        if (root.length > 0) {
                            mainHandler.post(androidx.appcompat.widget.Le_2(this, 10))
                        }
                    } else {
                        carouselView.setLoadingVisible(false)
                        Logger.error(
                            TAG,
                            StringCodec.decode("ymh gsqqsr ") + root + StringCodec.decode("\uff0cmkrsvih glerki vssq")
                        )
                    }
                }
                StringCodec.decode("psehcqsvi") -> {
                    // While partOpenFlag is set and roomMode is 0, a FollowCallController dialog
                    // is shown instead of a request, and loading is hidden because nothing will
                    // load.
                    if (ActivityState.partOpenFlag.value && roomMode == 0) {
                        val activeFollowCallController = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                        val dialog = activeFollowCallController.buildDialog(
                            host,
                            host.getString(R.string.syv),
                            LiveWallLockAction(this),
                            NoOpDialogCallback
                        )
                        DialogUtils.showSafely(dialog, null)
                        carouselView.setLoadingVisible(false)
                        Logger.d(TAG, StringCodec.decode("tevx stir rsx pseh qsvi"))
                    } else {
                        // Incremented before the request, so the first openDetail call receives 1,
                        // the second 2, and so on.
                        retryCount++
                        Logger.d(TAG, StringCodec.decode("pseh qsvi ") + retryCount + ' ' + currentLiveId)
                        // Resolved only while currentLiveId is null or empty; once set, later
                        // requests reuse it, even from other instances, because it is a companion
                        // field.
                        if (currentLiveId.isNullOrEmpty()) {
                            // 先取卡片首项的 liveId，为空时再取房间参数中的 liveId
                            var liveId = carouselView.getFirst()?.liveId ?: StringCodec.decode("")
                            if (liveId.length == 0) {
                                liveId = roomParams?.liveId ?: StringCodec.decode("")
                            }
                            currentLiveId = liveId
                        }

                        // The request runs in the owner's lifecycle scope, and its result goes to
                        // RefreshResultHandler bound to this holder.
                        followService.openDetail(
                            retryCount,
                            Coroutines.getLifecycleScope(lifecycleOwner),
                            currentLiveId,
                            roomParams?.enterFrom ?: StringCodec.decode(""),
                            RefreshResultHandler(this)
                        )
                    }
                }
            }
            hideOverlay(this)
        }
        // A missing flag counts as true, so the overlay appears until hideOverlay stores false.
        if (PrefsStore.getBooleanOrDefault(StringCodec.decode("oi}cgszivcpmwxckymhi"), true)) {
            svgaView.visibility = View.VISIBLE
            placeholderView.visibility = View.VISIBLE
            svgaView.cN()
        }

        val overlay = placeholderView
        overlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling clicks before hiding and re-enabling after 600 ms blocks repeated taps
                // from posting event 4123 more than once in that window.
                overlay.isClickable = false
                hideOverlay(this@FollowWallHolder)
                AppEventBus.post(TaggedValue(4123, null))
                overlay.postDelayed(ClickableReset(overlay), 600)
            }
        })

        // Only the pull_stream_failed and enter_room_failed values hide the loading indicator; any
        // other token value is ignored.
        viewModel.tokenLiveData.observe(
            lifecycleOwner,
            StreamFailureListener(this)::invoke
        )
        lifecycleOwner.lifecycle.coroutineScope.launch {
            val selectedItems = ArrayList<UserInfo>()
            var startIndex = 0
            roomParams?.let {
                // For this entry source the carousel takes followService's cached items and starts
                // at followService.pageSize, skipping the per-uid fetch below.
                if (it.from == "from_live_wall_follow") {
                    Logger.d(TAG, decodeShifted("kix jspps{ hexe"))
                    selectedItems.addAll(followService.selectedItems as Collection<UserInfo>)
                    carouselView.setData(selectedItems)
                    carouselView.setCurrentPos(followService.pageSize)
                    return@launch
                }
            }
            // Uids whose fetchUserInfo returns null are dropped, so the list can be shorter than
            // uids.
            roomParams?.uids?.let { uids ->
                for (uid in uids) {
                    val userInfo =
                        RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java).fetchUserInfo(uid)
                    if (null != userInfo) {
                        selectedItems.add(userInfo)
                    }
                }
            }
            Logger.d(
                TAG,
                StringCodec.decode("ymh wm~iA") + selectedItems.size + StringCodec.decode("  ") + roomParams?.uids?.size
            )
            // Start position is the first item whose uid equals anchorUid, else 0; e.g. uids [a,
            // b, c] with b unresolved and anchor c gives items [a, c] and start index 1.
            for (i in selectedItems.indices) {
                if (selectedItems[i].uid == roomParams?.anchorUid) {
                    startIndex = i
                    break
                }
            }
            carouselView.setData(selectedItems)
            carouselView.setCurrentPos(startIndex)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(d: LiveGiftNotification) {
        // Only code 8204 hides the loading indicator; other codes are ignored.
        if (d.code == 8204) {
            carouselView.setLoadingVisible(false)
        }
    }


    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(k: TaggedValue) {
        when (k.tag) {
            4122, 4114 -> {
                carouselView.setLoadingVisible(false)
            }
            // Copies the carousel's uid list and currentLiveId into the active room session, if
            // one exists; a null liveId is stored as an empty text.
            4145, 4146, 4147, 4154, 4157 -> {
                if (carouselView.getItemCount() > 0) {
                    val data = carouselView.data
                    val uidList = data.map { it.uid }
                    val chatRoomId = currentLiveId
                    val activeAudioVideoEngine =
                        LivePipController.currentRoomSession
                    activeAudioVideoEngine?.messages = uidList
                    activeAudioVideoEngine?.text = chatRoomId ?: ""
                }
            }
            4138 -> {
                val uid = k.value
                // For a Pair whose first element is 4073: if a later card exists, only a toast is
                // shown before stepping; otherwise event 4136 is posted with the second element
                // and the step is skipped.
                if (uid is kotlin.Pair<*, *> && uid.first == 4073) {
                    if (carouselView.getItemCount() > 1 && carouselView.curPos + 1 < carouselView.data.size) {
                        ToastUtils.showLongToast(AppResources.getStringById(R.string.n85))
                    } else {
                        AppEventBus.postEvent(TaggedValue(4136, uid.second))
                        return
                    }
                }
                val layout = carouselView
                // Moves forward when possible, else back; e.g. size 3, curPos 2 goes to 1, but
                // size 2, curPos 1 stays at 1 because 0 is not greater than 0.
                if (layout.curPos + 1 < layout.data.size) {
                    ++layout.curPos
                } else if (layout.curPos - 1 > 0) {
                    --layout.curPos
                }
                Logger.d(StringCodec.decode("|lw1FpyvJveqiPe}syx"), StringCodec.decode("xs ri|x tswA") + layout.curPos)
                // Re-runs the scroll callback with the same value that the second branch in
                // bindView handles, so the new position is acted on as if the user had swiped.
                layout.scrollAction?.invoke(StringCodec.decode("wipigx"))
            }
        }
    }

    /**
     * 取消定时刷新任务
     */
    override fun onRelease() {
        // Only the refresh task is removed here; other posts to mainHandler are not cancelled.
        mainHandler.removeCallbacks(refreshTask)
    }

    /**
     * 延迟执行刷新任务
     *
     * @param delay 延迟时间（毫秒）
     */
    fun scheduleRefresh(delay: Long) {
        // Each call posts again without removing an earlier post, so several calls can queue
        // several runs.
        mainHandler.postDelayed(refreshTask, delay)
        Logger.d(TAG, decodeShifted("hipe}Pseh ") + delay)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val layout = carouselView
        layout.setUrl("", true)
        // 只投递一次延迟任务
        if (!layout.refreshPosted) {
            layout.refreshPosted = true
            layout.handler?.postDelayed(androidx.fragment.app.cD(layout, 7), 50L)
        }
    }

    /**
     * 拉流或进房失败时关闭卡片的加载状态
     */
    class StreamFailureListener(private val screen: FollowWallHolder) : (String?) -> Unit {
        override fun invoke(event: String?) {
            if (event == "pull_stream_failed" || event == "enter_room_failed") {
                screen.carouselView.setLoadingVisible(false)
            }
        }
    }

    /**
     * 恢复视图的可点击状态
     */
    class ClickableReset(private val target: View) : Runnable {
        override fun run() {
            target.isClickable = true
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode("|lw1") + FollowWallHolder::class.java.simpleName

        /** 当前卡片对应的 liveId */
        @JvmField
        var currentLiveId: String? = StringCodec.decode("")

        /**
         * 遮罩可见时隐藏遮罩与 SVGA 动画，并写入本地配置
         */
        @JvmStatic
        fun hideOverlay(holder: FollowWallHolder) {
            // Checking visibility first means the preference is written only on the first hide,
            // not on every scroll.
            if (holder.placeholderView.visibility == View.VISIBLE) {
                holder.placeholderView.visibility = View.GONE
                holder.svgaView.visibility = View.GONE
                PrefsStore.putBoolean2(decodeShifted("oi}cgszivcpmwxckymhi"), false)
            }
        }
    }

}

/**
 * 将可打印字符（33..127）按位移规则还原，其余字符原样保留
 */
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            // Each code from 33 to 127 is shifted back by 4 within a 94-wide range starting at 33;
            // e.g. 40 becomes floorMod(3, 94) + 33 = 36, and 33 wraps to floorMod(-4, 94) + 33 =
            // 123.
            code = Math.floorMod(code - 37, 94) + 33
        }
        // Codes outside 33..127 are copied through unchanged.
        chars[i] = code.toChar()
    }
    return String(chars)
}
