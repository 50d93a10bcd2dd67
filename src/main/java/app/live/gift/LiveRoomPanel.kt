/*
 * Wires up a live-room panel's settings button, its red dot and a prompt view, keeping them in
 * sync with flows from the room's view model, the red-dot store, theme state and feature flags.
 * bindView finds the three views, sets a tap handler that posts an event and reports a stats
 * event, then starts two coroutines in the owner's lifecycle scope. One coroutine shows the red
 * dot when any of three boolean sources is true. The other turns room info, owner id and dark mode
 * into a ReportConfig and picks which flag states decide the prompt's visibility. hideRoom later
 * hides or restores these views.
 */
package app.live.gift

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner as ue
import app.activity.KeyFilterFlow
import logging.Logger
import app.activity.RedDotStore
import app.bootstrap2.ThemeState
import app.flags2.CombinedFlow
import app.flags2.FeatureFlags
import app.flags2.ReportConfig
import app.flags2.StatsReporter
import app.livedata.asFlow
import androidx.lifecycle.lifecycleScope
import app.live.model2.TaggedValue
import app.live.room.LiveRoomBase
import app.fragment.AppUtils
import logging.LogHelper as LogHelpers
import app.offline.GarveFenHelper
import app.strings.DanmakuDelegate
import app.user.UserRepository
import app.util.TextHelpers
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class LiveRoomPanel(rootView: View, lifecycleOwner: ue) : LiveRoomBase(rootView, lifecycleOwner) {

    /** The settings button, its red dot and the prompt, hidden together by hideRoom. */
    private var panelViews: List<View> = emptyList()

    /**
     * Must run after viewModel is set, because both coroutines dereference it with !! and would
     * throw otherwise.
     */
    override fun bindView(rootView: View) {
        val settingBtn = rootView.findViewById<ImageView>(R.id.li9)
        val redDot = rootView.findViewById<View>(R.id.ljp)
        val promptedPk = rootView.findViewById<View>(R.id.ljj)
        // Views not found are dropped here, so hideRoom touches only existing views and the list's
        // order follows the settings button, red dot, prompt order.
        panelViews = listOfNotNull(settingBtn, redDot, promptedPk)

        settingBtn?.setOnClickListener {
            // Disabling the button until the delayed post below re-enables it ignores repeated
            // taps within 600 ms.
            settingBtn.isClickable = false

            EventBus.post(TaggedValue(0x14006, null))

            // The reported event kind depends on whether the current room is the owner's room.
            val kind = if (isOwnerRoom())
                shiftDecode("tywlcvssq")
            else
                shiftDecode("pmzicvssq")

            StatsReporter.reportEvent(
                kind,
                shiftDecode("vssqcqsvicgpmgo")
            )

            settingBtn.postDelayed({ settingBtn.isClickable = true }, 600L)
        }

        // Both child coroutines run in the lifecycle scope, so they stop when the owner's
        // lifecycle is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            launch {
                val source1 = RedDotStore.redDotFlow
                val key1 = DanmakuDelegate.decode("qicxewo")
                val single = KeyFilterFlow(source1, key1)
                val source2 = RedDotStore.redDotFlow
                val key2 = DanmakuDelegate.decode("qicerglsvcxewo")
                val single2 = KeyFilterFlow(source2, key2)
                val flagFlow = viewModel!!.combinedFlag
                // combine emits only after each of the three flows has produced a value, then
                // again on every later change.
                val mergedFlow = combine(
                    flow = single,
                    flow2 = single2,
                    flow3 = flagFlow
                ) { redDot1, redDot2, needCheck ->
                    val obj = Logger.shared
                    val tag = DanmakuDelegate.decode("VssqFsxxsqQsviFxrGsrxvsppiv")
                    val builder = StringBuilder()
                    TextHelpers.appendFlags("wls{ qsvi vih hsx> xewo ", builder, redDot1, "0 qiwweki> ", needCheck)
                    LogHelpers.appendAndLog(" erglsvXewoA", builder, redDot2, obj, tag)
                    // The red dot shows if either store key is flagged or the combined view-model
                    // flag is set.
                    redDot1 || needCheck || redDot2
                }
                mergedFlow.collect { showFlag ->
                    redDot?.let {
                        AppUtils.setVisible(it, showFlag)
                    }
                }
            }
            launch {
                // Null room info or user id values are skipped, so the config below is built only
                // once both are present.
                val roomInfoFlow = viewModel!!.roomInfoLiveData.asFlow().filterNotNull()
                val userIdFlow = viewModel!!.userIdLiveData.asFlow().filterNotNull()
                val themeModeFlow = ThemeState.darkModeFlow
                // Identical consecutive configs are dropped, so the flag list is not rebuilt for
                // repeated emissions.
                val combineFlow4 = combine(
                    roomInfoFlow,
                    userIdFlow,
                    themeModeFlow
                ) { roomInfo, ownerId, isDarkMode ->
                    ReportConfig(
                        roomInfo.roomType,
                        GarveFenHelper.isInterviewee(),
                        roomInfo.modeType,
                        isOwnerRoom(),
                        UserRepository.getUid() == ownerId,
                        roomInfo.switchConfig?.isShowRoomBackground() ?: false,
                        isDarkMode
                    )
                }.distinctUntilChanged()
                // collectLatest cancels the previous inner collection of canShowFlow whenever a
                // new config arrives, so only the current flag set drives the prompt.
                combineFlow4.collectLatest { reportConfig ->
                    val debugFlag = FeatureFlags.debugFlag
                    val chatFlag = FeatureFlags.chatFlag
                    val previewFlag = FeatureFlags.previewFlag
                    val tipAllowed = reportConfig.pinned
                    val roomType = reportConfig.limit
                    val isOwner = reportConfig.active
                    val interviewee = reportConfig.enabled
                    val roomMode = reportConfig.mode
                    val visible = reportConfig.visible
                    val muted = reportConfig.muted

                    // Flags whose states decide together whether the prompt is shown
                    val eligibleFlows = ArrayList<Flow<Boolean>>()
                    // Each branch collects the flag states for one room type; any other value
                    // leaves the list empty. For example, type 2 with an owner in MODE_VIDEO and
                    // visible and muted set gives five flows: preview, chat, video mode, debug and
                    // conditional.
                    when (roomType) {
                        0 -> {
                            eligibleFlows.add(previewFlag.state)
                            if (isOwner && interviewee) {
                                eligibleFlows.add(debugFlag.state)
                            }
                            if (isOwner) {
                                eligibleFlows.add(chatFlag.state)
                            }
                        }

                        1 -> {
                            eligibleFlows.add(previewFlag.state)
                            if (isOwner) {
                                eligibleFlows.add(chatFlag.state)
                            } else {
                                if (tipAllowed) {
                                    eligibleFlows.add(FeatureFlags.viewerFlag.state)
                                }
                            }

                            if (isOwner && interviewee) {
                                eligibleFlows.add(debugFlag.state)
                            }

                        }

                        2 -> {
                            eligibleFlows.add(previewFlag.state)
                            if (isOwner) {
                                eligibleFlows.add(chatFlag.state)
                                if (roomMode == RoomModeType.MODE_VIDEO.value) {
                                    eligibleFlows.add(FeatureFlags.videoModeFlag.state)
                                    eligibleFlows.add(debugFlag.state)
                                }
                            } else {
                                if (tipAllowed) {
                                    eligibleFlows.add(FeatureFlags.viewerFlag.state)
                                }
                            }
                            if (visible && muted) {
                                eligibleFlows.add(FeatureFlags.conditionalFlag.state)
                            }

                        }
                    }

                    // With no eligible flags the prompt is hidden by a single false value.
                    val canShowFlow = if (eligibleFlows.isEmpty()) {
                        flowOf(false)
                    } else {
                        CombinedFlow(eligibleFlows.toTypedArray())
                    }

                    // This collection runs until collectLatest cancels it for the next config.
                    canShowFlow.collect {
                        promptedPk.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    /** Hides the panel's views (true) or shows the settings button again (false). */
    fun hideRoom(hide: Boolean) {
        // Hiding affects every found view, but un-hiding restores only the first, which is the
        // settings button whenever it was found.
        if (hide) {
            panelViews.forEach { it.visibility = View.GONE }
        } else {
            panelViews.firstOrNull()?.visibility = View.VISIBLE
        }
    }

    override fun onRelease() {

    }

    // Shifts each printable ASCII character back by four places within the 33..126 range.
    private fun shiftDecode(encoded: String): String {
        // Characters outside 33..127 are copied unchanged.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Subtracting 37, taking the remainder modulo 94 and adding 33 moves a code back
                // four places. For example 40 becomes 36, while 33 gives -4, wraps to 90 and
                // becomes 123.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
