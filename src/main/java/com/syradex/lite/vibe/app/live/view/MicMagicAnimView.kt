/*
 * Queues incoming streamer gifts and plays each one as an icon that appears at the sender's mic
 * position (or a default spot) and then sends one flying copy toward each target user's mic.
 * setData enqueues a gift into a self or other queue and calls playNextGift, which picks the next
 * gift under the same lock, checks it with a BatchGiftValidator and hands it to showGift. showGift
 * positions the icon and posts one delayed message per target to the WeakHandler, whose callback
 * builds or reuses a GiftStreamerView, pins it over the icon with a ConstraintSet and runs its
 * flight animator. Shared state is the two queues, the combo counts keyed by combo id, and the
 * pool of streamer views with their animators and starting translations.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.lazy.hasTwoOrMoreElements as hasTwoOrMoreInts
import app.audit.BatchGiftValidator
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.widget.GiftStreamerView
import config.DebugConfig
import app.databinding2.ImageFrameBindingBase2
import app.effects.GiftStreamerCleaner
import app.image3.ImageLoader
import logging.Logger
import app.math.MatrixHelper
import app.handler.WeakHandler
import app.flags2.MicPositionTracker
import app.live.overlay.ComboCountLambda
import app.live.overlay.MicMagicRunnable
import strings.StringCodec
import text.StringUtils
import app.ui6.BoundedQueue
import app.ui6.TickTimer
import app.ui6.ViewUtils
import app.room.util.AppUtils
import java.util.concurrent.TimeUnit

/**
 * Custom layout that hosts the gift icon from the inflated binding and adds pooled streamer views
 * as extra children at run time.
 */
class MicMagicAnimView : ConstraintLayoutWrapper {

    /**
     * Inflated from R.layout.prk and attached to this view in the constructor; its backgroundImage
     * is the icon every gift moves and scales.
     */
    val binding: ImageFrameBindingBase2
    /**
     * Gifts from other senders wait here; playNextGift only takes from it when the self queue is
     * empty or paused.
     */
    private val otherGiftQueue = BoundedQueue<StreamerGift>(99)
    private val selfGiftQueue = BoundedQueue<StreamerGift>(99)
    /**
     * Per combo id, the magicAnimCount stored by playNextGift just before showGift reads it; null
     * combo ids share one entry.
     */
    val comboCounts = HashMap<String?, Int>()
    /**
     * Pool of every streamer view ever created, searched for a reusable one before a new view is
     * made.
     */
    private val streamerViews = ArrayList<GiftStreamerView>()
    /**
     * Last animator started for each streamer view; the reuse search treats a view with no entry
     * or a running animator as taken.
     */
    private val streamerAnimators = HashMap<GiftStreamerView, Animator>()
    /**
     * First-seen translation of each streamer view, restored before every flight because the
     * flight animates the translation toward the target.
     */
    private val viewTranslations = HashMap<View, PointF>()

    /**
     * 是否动画正在播放
     */
    private var busy = false

    /**
     * Layout position of the icon recorded on the first showGift, used when the sender has no mic
     * position.
     */
    private var defaultX: Float = 0f
    private var defaultY: Float = 0f

    /**
     * 是否暂停自己送的礼物队列
     */
    var selfQueuePaused: Boolean = false

    companion object {
        const val ZERO_INDEX = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflaters.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.prk, this, true, null)
    }

    fun reset() {
        otherGiftQueue.clear()
        selfGiftQueue.clear()
        comboCounts.clear()
        ViewUtils.setGone(this)
        Logger.d(StringCodec.decode("QmgQekmgErmq"), StringCodec.decode("gpiev"))
    }

    fun showGift(gift: StreamerGift) {
        busy = true
        val imgs = binding.backgroundImage

        ImageLoader.loadWithFallbackDefaults(
            ctx = context,
            imageView = imgs,
            url = gift.giftInfo?.iconUrl ?: "",
            placeholder = R.mipmap.ma6
        )

        // Captures the icon's position only while both defaults are still zero, so later mic
        // repositioning never overwrites it; an icon really laid out at (0,0) is simply re-read
        // each time.
        if (defaultX == 0F && defaultY == 0F) {
            defaultX = imgs.x
            defaultY = imgs.y
        }

        var hasTargetPos = false
        val positionInfo = MicPositionTracker.findMicPosition(gift.senderUid)
        // Requires at least two ints (x and y) before reading the screen point; otherwise the icon
        // goes back to its default position.
        if (positionInfo?.position.hasTwoOrMoreInts()) {
            val viewLoc = intArrayOf(0, 0)
            (imgs.parent as ViewGroup).getLocationOnScreen(viewLoc)
            Logger.d(
                StringCodec.decode("QmgQekmgErmq"),
                StringCodec.decode("wixKmjxMqekiTswmxmsr tevirxPsgexmsrA") + viewLoc[0] + "-" + viewLoc[1]
            )

            positionInfo!!.position!!.run {
                // Converts the sender's on-screen point into parent coordinates and centres the
                // icon on it, e.g. mic at (500,800), parent at (0,200), icon 100x100 gives x=450,
                // y=550.
                val targetX = this[0] - viewLoc[0] - imgs.width / 2
                val targetY = this[1] - viewLoc[1] - imgs.height / 2
                imgs.x = targetX.toFloat()
                imgs.y = targetY.toFloat()
                hasTargetPos = true
            }
        } else {
            imgs.x = defaultX
            imgs.y = defaultY
        }
        // Screen position after the move; every target's flight is measured from this point.
        val startPos = intArrayOf(0, 0)
        imgs.getLocationOnScreen(startPos)

        AnimatorSet().run {
            playTogether(
                ObjectAnimator.ofFloat(imgs, StringCodec.decode("wgepi\\"), 0.8f, 1f).apply {
                    duration = 60
                },
                ObjectAnimator.ofFloat(imgs, StringCodec.decode("wgepi]"), 0.8f, 1f).apply {
                    duration = 60
                },
            )
            start()
        }
        imgs.visibility = View.VISIBLE

        val gSize = gift.targetUserList?.size ?: 0
        // Defaults to 1 when the combo id has no entry; only then can the last target be flagged
        // as the final animation.
        val comboCount = comboCounts[gift.comboId] ?: 1
        gift.targetUserList?.forEachIndexed { index, it ->
            val data = MicMagicAnimData().apply {
                this.index = index
                this.giftImageView = imgs
                this.item = gift
                this.info = it
                this.startPos = startPos
                this.isOnMicStart = hasTargetPos
                // Only the last target of a gift whose combo count is 1 gets this flag, which
                // later triggers the follow-up runnable.
                this.isLastAnim = index == gSize - 1 && comboCount == 1
            }
            Logger.d(
                StringCodec.decode("QmgQekmgErmq"),
                StringCodec.decode("xvezivwiQmg gsqfsMhA") + gift.comboId +
                    StringCodec.decode(" gyvvirxGsqfsA") + gift.currentCombo +
                    StringCodec.decode(" gsqfsXsxepA") + gift.comboTotal +
                    StringCodec.decode(" ryq5A") + comboCount +
                    StringCodec.decode(" mwPewxErmqA") + (index == gSize - 1) +
                    StringCodec.decode(" mrhi|A") + index +
                    StringCodec.decode(" wm~iA") + gSize
            )
            val msg = Message().apply {
                what = 100
                obj = data
            }
            // Staggers the targets by 166 ms starting one slot early: index 0 asks for −166 ms,
            // index 1 for 0, index 2 for 166 ms.
            handler.sendMessageDelayed(msg, (index - 1) * 166L)
        }
        // Runs ComboCountLambda with this view and the gift 208 ms after the targets have been
        // scheduled.
        AppUtils.launchDelayed(208L, TimeUnit.MILLISECONDS, ComboCountLambda(this, gift))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending flight messages first so none run against the view after it leaves the
        // window.
        handler.removeCallbacksAndMessages(null)
        Logger.d(StringCodec.decode("QmgQekmgErmq"), StringCodec.decode("viqsziEppQiwweki"))
        reset()
        Logger.d(StringCodec.decode("QmgQekmgErmq"), StringCodec.decode("srHixeglihJvsq[mrhs{"))
    }

    /**
     * Shares the monitor that playNextGift takes while polling, so enqueueing and dequeueing never
     * interleave.
     */
    @Synchronized
    fun setData(gift: StreamerGift) {
        // A gift with no targets would have nothing to fly to, so it is dropped before the view is
        // made visible.
        if (gift.targetUserList.isNullOrEmpty()) {
            Logger.d(StringCodec.decode("QmgQekmgErmq"), StringCodec.decode("wixHexe mwRyppSvIqtx}"))
            return
        }

        ViewUtils.setVisible(this)
        val isSelf = gift.isSelf
        if (isSelf) {
            selfGiftQueue.offer(gift)
        } else {
            otherGiftQueue.offer(gift)
        }
        if (DebugConfig.isDebug()) {
            Logger.d(
                StringCodec.decode("QmgQekmgErmq"),
                StringCodec.decode("wixHexe mwTpe}mrkA") + busy +
                    StringCodec.decode(" tvmsvmx}Uyiyi wm~iA") + selfGiftQueue.items.size +
                    StringCodec.decode(" rsvqepKmjxUyiyi wm~iA") + otherGiftQueue.items.size
            )
        }

        // Tries to start playback at once; if an animation is already running, playNextGift
        // returns and the gift stays queued.
        playNextGift()
    }

    /**
     * Only messages with what 100 are handled; each carries one target's MicMagicAnimData built in
     * showGift.
     */
    private val handler = WeakHandler<MicMagicAnimView>(handle@{
        when (it.what) {
            100 -> {
                val data = it.obj as? MicMagicAnimData ?: return@handle
                val x: Int = ZERO_INDEX
                val posData = MicPositionTracker.findMicPosition(data.info?.toUid)
                if (DebugConfig.isDebug()) {
                    Logger.d(
                        StringCodec.decode("QmgQekmgErmq"),
                        StringCodec.decode("xvezivwiQmg mrhi|A") + data.index +
                            StringCodec.decode(" wm~iA") + data.item?.targetUserList?.size +
                            StringCodec.decode(" ymhA") + data.info?.toUid +
                            StringCodec.decode(" irhTswA") + posData?.position
                    )
                }
                // Without the icon, gift or start point no flight can be computed; the
                // final-animation check below is skipped as well.
                if (data.giftImageView == null || data.item == null || data.startPos == null) return@handle

                val imgs = data.giftImageView!!
                val gift = data.item!!
                val statPos = data.startPos!!
                val onMicStart: Boolean = data.isOnMicStart
                // A flight needs x and y for both the start and the target mic; when either is
                // missing, only the final-animation check runs.
                if (posData != null
                    && statPos.hasTwoOrMoreInts()
                    && posData.position.hasTwoOrMoreInts()
                ) {
                    val endPos = posData.position!! // 拿到目标值
                    // 查找可复用的view
                    var avaliableView = streamerViews.firstOrNull { view ->
                        val fa = streamerAnimators[view]
                        val isReused = view.isActive
                        // A pooled view qualifies only when it has a recorded animator, that
                        // animator has finished and isActive is true.
                        if (fa == null || fa.isRunning || !isReused) {
                            false
                        } else {
                            if (DebugConfig.isDebug()) {
                                Logger.d(
                                    StringCodec.decode("QmgQekmgErmq"),
                                    StringCodec.decode("jmrhMhpiMqekiZmi{ pmwxA") + streamerViews.size
                                )
                            }
                            true
                        }
                    }

                    if (avaliableView == null) {
                        avaliableView = GiftStreamerView(context)
                        streamerViews.add(avaliableView!!)
                    }

                    if (DebugConfig.isDebug()) {
                        Logger.d(
                            StringCodec.decode("QmgQekmgErmq"),
                            StringCodec.decode("jmrhMhpiMqekiZmi{ qekmgRsvqepZmi{GegliA") + streamerViews.size
                        )
                    }

                    val queue: GiftStreamerView = avaliableView

                    // 尚未加入布局时添加
                    if (this.indexOfChild(queue) == -1) {
                        if (queue.id == View.NO_ID) {
                            queue.id = View.generateViewId()
                        }
                        addView(queue)
                    }
                    Logger.d(
                        StringCodec.decode("QmgQekmgErmq"),
                        StringCodec.decode("tpe}QmgQekmgErmq glmphGsyrxA") + this.childCount
                    )

                    queue.alpha = 0f
                    // 准备好view的位置
                    ConstraintSet().apply {
                        clone(this@MicMagicAnimView)
                        // 设置尺寸
                        constrainWidth(queue.id, imgs.width)
                        constrainHeight(queue.id, imgs.height)

                        // 设置位置
                        val finalX = MatrixHelper.round(imgs.x)
                        connect(queue.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, finalX)
                        val finalY = MatrixHelper.round(rootView.y + imgs.y)
                        connect(queue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, finalY)

                        applyTo(this@MicMagicAnimView)
                    }

                    val postTrans = viewTranslations
                    var trans = postTrans[queue]
                    if (trans == null) {
                        trans = PointF(queue.translationX, queue.translationY)
                    }
                    postTrans[queue] = trans

                    queue.apply {
                        this.scaleY = 1f
                        this.scaleX = 1f
                        translationX = trans.x
                        translationY = trans.y
                        alpha = 1f
                    }

                    // Offset from the icon's centre to the target mic, e.g. start (450,550), icon
                    // 100x100, mic (900,300) gives targetX=400, targetY=−300.
                    val targetX = endPos[0] - (statPos[0] + imgs.width / 2)
                    val targetY = endPos[1] - (statPos[1] + imgs.height / 2)
                    Logger.d(
                        StringCodec.decode("QmgQekmgErmq"),
                        StringCodec.decode("tpe}QmgQekmgErmq h|A") + targetX +
                            StringCodec.decode("0h}A") + targetY +
                            StringCodec.decode(" wxevxTswA") + statPos[0] + '-' + statPos[1] +
                            StringCodec.decode(" irhTswA") + endPos[0] + '-' + endPos[1]
                    )

                    // Built only when no animator is found for this key; otherwise the stored
                    // animator is started again.
                    var animator = streamerAnimators[imgs]
                    if (animator == null) {
                        val giftIcon = gift.giftInfo?.iconUrl ?: ""
                        if (!StringUtils.isEmpty(giftIcon)) {
                            // Clears isActive so the reuse search skips this view while its icon
                            // loads, and restarts a two-second TickTimer that ticks each second
                            // and holds a GiftStreamerCleaner for this view.
                            queue.isActive = false
                            ViewUtils.setVisible(queue)
                            ImageLoader.loadWithFallbackDefaults(
                                ctx = queue.context,
                                imageView = queue,
                                url = giftIcon
                            )
                            queue.countDownTimer?.cancel()
                            queue.countDownTimer =
                                TickTimer(2000L, 1000L, GiftStreamerCleaner(queue), null).start()
                        }

                        val baseTime = 666L // 基础时间
                        // A flight from a mic start takes twice as long: move is 1332 ms instead
                        // of 666 ms, and fastMove is 1000 ms instead of 500 ms.
                        val move = if (onMicStart) 1332L else baseTime
                        val fastMove = move - if (onMicStart) 332 else 166

                        // 图片放大到原来的尺寸（有动画）
                        val magicIn = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(queue, StringCodec.decode("wgepi\\"), 0.8f, 1f).apply {
                                    duration = move
                                },
                                ObjectAnimator.ofFloat(queue, StringCodec.decode("wgepi]"), 0.8f, 1f).apply {
                                    duration = move
                                },
                                ObjectAnimator.ofFloat(queue, StringCodec.decode("eptle"), 0.7f, 1f).apply {
                                    duration = move
                                },
                                ObjectAnimator.ofFloat(
                                    queue, StringCodec.decode("xverwpexmsr\\"),
                                    queue.translationX,
                                    targetX.toFloat()
                                ).apply {
                                    startDelay = 180
                                    duration = fastMove
                                },
                                ObjectAnimator.ofFloat(
                                    queue, StringCodec.decode("xverwpexmsr]"),
                                    targetY.toFloat()
                                ).apply {
                                    duration = move
                                }
                            )
                        }

                        // Runs from 1 to 0 over 500 ms after a 916 ms delay; chained after
                        // magicIn, a normal flight lasts about 666 + 916 + 500 = 2082 ms.
                        val magicOut: AnimatorSet = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(queue, StringCodec.decode("eptle"), 1f, 0f).apply {
                                    startDelay = 916
                                    duration = 500
                                }
                            )
                        }

                        animator = AnimatorSet().apply {
                            play(magicOut).after(magicIn)
                        }
                    }

                    // Recorded per streamer view so the reuse search can tell when this flight has
                    // finished.
                    streamerAnimators[queue] = animator

                    animator.start()
                }

                val comboCount = comboCounts[data.item?.comboId] ?: 1
                // After the last target of a single-count combo, MicMagicRunnable is posted on the
                // icon two seconds later with the data and combo count.
                if (data.isLastAnim && comboCount == 1) {
                    Logger.d(
                        StringCodec.decode("QmgQekmgErmq"),
                        StringCodec.decode("gligoRi|xErmq gsqfsMhA") + data.item?.comboId +
                            StringCodec.decode(" ryqA") + comboCount
                    )
                    data.giftImageView?.postDelayed(
                        MicMagicRunnable(data, comboCount, this),
                        2000L
                    )
                }
            }
        }
    }, this)

    /**
     * Returns early when nothing can be taken (the self queue counts only while not paused) or an
     * animation is in progress.
     */
    fun playNextGift() {
        if (DebugConfig.isDebug()) {
            Logger.d(
                StringCodec.decode("QmgQekmgErmq"),
                StringCodec.decode("gligoErhTpe} mwTpe}mrkA") + busy +
                    StringCodec.decode(" tvmsvmx}Uyiyi wm~iA") + selfGiftQueue.items.size +
                    StringCodec.decode(" rsvqepKmjxUyiyi wm~iA") + otherGiftQueue.items.size
            )
        }

        val hasDataToPopQueue = (selfGiftQueue.hasItems() && !selfQueuePaused)
                || otherGiftQueue.hasItems()
        if (!hasDataToPopQueue) return
        if (busy) return

        // 不在忙碌，可以执行
        val gift = synchronized(this) {
            // 自己的优先
            if (selfGiftQueue.hasItems() && !selfQueuePaused) {
                selfGiftQueue.items.poll()
            } else {
                // 其他人的礼物队列
                if (otherGiftQueue.items.isEmpty()) {
                    null
                } else {
                    otherGiftQueue.items.poll()
                }
            }
        }

        gift?.let {
            if (DebugConfig.isDebug()) Logger.d(
                StringCodec.decode("QmgQekmgErmq"),
                StringCodec.decode("tpe}Ri|xErmq gsqfsMhA") + it.comboId +
                    StringCodec.decode(" gyvvirxGsqfsA") + it.currentCombo +
                    StringCodec.decode(" gsqfsXsxepA") + it.comboTotal +
                    StringCodec.decode(" wmrkpiGsqfsKmjxXsxepA") + it.singleComboGiftTotal
            )
            // Throws IllegalStateException when RalraTia has no BatchGiftValidator, so one must be
            // registered before gifts are played.
            val audit = RalraTia.RalraTiaCompanion.resolveInstance(BatchGiftValidator::class.java)
                ?: throw IllegalStateException(
                    StringCodec.decode("Riih mqtp ") + BatchGiftValidator::class.java +
                        StringCodec.decode(" mrxivjegi")
                )
            // A gift that fails the batch check is skipped and the next one is tried through
            // recursion, which goes at most as deep as the queued gifts.
            if (!audit.canSendBatch(it.senderUid ?: "", it.targetUserList)) {
                Logger.warn(StringCodec.decode("QmgQekmgErmq"), StringCodec.decode("gligoErhTpe} rsfsh} sr qmg"))
                playNextGift()
                return
            }
            // Must be stored before showGift, which reads this count to decide the final-animation
            // flag.
            comboCounts[it.comboId] = it.magicAnimCount
            it.targetUserList.apply {
                if (isNullOrEmpty().not()) {
                    val validator = RalraTia.RalraTiaCompanion.resolveInstance(BatchGiftValidator::class.java)
                        ?: throw IllegalStateException(
                            StringCodec.decode("Riih mqtp ") + BatchGiftValidator::class.java +
                                StringCodec.decode(" mrxivjegi")
                        )
                    // Binds this view to the validator before the gift is shown, only when the
                    // gift has targets.
                    validator.bindBatchView(this@MicMagicAnimView)
                }
            }
            showGift(it)
        }
    }
}
