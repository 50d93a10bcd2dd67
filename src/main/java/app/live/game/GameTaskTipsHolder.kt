/*
 * Shows a task-tips banner in a live room whenever a TaskRecord arrives on the event bus, and
 * hides it again after a delay through a weakly held handler message. Each new record resets that
 * delay, so the banner stays visible for eight seconds after the latest record. Tapping the banner
 * resolves a GiftController and asks it to show a gift tip for the current room. Releasing the
 * holder drops any pending hide message.
 */
package app.live.game

import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner as ue
import app.activity.AppResources
import app.activity.ClickUtils
import logging.Logger
import app.gift6.GiftController
import app.live.model2.TaskRecord
import app.live.room.LiveRoomBase
import app.strings.ReviewConfig
import app.text.MessageText
import app.handler.WeakHandler
import app.ui6.ViewUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY

@Subscribable
class GameTaskTipsHolder(itemView: View, owner: ue) : LiveRoomBase(itemView, owner, true) {

    private var taskTipsLayout: ConstraintLayout? = null
    private var tipsText: TextView? = null

    /**
     * Only MSG_GONE_ANCHOR_TIPS hides the layout; messages with any other what value are ignored.
     */
    private val handler: WeakHandler<GameTaskTipsHolder> = WeakHandler({ message ->
        if (message.what == MSG_GONE_ANCHOR_TIPS) {
            ViewUtils.setGone(taskTipsLayout)
        }
    }, this)

    override fun onInitData() {
    }

    override fun bindView(view: View) {
        taskTipsLayout = view.findViewById(R.id.i64)
        tipsText = view.findViewById(R.id.i4r)
        val closeIcon = view.findViewById<ImageView>(R.id.i4o)

        // Throttled so repeated taps don't open several tips. If no GiftController can be
        // resolved, the click throws IllegalStateException.
        ClickUtils.setThrottledClickListener(taskTipsLayout) {
            val giftController = RalraTia.RalraTiaCompanion.resolveInstance(GiftController::class.java)
                ?: throw IllegalStateException(
                    MessageText.compose("Riih mqtp ", StringBuilder(), GiftController::class.java, " mrxivjegi")
                        .toString()
                )
            giftController.showGiftTip(
                host,
                viewModel.modeLabel,
                viewModel.getRoomTitle()
            )
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun onRelease() {
        // Clears pending messages so a scheduled hide can't touch the views after release.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Bus delivery happens on the main thread, because this method changes view visibility and
     * text.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onPlayGameTaskTips(record: TaskRecord) {
        Logger.debug(
            ReviewConfig.decode("VssqTevx}KeqiXewoXmtwGsrxvsppiv"),
            ReviewConfig.decode("srTpe}KeqiXewoXmtw ") + record
        )

        ViewUtils.setVisible(taskTipsLayout)
        tipsText?.text = AppResources.getFormattedString(
            R.string.ncn,
            record.taskName ?: ReviewConfig.decode("")
        )

        // Dropping the pending hide before re-sending restarts the countdown. A second record
        // arriving 5 s after the first keeps the banner up for 13 s in total.
        handler.removeMessages(MSG_GONE_ANCHOR_TIPS)
        val message = Message()
        message.what = MSG_GONE_ANCHOR_TIPS
        handler.sendMessageDelayed(message, GONE_TIPS_DELAY_TIME)
    }

    companion object {
        private const val MSG_GONE_ANCHOR_TIPS = 100
        /**
         * 8 * 1000 = 8000 ms, the time the banner stays visible after the latest record.
         */
        private const val GONE_TIPS_DELAY_TIME: Long = 8 * 1000
    }
}
