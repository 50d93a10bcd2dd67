/*
 * Shows a message with a pending, transferred or cancelled look chosen from its attach status.
 * Before choosing the look, it marks a ReferenceMessage cancelled once its expiry time in seconds
 * has passed. Clicking a pending message sends through GiftSendController. Its callback then marks
 * the message transferred, saves the status, posts the new and original messages as a pair, logs
 * analytics and launches a refresh coroutine. The lateinit views are set in inflateContentView and
 * must exist before bind or click.
 */
package app.chat.viewholder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api5.MessagePair
import app.call.message.MessageHelper
import app.call.message.RefreshSpecieCoroutine
import app.dialog3.GiftSendController
import app.di.FlagHelpers
import app.message.ReferenceMessage
import app.screen.ScreenMetrics
import app.utils.AppScope
import app.utils.Coroutines
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import eventbus.EventBus

class FileTransferViewHolder(
    adapter: BaseMultiItemFetchLoadAdapter<*, *>
) : MsgViewHolderBase(adapter) {

    lateinit var container: LinearLayout
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView

    override fun bindContentView() {
        val attachment = message.attachment
        if (attachment is ReferenceMessage) {
            // expireTime is compared in seconds. A missing value counts as 0, so such a message is
            // always treated as expired.
            val expireTime = attachment.expireTime ?: 0L
            val currentTime = System.currentTimeMillis() / 1000
            // With an expireTime of 1000, a current time of 1001 cancels the message, while an
            // equal time does not.
            if (currentTime - expireTime > 0) {
                message.setAttachStatus(AttachStatusEnum.cancel)
                // The cancel is saved before the when below, so this same bind already renders the
                // cancelled look.
                MessageHelper.msgService?.updateIMMessageStatus(message)
            }
        }

        // Any other status sets nothing, leaving the backgrounds, icon and text from the previous
        // bind.
        when (message.attachStatus) {
            AttachStatusEnum.def -> {
                container.setBackgroundResource(R.drawable.h86)
                statusIcon.setImageResource(R.drawable.h87)
                statusText.setText(R.string.n3y)
            }
            AttachStatusEnum.transferred -> {
                container.setBackgroundResource(R.drawable.h83)
                statusIcon.setImageResource(R.drawable.h84)
                statusText.setText(R.string.n3v)
            }
            AttachStatusEnum.cancel -> {
                container.setBackgroundResource(R.drawable.h83)
                statusIcon.setImageResource(R.drawable.h8_)
                statusText.setText(R.string.n31)
            }
            else -> {}
        }

        // Padding is reapplied on every bind, with each dp value converted by ScreenMetrics.
        container.setPadding(
            ScreenMetrics.dpToPx(15f),
            ScreenMetrics.dpToPx(8f),
            ScreenMetrics.dpToPx(10f),
            ScreenMetrics.dpToPx(8f)
        )
    }

    override fun getContentResId(): Int = R.layout.pfm

    override fun inflateContentView() {
        container = findViewById(R.id.o4f)
        statusText = findViewById(R.id.ijy)
        statusIcon = findViewById(R.id.llz)
    }

    override fun onItemClick() {
        // Only a pending message reacts to a click. Transferred and cancelled ones ignore it.
        if (message.attachStatus == AttachStatusEnum.def) {
            val ctx = context
            // All state changes happen inside the completion callback, so nothing changes if the
            // callback is never invoked.
            GiftSendController.instance.send(ctx, R.string.syx, message.fromAccount) { newMessage ->
                message.setAttachStatus(AttachStatusEnum.transferred)
                MessageHelper.msgService?.updateIMMessageStatus(message)
                // The new message and the original are posted as one pair.
                EventBus.post(MessagePair(newMessage, message))

                val referenceMsg = message.attachment as ReferenceMessage?

                FlagHelpers.DefaultFlags.applyFlag(
                    AnalyticsTracker(decodeRotated("temhcqwkcvitp}")),
                    false,
                    3
                )

                // The refresh coroutine is launched only when the attachment exists and has a
                // refId.
                if (referenceMsg != null) {
                    val refId = referenceMsg.refId
                    if (refId != null) {
                        val fromAccount = message.fromAccount
                        Coroutines.launch(
                            AppScope.instance,
                            null,
                            null,
                            RefreshSpecieCoroutine(fromAccount, refId, null),
                            3
                        )
                    }
                }
            }
        }
    }

    // Undoes the character rotation applied to embedded string literals.
    private fun decodeRotated(encoded: String): String {
        // Uses the same rotation as the card holder. Each code from 33 to 127 moves down by 4 and
        // wraps within 94 codes, so 40 becomes 36 and 33 becomes 123.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

}
