/*
 * Live-room panel that shows an earn-task list in a RecyclerView and animates a reward hint when
 * task progress grows. onInitData supplies the view model whose scope runs the initial task
 * request in observeLiveRoom. bindView must have created the views and adapter before any result
 * or event arrives, or the lateinit fields throw. The adapter's data is the shared state: refresh
 * events compare against it to count new rewards before replacing it, and visibility events only
 * touch the header and footer once it holds tasks. Header toggles and closes are reported through
 * an analytics tracker.
 */
package app.live.gift

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.bag3.EmptyViewModel
import app.call.model.BoolValue
import logging.Logger
import common.setThrottledClickListener
import app.home.gamelist.EarnTaskBinder
import app.live.api.LiveApi
import app.live.cmd.EarnTaskListCmd
import app.live.model2.RoomMode
import app.live.room.LiveRoomBase
import app.livedata2.LiveRoomNotification
import app.util.AppUtils.wrapFlow
import app.net5.GsonFactory
import app.response.ServiceLocator
import app.di.EventReporter
import app.strings.StringTable
import app.ui2.ChatUiUtils
import app.fragment.AppUtils
import app.ui6.ViewUtils
import app.ui6.dismissCallback
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveAnchorEarnTaskInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveEarnTaskInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import app.utils.CoroutineDispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class EarnTaskPanel(view: View, hostActivity: LifecycleOwner) : LiveRoomBase(view, hostActivity) {

    /**
     * Obtained in onInitData; only its viewModelScope is used, to run the task-list request
     * started in observeLiveRoom.
     */
    lateinit var taskViewModel: EmptyViewModel

    lateinit var iconImage: ImageView
    lateinit var titleText: TextView
    lateinit var headerLayout: ConstraintLayout

    lateinit var taskList: RecyclerView
    lateinit var footerLayout: ConstraintLayout
    lateinit var rewardHint: TextView
    lateinit var adapter: EarnTaskBinder

    override fun onInitData() {
        // Scoped to host, so repeat calls with that owner return the same EmptyViewModel instance.
        taskViewModel = ViewModelProvider(host).get(EmptyViewModel::class.java)
    }

    override fun bindView(view: View) {
        iconImage = view.findViewById(R.id.lfr)
        titleText = view.findViewById(R.id.i14)
        headerLayout = view.findViewById(R.id.fnp)
        taskList = view.findViewById(R.id.ias)
        footerLayout = view.findViewById(R.id.i4c)
        rewardHint = view.findViewById(R.id.isx)

        adapter = EarnTaskBinder()
        taskList.layoutManager = LinearLayoutManager(host)
        taskList.adapter = adapter

        // Toggles the header and reports which state it ended in; visibility is read again after
        // the toggle, so the reported action matches the new state.
        iconImage.setThrottledClickListener { view ->
            AppUtils.setVisible(headerLayout, !AppUtils.isViewVisible(headerLayout))
            val encodedAction = if (AppUtils.isViewVisible(headerLayout)) "wls{" else "vixvegx"
            // Printable ASCII characters are rotated within the 33..126 range
            val actionChars = CharArray(encodedAction.length)
            for (i in encodedAction.indices) {
                var c = encodedAction[i].code
                // Each code from 33 to 127 moves four places down, wrapping within a 94-code
                // window: code 40 gives (40 - 37) % 94 = 3, then 3 + 33 = 36, while code 33 gives
                // -4, raised to 90, then 123. Codes outside the range are copied unchanged.
                if (c in 33..127) {
                    var shifted = (c - 37) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                actionChars[i] = c.toChar()
            }
            val action = String(actionChars)
            val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("mrxmqeg}cpmzicvi{evh"))
            tracker.putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), action)
            EventReporter.report(tracker, false, 3)
        }

        // Closing hides the header, so it reports the same fixed action that the icon handler
        // sends when the header becomes hidden.
        titleText.setThrottledClickListener { view ->
            ViewUtils.setGone(headerLayout)
            val encodedAction = "vixvegx"
            // Printable ASCII characters are rotated within the 33..126 range
            val actionChars = CharArray(encodedAction.length)
            for (i in encodedAction.indices) {
                var c = encodedAction[i].code
                if (c in 33..127) {
                    var shifted = (c - 37) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                actionChars[i] = c.toChar()
            }
            val action = String(actionChars)
            val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("mrxmqeg}cpmzicvi{evh"))
            tracker.putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), action)
            EventReporter.report(tracker, false, 3)
        }

        val drawable = ChatUiUtils.loadDrawable(rewardHint.context, R.mipmap.mp3)
        // setCompoundDrawablesRelative does not size the drawable itself, so the bounds are set to
        // a 16dp square first; a null drawable leaves the end slot empty.
        drawable?.setBounds(0, 0, AppUtils.dipToPxInt(16), AppUtils.dipToPxInt(16))
        rewardHint.setCompoundDrawablesRelative(null, null, drawable, null)
        // An empty listener still makes the header clickable, so taps on it are consumed instead
        // of reaching views beneath it.
        headerLayout.setThrottledClickListener {}
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()

        @Suppress("UNCHECKED_CAST")
        val flow = GsonFactory.getInstance(LiveApi::class.java, true, true)
            .getLiveEarnTaskListGroup(ServiceLocator.getFormBody())
            .wrapFlow()
        // Collection is tied to the view model's scope rather than to the view, and runs on the
        // default dispatcher.
        flow.collectInScope(taskViewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
        flow.dismissCallback()
        flow.dataEvent.observe(lifecycleOwner, al@{
                // A null payload returns early and leaves the footer as it was; a null or empty
                // list hides it.
                val result = it as LiveAnchorEarnTaskInfo? ?: return@al
                val data = result.list
                if (!data.isNullOrEmpty()) {
                    ViewUtils.setVisible(footerLayout)
                    adapter.setNewData(result.list)
                } else {
                    ViewUtils.setGone(footerLayout)
                }
            })
        // Any request error hides the footer, just as an empty list does.
        flow.errorEvent.observe(null, {
                ViewUtils.setGone(footerLayout)
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEarnTaskRefresh(cmd: EarnTaskListCmd) {
        // Holds one entry per reward step earned since the adapter's last snapshot; its size sets
        // how many times the hint animation plays.
        val rewards = ArrayList<Int>()
        cmd.taskList?.run {
            try {
                for (itemToAdd in this) {
                    // Matched by code against the adapter's current items, which still hold the
                    // previous values because setNewData runs only at the end of this method;
                    // incoming tasks with no match add nothing.
                    val dInfo = adapter.data.filterIsInstance<LiveEarnTaskInfo>().find { it.code == itemToAdd.code }
                    if (dInfo != null) {
                        // Integer division counts whole reward steps: old 20, new 50 and reward 10
                        // give 3 entries, while a gain of 25 gives 2. A drop gives zero or less,
                        // so the loop adds nothing. A reward of 0 throws ArithmeticException,
                        // which is caught below, and the entries added so far are kept.
                        val num: Int = (itemToAdd.currentRewards - dInfo.currentRewards) / itemToAdd.reward

                        for (index in 0 until num) {
                            rewards.add(itemToAdd.reward)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(StringTable.ReviewConfig.decodeString("|lw1psk"), StringTable.ReviewConfig.decodeString("hu1wigyvmx}JsvIegl ivvsv ") + e)
            }
        }
        Log.d(StringTable.ReviewConfig.decodeString("VssqErglsvIevrXewoGsrxvsppiv"), StringTable.ReviewConfig.decodeString("srIevrXewoVijviwl> ermq xmqiw A ") + rewards.size)
        AppUtils.setVisible(rewardHint, rewards.isNotEmpty())
        val xAnimator: ObjectAnimator = ObjectAnimator.ofFloat(rewardHint, StringTable.ReviewConfig.decodeString("xverwpexmsr]"), 0f, -AppUtils.dipToPxFloat(50))
        val aAnimator = ObjectAnimator.ofFloat(rewardHint, StringTable.ReviewConfig.decodeString("eptle"), 1f, 0f)
        val animatorSet = AnimatorSet()
        // Both animators run together over 1600 ms, one moving from 0 to -50dp and the other from
        // 1 to 0.
        animatorSet.playTogether(xAnimator, aAnimator)
        animatorSet.duration = 1600

        animatorSet.addListener(object : AnimatorListener {
            // Counts finished plays of animatorSet.
            var _index = 0

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                _index++

                if (_index < rewards.size) {
                    animatorSet.startDelay = 200
                    animatorSet.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animatorSet.start()
        adapter.setNewData(cmd.taskList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaRecordStatus(status: BoolValue) {
        Log.d(StringTable.ReviewConfig.decodeString("VssqErglsvIevrXewoGsrxvsppiv"), StringTable.ReviewConfig.decodeString("srQihmeVigsvhWxexyw mwWxevxVigsvh> ") + status.value)

        // Recording hides the header and footer and stopping shows them again, but only once the
        // adapter holds tasks, so an empty panel stays as it was.
        if (adapter.data.isNotEmpty()) {
            AppUtils.setVisible(footerLayout, !status.value)
            AppUtils.setVisible(headerLayout, !status.value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(streamCmd: LiveRoomNotification) {
        if (streamCmd.code == 8206) {
            // The cast throws if the event value is not a Boolean.
            val hasSecVideo = streamCmd.value as Boolean

            // The seat data's room mode is preferred; room info is the fallback when the seat data
            // or its mode is null.
            var roomMode: RoomMode? = viewModel.seatLiveData.value?.roomMode

            if (roomMode == null) {
                roomMode = viewModel.roomInfoLiveData.value?.roomMode()
            }

            // Shown only for a solo live without a secondary video; a null room mode counts as not
            // solo, so both layouts are hidden.
            val visible = if (hasSecVideo || roomMode != RoomMode.SOLO_LIVE) View.GONE else View.VISIBLE

            // As in the recording handler, nothing changes while the task list is empty.
            if (adapter.data.isNotEmpty()) {
                footerLayout.visibility = visible
                headerLayout.visibility = visible
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }
}
