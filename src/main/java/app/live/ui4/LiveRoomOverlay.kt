/*
 * Room layer that decides at init whether it is enabled, from the room type and AgoraVideoConfig,
 * and logs that choice. On release, and only while firstShow is set, it logs whether the room
 * counts as a repeated call. When enabled, it also logs and sends two named report signals tagged
 * with the room type. On resume it replays the current room info into onRoomInfo on the owner's
 * lifecycle scope.
 */
package app.live.ui4

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.account.BuilderUtil
import textformat.FlagLogger
import app.defaults2.DefaultValues
import app.live.room.LiveRoomBase
import app.report2.ReportSender
import androidx.lifecycle.lifecycleScope
import app.strings.StringTable
import kotlinx.coroutines.launch
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.lazy.CommonUtils
import video.AgoraVideoConfig
import cover.FaceBeautyEvent
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.account.ExtractorLogHelper
import logging.RdLog
import org.greenrobot.eventbus.ThreadMode
import app.core2.TrackingState

@Subscribable
class LiveRoomOverlay(
    liveRoomRoot: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    var roomType: String?,
    layoutFlags: Int,
) : LiveRoomBase(
    liveRoomRoot, lifecycleOwner, layoutFlags and 0x10 != 0
) {
    /**
     * Set only in onInitData and read in onRelease to decide whether the two report signals are
     * sent.
     */
    var enabled: Boolean = false
    var firstShow = true

    override fun onInitData() {
        //是否可用
        enabled = if (roomType == "in_lives" ||
            roomType == "before_live" ||
            roomType == "video_party"
        ) {
            // These three room types use the recording switch; every other type, including null,
            // uses the video switch.
            AgoraVideoConfig.isRecordingEnabled()
        } else {
            AgoraVideoConfig.isVideoEnabled()
        }
        val tag = StringTable.decode("hu1JegiFieyx}Gsrxvsppiv")
        val builder = StringBuilder()
        builder.append(StringTable.decode("mwJegiFieyx}IrefpiA"))
        BuilderUtil.appendFlag(builder, enabled, "\uff0cjvsqA")
        // Hands the built text and the room type to the logger under the same tag that onRelease
        // uses.
        FlagLogger.appendAndLog(builder, roomType, tag)
    }

    override fun bindView(rootView: View) {}

    override fun onRelease() {
        val tag = StringTable.decode("hu1JegiFieyx}Gsrxvsppiv")
        FlagLogger.appendAndLog(
            StringBuilder().append(StringTable.decode("srHiwxvs} cirefpiVipiewiA")), firstShow, tag
        )
        if (firstShow) {
            val isCallRepeat =
                ((roomType == "call" && (CommonUtils.sharedIndex > 0 || TrackingState.InstanceHolder.get().paused.get()))
                        || (roomType == "private_room" && CommonUtils.sharedIndex > 0))
            ExtractorLogHelper.logWithFlag(
                "hu1vipiewi0mwGeppXsPmziA",
                StringBuilder(),
                isCallRepeat,
                StringTable.decode("hu1JegiFieyx}Gsrxvsppiv")
            )
            if (enabled) {
                RdLog.i(
                    StringTable.decode("hu1JegiFieyx}Gsrxvsppiv"),
                    StringTable.decode("weziFieyx}Wixxmrkw")
                )
                ReportSender.sendNamedSignal(
                    StringTable.decode("jegicfieyx}"),
                    DefaultValues.emptyText,
                    roomType ?: StringTable.decode("")
                )
                ReportSender.sendNamedSignal(
                    StringTable.decode("qeoicyt"),
                    DefaultValues.emptyLabel,
                    roomType ?: StringTable.decode("")
                )
            }
        }
    }

    override fun onPaused() {}

    override fun onResumed() {
        // Resuming re-runs onRoomInfo with the current room info on the owner's lifecycle scope.
        lifecycleOwner.lifecycleScope.launch {
            // When the LiveData holds no value yet, nothing is replayed.
            viewModel.roomInfoLiveData.value?.let { onRoomInfo(it) }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: FaceBeautyEvent) {
        throw NullPointerException()
    }

}
