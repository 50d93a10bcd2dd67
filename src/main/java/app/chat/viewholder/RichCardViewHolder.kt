/*
 * Renders a moment card in chat: a fixed-width clickable box with a rounded cover image, a title
 * line, a subtitle and an optional tag. inflateContentView wraps the inflated view in CardViews,
 * which finds the child views and rounds the background and cover once. bindContentView reads the
 * MomentItem's data, opens the extra link on a throttled click, loads the cover into the shared
 * imageTarget and builds the title. For "moment_comment" items the title arrives later: a level
 * icon is fetched first, then joined with the description and a formatted status into a colored
 * span string.
 */
package app.chat.viewholder

import app.activity.AppResources
import app.activity.ClickUtils
import app.activity.LevelConfigs
import logging.Logger
import app.utils.StringUtils
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.guide.ChatLinkOpener
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.message.MomentItem
import app.offline.GarveFenHelper
import app.strings.StringDecoder.decodeString
import app.text.span2.DrawableImageSpan
import com.bumptech.glide.Glide
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

/**
 * Both views and imageTarget belong to the instance and are reused on every bind of this holder.
 */
class RichCardViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    var views: CardViews? = null

    /**
     * With no root view, views stays null and every binding step that needs it is skipped.
     */
    override fun inflateContentView() {
        val targetView = this.view
        if (targetView != null) {
            views = CardViews(targetView)
        }
    }

    override fun getContentResId(): Int = R.layout.pfg

    /**
     * A message with no MomentItem attachment or no data leaves the views as they were.
     */
    override fun bindContentView() {
        val momentItem = this.message?.attachment as? MomentItem
        val messageInfo = momentItem?.getData()

        if (messageInfo != null) {
            Logger.d(decodeString("QwkZmi{LsphivQsqirx"), decodeString("fmrhGsrxirxZmi{ hexe ") + messageInfo)

            views?.let {
                val currentContext = context
                val cardViews = it

                // Fixes the card width at 267dp; -2 is the WRAP_CONTENT value, so the height
                // follows the content.
                setLayoutParams(
                    AppUtils.dpToPxFloat(267).toInt(),
                    -2,
                    cardViews.rootView
                )

                cardViews.rootView?.let { root ->
                    ClickUtils.setThrottledClickListener(root) { _ ->
                        runCatching {
                            // Only a non-blank extra is opened, and any exception from opening it
                            // is caught and logged with the link and the error.
                            messageInfo.extra?.takeUnless { StringUtils.isBlank(it) }?.let { data ->
                                ChatLinkOpener.openLink(currentContext, data)
                            }
                        }.exceptionOrNull()?.let { ex ->
                            Logger.d(
                                decodeString("QwkZmi{LsphivQsqirx"),
                                decodeString("nyqt pmro ") + messageInfo.extra +
                                    decodeString(" jempih ") + ex +
                                    decodeString("0 tpiewi gligo")
                            )
                        }
                    }
                }

                // Skips the load while the activity is finishing and clears the cover instead, so
                // no image is shown for a dead screen.
                cardViews.coverImage?.let { imageView ->
                    if (currentContext != null && !DeviceUtils.isActivityFinishing(currentContext)) {
                        // Loading into the one shared target means Glide drops the request from
                        // the previous bind of this holder.
                        Glide.with(imageView)
                            .asBitmap()
                            .load(messageInfo.author)
                            .into(imageTarget)
                    } else {
                        imageView.setImageBitmap(null)
                    }
                }

                val msgId = messageInfo.id
                if (msgId == "moment_comment") {
                    val subtitle = messageInfo.subtitle
                    // "user" items take their level from level; all other subtitles use rank.
                    val level = if (subtitle == "user") {
                        messageInfo.level
                    } else {
                        messageInfo.rank
                    }
                    // The three anchor subtitles use the primary icon set; all others use the
                    // secondary set.
                    val iconUrl = if (subtitle == "t_anchor" || subtitle == "c_anchor" || subtitle == "l_anchor") {
                        LevelConfigs.getPrimaryIconUrl(level)
                    } else {
                        LevelConfigs.getSecondaryIconUrl(level)
                    }
                    // Uses the application context when available, so the icon load is tied to the
                    // app rather than to the screen's context.
                    Glide.with(
                        GarveFenHelper.appContext ?: currentContext
                    ).`as`(Drawable::class.java)
                        .load(iconUrl)
                        .into(object : ImageTarget<Any>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            // Runs asynchronously, so the title stays as previously set until the
                            // icon arrives.
                            override fun onResourceReady(resource: Any?, transition: ImageTransition<in Any>?) {
                                val drawable = resource as Drawable
                                val spannable = SpannableStringBuilder(decodeString("."))
                                // Shrinks the icon to 90 percent of its intrinsic size, e.g. 40x40
                                // px becomes 36x36.
                                drawable.setBounds(
                                    0,
                                    0,
                                    (drawable.intrinsicWidth * 0.9f).toInt(),
                                    (drawable.intrinsicHeight * 0.9f).toInt()
                                )
                                // The image span covers only the last character of the starting
                                // text, so the icon is drawn in its place.
                                spannable.setSpan(
                                    DrawableImageSpan(drawable),
                                    spannable.length - 1,
                                    spannable.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannable.append(messageInfo.description)
                                val descLength = messageInfo.description?.length ?: 0
                                // The description is colored only when it is non-empty.
                                if (spannable.length - descLength < spannable.length && descLength > 0) {
                                    spannable.setSpan(
                                        ForegroundColorSpan(AppResources.getDimensionById(R.color.cvj)),
                                        spannable.length - descLength,
                                        spannable.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                // A null status is replaced by a decoded string before formatting
                                // into R.string.su7.
                                val statusText = messageInfo.status ?: decodeString("")
                                val formattedWarning = AppResources.getFormattedString(
                                    R.string.su7,
                                    statusText
                                )
                                spannable.append(decodeString(" "))
                                spannable.append(formattedWarning)
                                val warningLength = formattedWarning.length
                                // The color span covers exactly the formatted status text just
                                // appended at the end.
                                spannable.setSpan(
                                    ForegroundColorSpan(AppResources.getDimensionById(R.color.cp6)),
                                    spannable.length - warningLength,
                                    spannable.length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                cardViews.titleText?.text = spannable
                            }
                        })
                } else {
                    // Other item types show the status as plain text with no icon.
                    cardViews.titleText?.text = messageInfo.status
                }

                cardViews.subtitleText?.text = messageInfo.imageUrl
                // The tag shows only for "moment_comment" items and is hidden otherwise, which
                // also resets recycled rows.
                cardViews.tagText?.let { tv ->
                    AppUtils.setVisibleIf(tv, msgId == "moment_comment")
                }
            }
        }
    }

    /**
     * Target shared by every cover load of this holder; each callback checks the context first, so
     * a dead screen is never updated.
     */
    val imageTarget = object : ImageTarget<Any>() {
        // On failure the error drawable, possibly null, replaces the cover while the context is
        // still usable.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            if (!DeviceUtils.isContextUnavailable(context)) {
                views?.coverImage?.setImageDrawable(errorDrawable)
            }
        }

        override fun onResourceReady(resource: Any?, transition: ImageTransition<in Any>?) {
            val bitmap = resource as Bitmap
            if (DeviceUtils.isContextUnavailable(context)) return
            // Zero-sized bitmaps are ignored and the cover keeps its previous image.
            if (bitmap.width == 0 || bitmap.height == 0) return
            // Scales to a 46dp square without filtering, so non-square covers are stretched to
            // fit.
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                AppUtils.dpToPxInt(46),
                AppUtils.dpToPxInt(46),
                false
            )
            views?.coverImage?.setImageBitmap(scaled)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    override fun isShowHeadImage(): Boolean = true

    override fun isShowBubble(): Boolean = false

    /**
     * Finds the card's child views once per inflated view; any of them may be null if the id is
     * absent from the layout.
     */
    class CardViews(view: View) {
        val rootView: View? = view.findViewById(R.id.lyo)
        val titleText: TextView? = view.findViewById(R.id.ijy)
        val coverImage: ImageView? = view.findViewById(R.id.lb5)
        val subtitleText: TextView? = view.findViewById(R.id.imu)
        val tagText: TextView? = view.findViewById(R.id.isp)

        init {
            // Despite its name, color holds the 4dp corner radius shared by the background and the
            // cover clip.
            val color = AppUtils.dpToPxFloat(4)
            // RoundRectShape takes x and y radii for each of the four corners, so eight equal
            // values round every corner alike.
            val radii = FloatArray(8) { color }
            val shape = RoundRectShape(radii, null, null)
            val ctx = view.context
            if (ctx != null) {
                rootView?.let {
                    val drawable = ShapeDrawable(shape).apply {
                        paint.color = run {
                            val codes = intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)
                            for (code in codes) {
                                if (62 == code) return@run ctx.getColor(R.color.crn)
                            }
                            ctx.getColor(R.color.cwp)
                        }
                    }
                    it.background = drawable
                }
                coverImage?.let {
                    // Clipping is set only for a positive radius; getOutline reads the view's
                    // current size, so the clip follows later layout changes.
                    if (!(color <= 0f)) {
                        it.outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View?, outline: Outline?) {
                                view?.let { v ->
                                    outline?.setRoundRect(0, 0, v.width, v.height, color)
                                }
                            }
                        }
                        // Without clipToOutline the outline only shapes the shadow and does not
                        // clip the image.
                        it.clipToOutline = true
                    }
                }
            }
        }
    }
}
