/*
 * Shows a notification banner that slides down from the top of an Activity and fills one of
 * several layouts depending on the mode of a PanelOptions. applyBusinessData is the entry point:
 * it stores the data in currentData, hides or detaches the views of other modes, hands off to one
 * per-mode setter, then slides the view in with the shared ObjectAnimator and posts
 * autoHideRunnable. Per-mode views are built lazily, either by inflating a ViewStub or by wrapping
 * a layout with createCard, and are cached in fields so later calls reuse them. While shown, a
 * vertical swipe of more than 40 pixels slides it out and a tap launches the Intent passed in. The
 * swipe, the launching tap, a new applyBusinessData call and detaching each remove the pending
 * hide.
 */
package com.syradex.lite.vibe.app.internal.widget

import ConfigRegistry.AutoHideRunnable
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import analytics.AnalyticsTracker
import app.activity.ClickUtils
import app.activity.GradientBitmaps
import logging.Logger
import app.activity.SoundManager
import app.bitmap.CropTransform
import app.codec.StringCodec as StringDecoder
import app.core3.AppApplication
import eventparams.TrackerParams as EventParams
import app.fragment.AppEntry
import app.fragment.AppUtils
import app.guide.ChatTextStyler
import app.image2.RoundedCornersTransform
import app.image3.ImageLoader
import app.imageopts.LoadOptions
import app.message.attachment.ChatAttachment
import app.message.attachment.CodeLevelPair
import app.message.attachment.CommonPushAttachment
import app.message.attachment.GameCenterAttachment
import app.message.attachment.MessageAttachment
import app.message.attachment.ProfileRecord
import app.message.attachment.RecoLiveAttachment
import app.model8.NotificationType2
import app.model8.PanelOptions
import app.notification.NotificationClickAction
import app.notification.ScreenDensityProvider
import app.notification.SlideAnimatorFactory
import analytics.AnalyticsTracker as TrackEvent
import app.ui6.ViewUtils
import com.bumptech.glide.Glide
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.thirdlib.nimsdk.broadcast.NimNotificationBroadcast
import kotlin.math.abs

/**
 * 显示真正内容的视图
 */
class NotificationInnerView(act: Activity) : FrameLayoutWrapper(act) {
    /**
     * Raw screen X recorded on ACTION_DOWN alongside ty.
     */
    var tx = 0F

    /**
     * Raw screen Y recorded on ACTION_DOWN; MOVE and UP measure the vertical drag from it.
     */
    var ty = 0F

    /**
     * The six per-mode view fields each start null, are filled the first time their mode is shown,
     * and are then reused. applyBusinessData removes the card ones (recommendLiveView,
     * recommendGameView, deeplinkView) and resets them to null when a different mode arrives,
     * while the ViewStub ones are only hidden.
     */
    private var superWinView: View? = null

    private var summonBellView: View? = null

    private var momentView: View? = null

    private var recommendLiveView: View? = null

    private var recommendGameView: View? = null

    private var deeplinkView: View? = null

    /**
     * Turns on swipe handling in onTouchEvent. It is set true at the end of applyBusinessData and
     * cleared when a swipe dismisses the banner or autoHide runs.
     */
    private var dragging = false

    /**
     * Last data passed to applyBusinessData. isAnchorOnlineSummon reads it, so it must be set
     * before any setter runs.
     */
    private var currentData: PanelOptions? = null

    private val SLIDE_DURATION = 250L

    /**
     * 5500 ms on screen for most modes.
     */
    private val autoHideDelay = 2750L * 2

    /**
     * 8000 ms on screen, used for RECOMMEND_LIVE and ANCHOR_LIVE.
     */
    private val liveHideDelay = 4000L * 2

    /**
     * Built with shiftDecode once per instance and used as the Logger tag.
     */
    private val logTag = shiftDecode("RsxmjmgexmsrMrrivZmi{")

    /**
     * Resolved once on first use. The slide-in ends at this resting translationY, and drag offsets
     * are applied relative to it.
     */
    private val statusBarHeight: Float by lazy(ScreenDensityProvider(this))

    private val translateAnimLazy = lazy(SlideAnimatorFactory(this))

    /**
     * One animator serves both slide-in and slide-out. Each start is therefore preceded by cancel
     * or an isRunning check, and by setFloatValues with the new endpoints.
     */
    private val tsAnim: ObjectAnimator by translateAnimLazy

    /**
     * Posted with a delay by applyBusinessData. It is removed on detach, on swipe dismissal, on a
     * launching tap and at the start of each new applyBusinessData.
     */
    private val autoHideRunnable = AutoHideRunnable(this, 3)

    /**
     * Holds the shared layout that setCommonInfo fills; it is hidden for modes that have their own
     * view.
     */
    private val containerView: View?

    init {
        // The root layout is inflated without a parent and added with width MATCH_PARENT (-1) and
        // height WRAP_CONTENT (-2).
        val view = inflate(context, R.layout.pu1, null)
        addView(view, FrameLayout.LayoutParams(-1, -2))

        containerView = findViewById<View>(R.id.ful)
    }

    /**
     * Fills the shared layout for the remaining modes. Views are reused between calls, so anything
     * left untouched keeps the value from the previous notification. roomTitle2 keeps its text
     * when detail is null, and modes outside the two groups below change no tag visibility or
     * colors.
     */
    private fun setCommonInfo(data: PanelOptions) {
        val roomTitle = findViewById<TextView>(R.id.o6q)
        val roomTitle2 = findViewById<TextView>(R.id.o2i)
        val avatar = findViewById<ImageView>(R.id.lj_)
        val nickname = findViewById<TextView>(R.id.o6u)
        val avatarFrame = findViewById<ImageView>(R.id.lje)
        val inavOnline = findViewById<ImageView>(R.id.lkl)
        val liveCover = findViewById<ImageView>(R.id.ljl)
        val pushTag = findViewById<ImageView>(R.id.lpb)
        val anchorOnline = findViewById<ImageView>(R.id.lk3)
        val livingTag = findViewById<ImageView>(R.id.lpg)
        val pushWeChat = findViewById<TextView>(R.id.o3d)
        val dot = findViewById<View>(R.id.liu)

        roomTitle.text = data.summary
        if (data.detail != null) roomTitle2.text = data.detail
        val count = data.count
        val avatarUrl = data.title
        // A non-null count is used as a drawable resource id and wins over the URL in title. With
        // both null, the avatar is left as it was and the frame is not loaded.
        if (count != null) {
            avatar.setImageResource(count)
        } else if (avatarUrl != null) {
            // Chatroom recommendations show a square avatar with 8dp corners, and every other mode
            // shows a circle. The frame image behind it is always loaded from the same URL with
            // 12dp corners.
            if (data.mode == NotificationType2.RECOMMEND_CHATROOM)
                ImageLoader.loadRoundImage(context, avatar, avatarUrl, 8F)
            else
                ImageLoader.loadCircleImage(context, avatar, avatarUrl)
            ImageLoader.loadRoundImage(context, avatarFrame, avatarUrl, 12F)
        }
        // The text is a string resource followed by a fixed suffix passed through shiftDecode. The
        // leading space and the middle dot lie outside 33..127, so they are copied unchanged.
        nickname.text = ChatTextStyler.getStringById(R.string.m0z) + shiftDecode(" \u00b7 rs{")
        dot.visibility = if (data.mode == NotificationType2.RECOMMEND_CHATROOM) View.VISIBLE else View.GONE
        when (data.mode) {
            // For live-related modes, the online icon shows only for ANCHOR_ONLINE and the live
            // tag only for ANCHOR_LIVE. The frame, online badge and cover are shown, while the
            // push tag and text label are hidden.
            NotificationType2.RECOMMEND_CHATROOM,
            NotificationType2.ANCHOR_LIVE,
            NotificationType2.ANCHOR_ONLINE,
            NotificationType2.RECOMMEND_ANCHOR
            -> {
                anchorOnline.visibility = if (data.mode == NotificationType2.ANCHOR_ONLINE) View.VISIBLE else View.GONE
                livingTag.visibility = if (data.mode == NotificationType2.ANCHOR_LIVE) View.VISIBLE else View.GONE
                pushWeChat.visibility = View.GONE
                avatarFrame.visibility = View.VISIBLE
                inavOnline.visibility = View.VISIBLE

                pushTag.visibility = View.GONE
                liveCover.visibility = View.VISIBLE
                roomTitle.setTextColor(resources.getColor(R.color.gqn, null))
                nickname.setTextColor(resources.getColor(R.color.gqn, null))
                roomTitle2.setTextColor(resources.getColor(R.color.crv, null))
                // Chatroom drops the avatar background and uses its own badge and cover
                // backgrounds; the other three live modes share one set.
                when (data.mode) {
                    NotificationType2.RECOMMEND_CHATROOM -> {
                        avatar.setBackgroundResource(0)
                        inavOnline.setBackgroundResource(R.drawable.drs)
                        liveCover.setBackgroundResource(R.drawable.drx)
                    }

                    else -> {
                        avatar.setBackgroundResource(R.drawable.hc6)
                        inavOnline.setBackgroundResource(R.drawable.dx2)
                        liveCover.setBackgroundResource(R.drawable.dru)
                    }
                }
            }

            // For push-like modes, the cover is GONE, and the frame and badge are INVISIBLE so
            // they keep their layout space. The push tag and label are shown, with the label text
            // chosen by mode.
            NotificationType2.IM,
            NotificationType2.ANCHOR_RUSH_HOUR_PUSH,
            NotificationType2.ACTIVATION_REWARD,
            NotificationType2.SHARE_LIVE_ROOM,
            NotificationType2.VIP_CARD,
            NotificationType2.INTERACTIVE,
            NotificationType2.SIGN_IN
            -> {
                livingTag.visibility = View.GONE
                anchorOnline.visibility = View.VISIBLE
                pushTag.visibility = View.VISIBLE
                liveCover.visibility = View.GONE
                roomTitle.setTextColor(resources.getColor(R.color.cgr, null))
                nickname.setTextColor(resources.getColor(R.color.cgr, null))
                roomTitle2.setTextColor(resources.getColor(R.color.crf, null))

                avatarFrame.visibility = View.INVISIBLE
                inavOnline.visibility = View.INVISIBLE
                pushWeChat.visibility = View.VISIBLE

                when (data.mode) {
                    NotificationType2.SHARE_LIVE_ROOM -> pushWeChat.setText(R.string.sa5)
                    NotificationType2.SIGN_IN, NotificationType2.VIP_CARD -> pushWeChat.setText(R.string.s_x)
                    else -> pushWeChat.setText(R.string.nu1)
                }
            }

            else -> {}
        }

    }

    /**
     * Shows a COMMON_PUSH card. A cached card that has lost its parent is re-added; otherwise
     * createCard builds and attaches a new one, so no extra addView is needed. Content is filled
     * only for a CommonPushAttachment on a valid context, but the card is cached either way.
     */
    private fun setDeeplinkView(attachment: MessageAttachment) {
        val deeplinkView = if (this.deeplinkView != null) {
            if (this.deeplinkView!!.parent == null)
                addView(this.deeplinkView)
            this.deeplinkView!!
        } else createCard {
            inflate(context, R.layout.puz, null)
        }
        if (attachment is CommonPushAttachment && !AppEntry.isInvalidContext(context)) {
            deeplinkView.findViewById<TextView>(R.id.i1o)?.text = attachment.imageUrl
            deeplinkView.findViewById<TextView>(R.id.ijy)?.text = attachment.linkImageUrl

            deeplinkView.findViewById<ImageView>(R.id.lca)?.let {
                ImageLoader.loadImage(context, it, attachment.title)
            }
            // Priority 1 loads the subtitle URL as is. Priority 2 loads it at 66x66dp through
            // CropTransform and a RoundedCornersTransform built from 12dp, 1dp and color cr1. Any
            // other value leaves the cover untouched.
            deeplinkView.findViewById<ImageView>(R.id.lb5)?.let { cover ->
                when (attachment.priority) {
                    1 -> ImageLoader.loadImage(context, cover, attachment.subtitle)
                    2 -> {
                        val color = context.getColor(R.color.cr1)
                        val corners = RoundedCornersTransform(AppUtils.dipToPx(12F), AppUtils.dipToPx(1F), color)
                        val options = LoadOptions().withTransforms(CropTransform(), corners)
                        Glide.with(context).load(attachment.subtitle)
                            .override(AppUtils.dipToPxInt(66), AppUtils.dipToPxInt(66))
                            .apply(options).into(cover)
                    }
                }
            }
            // Null tags or weights become empty inputs. When createGradientBitmap returns null,
            // the image at l9t keeps whatever it showed before.
            val emptyColors = GradientBitmaps.createGradientBitmap(attachment.tags ?: emptyList(), attachment.weights?.toFloatArray() ?: floatArrayOf())
            if (emptyColors != null) {
                val imageDrawable = BitmapDrawable(context.resources, emptyColors)
                deeplinkView.findViewById<ImageView>(R.id.l9t).setImageDrawable(imageDrawable)
            }
        }
        this.deeplinkView = deeplinkView
    }

    /**
     * Inflates the moment ViewStub only the first time. A ViewStub can be inflated once and then
     * leaves the hierarchy, so the cached field is the handle for later calls. Fields are filled
     * only for a ProfileRecord, yet the view is made visible regardless.
     */
    private fun setMomentInfo(data: MessageAttachment) {
        val momentView = if (this.momentView != null) this.momentView
        else findViewById<ViewStub>(R.id.o5t)?.inflate()
        if (data is ProfileRecord) {
            momentView?.findViewById<TextView>(R.id.tvName)?.text = data.firstName
            momentView?.findViewById<TextView>(R.id.ijy)?.text = data.lastName
            momentView?.findViewById<ImageView>(R.id.lb5)?.let {
                ImageLoader.loadRoundImage(context, it, data.phone, 12F)
            }
            momentView?.findViewById<ImageView>(R.id.ivAvatar)?.let {
                ImageLoader.loadCircleImage(context, it, data.address, placeholder = R.mipmap.px5)
            }
        }
        this.momentView = momentView
        momentView?.visibility = View.VISIBLE
    }

    /**
     * Uses the same reuse pattern as setDeeplinkView for the RECOMMEND_GAME card. The cover goes
     * through Glide only while the context is valid, since Glide.with rejects a destroyed
     * Activity. The second image uses ImageLoader without that check.
     */
    private fun setRecommendGame(data: MessageAttachment) {
        val recGame = if (recommendGameView != null) {
            if (recommendGameView!!.parent == null)
                addView(recommendGameView)
            recommendGameView!!
        } else createCard {
            inflate(context, R.layout.puw, null)
        }
        if (data is GameCenterAttachment) {
            recGame.findViewById<TextView>(R.id.i1o)?.text = data.linkUrl
            recGame.findViewById<TextView>(R.id.ijy)?.text = data.imageUrl
            recGame.findViewById<ImageView>(R.id.lb5)?.let { cover ->
                if (!AppEntry.isInvalidContext(context)) {
                    val color = context.getColor(R.color.cr1)
                    val corners = RoundedCornersTransform(AppUtils.dipToPx(12F), AppUtils.dipToPx(1F), color)
                    val options = LoadOptions().withTransforms(CropTransform(), corners)
                    Glide.with(context).load(data.title).apply(options).into(cover)
                }
            }
            recGame.findViewById<ImageView>(R.id.lfy)?.let {
                ImageLoader.loadImage(it.context, it, data.message)
            }
        }
        recommendGameView = recGame
    }

    /**
     * Uses the same pattern for the RECOMMEND_LIVE card, filled only for a RecoLiveAttachment. The
     * cover gets crop and rounded corners as in setRecommendGame, and two further images load from
     * badge and liveId.
     */
    private fun setRecommendLive(data: MessageAttachment) {
        val recLive = if (recommendLiveView != null) {
            if (recommendLiveView!!.parent == null)
                addView(recommendLiveView)
            recommendLiveView!!
        } else createCard {
            inflate(context, R.layout.pr6, null)
        }
        if (data is RecoLiveAttachment) {
            recLive.findViewById<TextView>(R.id.i1o)?.text = data.linkUrl
            recLive.findViewById<TextView>(R.id.ijy)?.text = data.coverUrl
            recLive.findViewById<ImageView>(R.id.lb5)?.let { cover ->
                if (!AppEntry.isInvalidContext(context)) {
                    val color = context.getColor(R.color.cr1)
                    val corners = RoundedCornersTransform(AppUtils.dipToPx(12F), AppUtils.dipToPx(1F), color)
                    val options = LoadOptions().withTransforms(CropTransform(), corners)
                    Glide.with(context).load(data.title).apply(options).into(cover)
                }
            }
            recLive.findViewById<ImageView>(R.id.leh)?.let {
                ImageLoader.loadImage(it.context, it, data.badge)
            }
            recLive.findViewById<ImageView>(R.id.lc2)?.let {
                ImageLoader.loadImage(it.context, it, data.liveId)
            }
        }
        recommendLiveView = recLive
    }

    /**
     * Sources other than ChatAttachment return at once, leaving nothing filled for this call. An
     * anchor-online summon uses the special layout, and any other ChatAttachment fills the shared
     * layout instead.
     */
    private fun setSummonBell(data: PanelOptions) {
        val chat = data.source as? ChatAttachment ?: return
        // Depends on currentData, which applyBusinessData has already set to this same data.
        if (isAnchorOnlineSummon()) {
            val firstValue = StringDecoder.decode("wls{")
            val secondValue = StringDecoder.decode("mrcett")
            val tag = data.tag
            // Each display reports one analytics event carrying two fixed key/value pairs plus the
            // tag, then loads sound resource m12 through SoundManager.
            val event = TrackEvent(StringDecoder.decode("erglsvcgsqicfegocrsxmjmgexmsrw"))
            EventParams.putPairs("izirxcegxmsr", event, firstValue, "hmwtpe}cpsgexmsr", secondValue)
            event.put(StringDecoder.decode("xevkixcmh"), tag)
            AnalyticsTracker.report(event, false, 3)
            SoundManager.getInstance(AppApplication.instance).loadResource(R.raw.m12)
            // The stub is inflated on first use, and the result is cached in summonBellView for
            // later calls.
            val view = if (summonBellView != null) summonBellView
            else findViewById<ViewStub>(R.id.oae)?.inflate()
            view?.apply {
                ImageLoader.loadResImage(context, findViewById<ImageView>(R.id.l9z), R.mipmap.m6c)
                ImageLoader.loadResImage(context, findViewById<ImageView>(R.id.l9w), R.mipmap.mej)
                ImageLoader.loadResImage(context, findViewById<ImageView>(R.id.lbl), R.mipmap.p1b)
                ImageLoader.loadCircleImage(context, findViewById<ImageView>(R.id.ivAvatar), data.title)

                val roleTag = findViewById<ImageView>(R.id.lb6)
                // An empty sessionName hides the role tag; otherwise sessionName is loaded as an
                // image URL.
                if (chat.sessionName.isEmpty())
                    ViewUtils.gone(roleTag)
                else
                    ImageLoader.loadImage(context, roleTag, chat.sessionName)
                findViewById<TextView>(R.id.tvName).text = data.summary
                findViewById<TextView>(R.id.ipg).text = data.detail

                val extraText = findViewById<TextView>(R.id.iln)
                // The extra text is shown when non-empty and hidden otherwise.
                val safeTweak = chat.extra
                if (safeTweak.length > 0) {
                    extraText.text = safeTweak
                } else {
                    ViewUtils.gone(extraText)
                }
                // The inner button gets its own throttled handler. The whole-view listener set in
                // applyBusinessData returns early for this case, so only this handler acts.
                ClickUtils.setThrottledClickListener(findViewById<View>(R.id.im1), NotificationClickAction(data, this, chat))
            }
            summonBellView = view
            return
        }
        setCommonInfo(data)
    }

    /**
     * Only when nothing is cached, the run block inflates the stub and looks up the inflated
     * layout by fj1. For a CodeLevelPair, its level is shown as text.
     */
    private fun setSuperWinInfo(message: MessageAttachment) {
        val view = superWinView ?: run {
            findViewById<ViewStub>(R.id.oa9)?.inflate()
            findViewById<View>(R.id.fj1)
        }
        if (message is CodeLevelPair) {
            view.findViewById<TextView>(R.id.ipt)?.text = message.level.toString()
        }
        superWinView = view
        view.visibility = View.VISIBLE
    }

    /**
     * Removes the pending hide so the runnable does not fire against a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(autoHideRunnable)
    }

    /**
     * Swipe handling runs only while dragging is true; otherwise default touch handling applies.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!dragging)
            return super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                tx = event.rawX
                ty = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // span is positive when the finger moved up. From 40 pixels on, the banner follows
                // the finger: with statusBarHeight 60, ty 300 and rawY 220, span is 80 and
                // translationY becomes -20. Smaller or downward moves keep it at statusBarHeight.
                val span = ty - event.rawY
                translationY = if (span >= 40F) statusBarHeight + (-span) else statusBarHeight
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release more than 40 pixels from the touch-down point, up or down, dismisses
                // the banner. The pending hide is dropped, dragging ends, and the animator slides
                // from the current offset to minus the measured height. Shorter releases fall
                // through to default handling.
                val diffV = abs(event.rawY - ty)
                if (diffV > 40F) {
                    dragging = false
                    handler?.removeCallbacks(autoHideRunnable)
                    tsAnim.cancel()
                    tsAnim.setFloatValues(translationY, -measuredHeight.toFloat())
                    tsAnim.start()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * True only when the current source is a ChatAttachment whose text equals the fixed summon
     * marker. It is false with no data or any other source.
     */
    fun isAnchorOnlineSummon(): Boolean {
        return currentData?.let { data ->
            val source = data.source
            if (source is ChatAttachment) {
                val tag = source.text
                return@let tag == "summon_bell_anchor_online"
            }
            return@let false
        } ?: false
    }

    /**
     * Wraps the built view in a flat CardView with 12dp corners, adds it to this view with 10dp
     * margins on each side, and returns the card. Callers must not add it again.
     */
    fun createCard(build: () -> View) = CardView(context).apply {
        addView(build(), ViewGroup.LayoutParams(-1, -2))
        cardElevation = 0F
        radius = AppUtils.dipToPx(12F)
        val lp = ViewGroup.MarginLayoutParams(-1, -2).also { lp ->
            lp.setMargins(AppUtils.dipToPxInt(10), AppUtils.dipToPxInt(10), AppUtils.dipToPxInt(10), AppUtils.dipToPxInt(10))
        }
        this@NotificationInnerView.addView(this, lp)
    }

    /**
     * Runs in a fixed order: store the data, reset visibilities, detach stale cards, fill the
     * current mode, then animate and schedule the hide.
     */
    fun applyBusinessData(data: PanelOptions, intent: Intent) {
        currentData = data

        // The six modes that have their own view hide the shared container; every other mode shows
        // it.
        containerView?.visibility = if (((data.mode == NotificationType2.SUPER_WIN
                    || data.mode == NotificationType2.MOMENT_NOTICE
                    || data.mode == NotificationType2.RECOMMEND_LIVE
                    || data.mode == NotificationType2.RECOMMEND_GAME
                    || data.mode == NotificationType2.COMMON_PUSH
                    || data.mode == NotificationType2.SUMMON_BELL))) View.GONE else View.VISIBLE

        // The summon view is shown only for an anchor-online summon, which is why currentData is
        // set first.
        summonBellView?.visibility = if (data.mode != NotificationType2.SUMMON_BELL || !isAnchorOnlineSummon())
            View.GONE else View.VISIBLE

        superWinView?.visibility = if (data.mode != NotificationType2.SUPER_WIN) View.GONE else View.VISIBLE
        momentView?.visibility = if (data.mode != NotificationType2.MOMENT_NOTICE) View.GONE else View.VISIBLE

        // A card belonging to another mode is removed and forgotten, so its mode builds a fresh
        // card next time. A card with no parent stays cached, and its setter re-adds it.
        if (recommendLiveView != null && data.mode != NotificationType2.RECOMMEND_LIVE && recommendLiveView!!.parent == this) {
            removeView(recommendLiveView)
            recommendLiveView = null
        }

        if (recommendGameView != null && data.mode != NotificationType2.RECOMMEND_GAME && recommendGameView!!.parent == this) {
            removeView(recommendGameView)
            recommendGameView = null
        }

        if (deeplinkView != null && data.mode != NotificationType2.COMMON_PUSH && deeplinkView!!.parent == this) {
            removeView(deeplinkView)
            deeplinkView = null
        }

        // Exactly one setter runs per call, and modes without a case go to setCommonInfo.
        when (data.mode) {
            NotificationType2.SUPER_WIN -> setSuperWinInfo(data.source)
            NotificationType2.MOMENT_NOTICE -> setMomentInfo(data.source)
            NotificationType2.RECOMMEND_LIVE -> setRecommendLive(data.source)
            NotificationType2.RECOMMEND_GAME -> setRecommendGame(data.source)
            NotificationType2.COMMON_PUSH -> setDeeplinkView(data.source)
            NotificationType2.SUMMON_BELL -> setSummonBell(data)
            else -> setCommonInfo(data)
        }

        // Any pending hide from an earlier notification is dropped before a new one is posted, so
        // each notification gets its full delay.
        handler?.removeCallbacks(autoHideRunnable)
        translationY = 0F
        if (tsAnim.isRunning) tsAnim.cancel()
        // Slides from minus the height of the last measure pass down to statusBarHeight. A running
        // slide is cancelled first because the animator is shared.
        tsAnim.setFloatValues(-measuredHeight.toFloat(), statusBarHeight)
        tsAnim.start()
        Logger.d(logTag, StringDecoder.decode("mrjs2x}tiA") + data.mode + StringDecoder.decode(" HIJEYPXcWLS[cPMZIcXMQIA") + liveHideDelay)
        // Live modes stay 8000 ms, and all others stay 5500 ms.
        handler?.postDelayed(autoHideRunnable, if (data.mode == NotificationType2.RECOMMEND_LIVE || data.mode == NotificationType2.ANCHOR_LIVE)
            liveHideDelay else autoHideDelay)
        // Swipe dismissal is enabled only after the slide-in has been started.
        dragging = true

        // The listener is replaced on each call, so it captures the latest intent. A tap cancels
        // the hide, moves the banner off screen at once without animating, and launches the
        // intent. Anchor-online summons ignore the tap.
        ClickUtils.setThrottledClickListener(this) {
            if (isAnchorOnlineSummon())
                return@setThrottledClickListener
            handler?.removeCallbacks(autoHideRunnable)
            translationY = -measuredHeight.toFloat()
            NimNotificationBroadcast.NotificationLauncher.launch(context, intent)
        }
    }

    companion object {
        /**
         * Slides the view back up out of sight.
         */
        @JvmStatic
        fun autoHide(view: NotificationInnerView) {
            // Clearing dragging hands later touches to default handling. The slide starts from the
            // current translationY, so a partly dragged banner continues from where it is.
            Logger.d(view.logTag, shiftDecode("vyrrefpi HIJEYPXcWLS[cPMZIcXMQIA") + view.liveHideDelay)
            view.dragging = false
            view.tsAnim.cancel()
            view.tsAnim.setFloatValues(view.translationY, -view.measuredHeight.toFloat())
            view.tsAnim.start()
        }

        // Shifts each printable ASCII character back to restore the encoded text.
        private fun shiftDecode(encoded: String): String {
            // Characters from 33 to 127 move back 37 places on a 94-character ring starting at 33,
            // and all others are copied as is. For example, '!' (33) gives -4, which wraps to 90,
            // and adding 33 gives 123, '{'.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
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
}
