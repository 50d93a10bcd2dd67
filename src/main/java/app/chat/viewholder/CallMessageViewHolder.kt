/*
 * Binds a chat row for a call-record attachment. The base class inflates the layout named by
 * getContentResId, then inflateContentView caches the icon, text, four frame views and bubble, and
 * bindContentView styles them by message direction and fills the duration text. That text comes
 * from a service-supplied duration, a duration cached in the message's local extension, or
 * getCallStatusText, which maps the attachment reason to a string resource. When a flagged message
 * has no cached duration, a background coroutine fetches the call log, throttled per message uuid
 * through timestamps held in MessageHelper.
 */
package app.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import logging.Logger
import app.bootstrap2.AppConfig
import app.bootstrap2.CallType
import app.call.message.FetchLogCoroutine
import app.call.message.MessageHelper
import app.message.CallMessage
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.uinfo.ImUserExtInfo
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    /**
     * These views are assigned only in inflateContentView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callIcon: ImageView
    lateinit var durationText: TextView
    lateinit var chatFrameTop: ImageView
    lateinit var chatFrameBottom: ImageView
    lateinit var chatFrameStart: ImageView
    lateinit var chatFrameEnd: ImageView
    lateinit var bubbleLayout: LinearLayout

    override fun getContentResId(): Int {
        return R.layout.pff
    }

    override fun inflateContentView() {
        callIcon = findViewById(R.id.ls5)
        durationText = findViewById(R.id.ls_)
        chatFrameTop = findViewById(R.id.fmt)
        chatFrameBottom = findViewById(R.id.fmn)
        chatFrameStart = findViewById(R.id.fmu)
        chatFrameEnd = findViewById(R.id.fmo)
        bubbleLayout = findViewById(R.id.ls4)
    }

    override fun setHeadImageView() {
        // The cast throws if the attachment is not a CallMessage. For non-service calls the
        // message's sender is overwritten with the attachment account before the base class draws
        // the avatar, which changes the message object itself.
        val attachment = message.attachment as CallMessage
        if (attachment.isFromService.not()) {
            val info = attachment.account
            if (info != null) {
                message.setFromAccount(info)
            }
        }
        super.setHeadImageView()
    }

    override fun bindContentView() {
        // This guard must come before the cast below, because casting null to the non-null
        // CallMessage type throws.
        if (message.attachment == null) {
            return
        }
        val attachment = message.attachment as CallMessage
        val callType = attachment.callExtraInfo.callType
        if (isReceivedMessage) {
            // frame
            val isFrame = ImUserExtInfo.friendChatFrame?.canWear() ?: false
            if (callType == CallType.AUDIO) {
                callIcon.setImageResource(if (isFrame) R.drawable.dj5 else R.drawable.dj4)
            } else {
                callIcon.setImageResource(if (isFrame) R.drawable.dja else R.drawable.dj_)
            }
            // txt
            if (isFrame) {
                durationText.setTextColor(durationText.resources.getColor(R.color.gqn, null))
            } else {
                durationText.setTextColor(
                    durationText.resources.getColor(
                        NimUIKitImpl.getOptions().messageLeftTxtColor,
                        null
                    )
                )
            }

            // Bubble
            setChatFrameRsc(
                bubbleLayout,
                chatFrameTop,
                chatFrameBottom,
                chatFrameStart,
                chatFrameEnd,
                ImUserExtInfo.friendChatFrame,
                NimUIKitImpl.getOptions().messageLeftBackground,
                null
            )
        } else {
            // Sent messages use the same icons as framed received ones, whatever the user's own
            // frame.
            if (callType == CallType.AUDIO) {
                callIcon.setImageResource(R.drawable.dj5)
            } else {
                callIcon.setImageResource(R.drawable.dja)
            }
            //txt
            durationText.setTextColor(durationText.resources.getColor(NimUIKitImpl.getOptions().messageRightTxtColor, null))

            //Bubble
            setChatFrameRsc(
                bubbleLayout,
                chatFrameTop,
                chatFrameBottom,
                chatFrameStart,
                chatFrameEnd,
                ImUserExtInfo.mineChatFrame,
                NimUIKitImpl.getOptions().messageRightBackground,
                null
            )
        }

        // A service duration of zero or less falls through to the local-extension checks.
        if (attachment.isFromService && attachment.duration > 0) {
            durationText.setText(TimeUtil.secToTime(attachment.duration))
        } else if (message.localExtension == null) {
            durationText.setText(getCallStatusText())
        } else if (message.localExtension[ReviewConfig.decode("wls{c{emx")] == true) {
            val localDuration = message.localExtension[ReviewConfig.decode("jm|chyvexmsr")]
            // Only an Int is used directly, so any other stored type takes the fetch path below.
            if (localDuration is Int) {
                durationText.setText(TimeUtil.secToTime(localDuration))
            } else {
                val now = TimeUtil.currentTimeMillis()
                // A message with no recorded time counts as 0, so its first bind passes the check.
                // For example, a record at 100000 ms and now at 150000 gives 50000, so no fetch;
                // at 170000 the gap is 70000 and a fetch starts.
                val recordTime = MessageHelper.timestamps[message.uuid] ?: 0L
                // Fetch the call log again at most once a minute per message
                if (now - recordTime > 60 * 1000) {
                    val uuid = message.uuid
                    val roomInfo = attachment.roomInfo
                    val channelId = roomInfo?.channelId
                    if (channelId != null) {
                        // Recording before launching keeps repeated binds from starting duplicate
                        // fetches; without a channelId nothing is recorded, so the next bind
                        // checks again.
                        MessageHelper.recordTimestamp(uuid)
                        GlobalScope.launch {
                            FetchLogCoroutine(channelId, uuid).run()
                        }
                    }
                }
                // This bind shows the status text while the fetch runs.
                durationText.setText(getCallStatusText())
            }

        } else {
            durationText.setText(getCallStatusText())
        }

        // Call rows never show the send spinner or the failure button.
        progressBar.visibility = View.GONE
        alertButton.visibility = View.GONE


        // 通话中断消息提示
        tvMessageItemTip?.let {
            // Only received calls with reason "cancel" get a tip; every other case clears the
            // text.
            val tipContent = if (isReceivedMessage && attachment.reason == "cancel") {
                AppConfig.stringSetting
            } else {
                ""
            }
            it.setText(tipContent)
        }
        tvMessageItemTip?.run {
           // Visibility is only raised here; empty text leaves whatever visibility the view
           // already had.
           if (text?.toString()?.isNullOrEmpty() == false) {
               visibility = View.VISIBLE
           }
        }
    }

    fun getCallStatusText() :String {
        val attachment = message.attachment as CallMessage
        ReviewConfig.decode("")
        val reason = attachment.reason ?: ""
        // A null reason becomes an empty string and, like any unmatched reason, falls to the debug
        // log and the default string; two cases share the same resource.
        when (reason) {
            ReviewConfig.decode("xmqicsyx") -> return context.getString(R.string.spr)
            ReviewConfig.decode("tlsricgepp") -> return context.getString(R.string.spu)
            ReviewConfig.decode("gergip") -> return context.getString(R.string.spt)
            ReviewConfig.decode("lerkyt") -> return context.getString(R.string.spu)
            ReviewConfig.decode("vinigx") -> return context.getString(R.string.spx)
            ReviewConfig.decode("fyw}") -> return context.getString(R.string.spn)
        }
        Logger.d(
            ReviewConfig.decode("kixJm|ihGeppXmqiXi|x"), ReviewConfig.decode("viewsrA") + attachment.reason
        )
        return context.getString(R.string.spo)
    }

    /**
     * This direction decides which styling branch bindContentView takes.
     */
    override fun isReceivedMessage(): Boolean {
        return MessageHelper.isIncomingMessage(message)
    }
}
