package com.syradex.lite.vibe.app.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.image3.ImageLoader
import app.live.model2.MaskState
import app.livedata.BooleanValue
import app.livedata.StringValue
import com.syradex.lite.vibe.app.R

/**
 * The cover over one side of a PK video (PkRoomPanel's local and remote sides, layout p9q): the
 * anchor's avatar with a connecting indicator while the stream connects, the avatar with a message
 * when the anchor has left, and nothing while live. The state is also held as live values, which
 * the mask's data binding (PlayMaskBinding) reads.
 */
class PKPlayMaskingLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val showAnchorLeave = BooleanValue(false)
    val showConnecting = BooleanValue(false)
    val tipsTextLive = StringValue("")

    private val avatarView = ImageView(context)
    private val connectingView = ProgressBar(context)
    private val tipsView = TextView(context)

    init {
        avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(connectingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        tipsView.setTextColor(Color.WHITE)
        tipsView.gravity = Gravity.CENTER
        tipsView.setShadowLayer(2f, 0f, 1f, Color.BLACK)
        addView(tipsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        showState(MaskState.LIVING)
    }

    /** Shows state over the anchor's avatar (none for LIVING). */
    fun showState(state: MaskState, avatarUrl: String? = null) {
        showStateWithMessage(state, avatarUrl, "")
    }

    /** Shows state over the anchor's avatar, with message under ANCHOR_LEAVE. */
    fun showStateWithMessage(state: MaskState, avatarUrl: String?, message: String?) {
        val leave = state == MaskState.ANCHOR_LEAVE
        val connecting = state == MaskState.CONNECTING
        showAnchorLeave.setValue(leave)
        showConnecting.setValue(connecting)
        val tips = if (leave) message.orEmpty() else ""
        tipsTextLive.setValue(tips)
        visibility = if (state == MaskState.LIVING) View.GONE else View.VISIBLE
        connectingView.visibility = if (connecting) View.VISIBLE else View.GONE
        tipsView.visibility = if (leave) View.VISIBLE else View.GONE
        tipsView.text = tips
        if (state != MaskState.LIVING && !avatarUrl.isNullOrEmpty()) {
            ImageLoader.loadUrlWithPlaceholder(context, avatarView, avatarUrl, placeholderRes = R.mipmap.px5)
        }
    }
}
