/*
 * Plays queued gift animations one at a time inside a transparent frame that holds a single
 * AnimEffectView. addGift turns each gift into one queue entry per combo count, places the entries
 * in the self or the other queue, re-sorts that queue, logs the queue sizes and starts playback if
 * the view is idle. playNextGift takes from the self queue before the other queue, chooses scale
 * and animation type from the file type, and calls play. The listener's onReset calls playNextGift
 * again, so the queues drain by chaining from one animation to the next.
 */
package com.syradex.lib.gift.view

import logging.Logger
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import app.gift.anim.CoinDiffComparator
import app.util.sort.FunctionComparator
import appenders.BooleanAppender
import collections.CollectionUtils3
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.lib_commons.model.SelriLioType
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import app.prefs.IntSettings
import app.ui6.BoundedQueue
import app.strings.ReviewConfig
import stringutils.StringUtils
import app.text.ViewLogHelper
import unnamed.ImageProxyHelper

/**
 * SVGA礼物展示页面
 *
 * - 管理礼物动画的展示队列，支持自己和其他人的礼物优先级
 * - 支持多礼物堆叠动画和超时处理
 */
class SvgGiftView : FrameLayoutWrapper {
    private val svgGiftReplayView: AnimEffectView
    private var mCurrentGift: StreamerGift? = null
    /**
     * Set true when play starts and false on error or reset; in this class it is otherwise read
     * only for the log line in addGift.
     */
    private var mIsPlaying = false
    /**
     * Set in onReady and used by playNextGift for the timeout; while it is still 0, the elapsed
     * time is always far above the limit.
     */
    private var mStartTime: Long = 0
    private val giftPreferences: IntSettings by lazy(LazyThreadSafetyMode.NONE) { IntSettings() }
    private val otherGiftQueue: BoundedQueue<StreamerGift>
    private val selfGiftQueue: BoundedQueue<StreamerGift>
    private val timeOutMs: Long

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both queues get the same capacity, read from settings.
        val queueLength: Int = giftPreferences.readThirdValue()
        otherGiftQueue = BoundedQueue(queueLength)
        selfGiftQueue = BoundedQueue(queueLength)
        // 20,000 ms; after this long, playNextGift no longer waits for the current animation.
        timeOutMs = 1000 * 20L

        setBackgroundColor(Color.TRANSPARENT)

        // The clear flags are set on both the wrapper and its inner svgaView, so frames are not
        // left on screen after stop or detach.
        svgGiftReplayView = AnimEffectView(context, null).apply {
            clearsAfterStop = true
            svgaView.setClearsAfterStop(true)
            clearsAfterDetached = true
            svgaView.clearsAfterDetached = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            this@SvgGiftView.addView(this)
        }

        svgGiftReplayView.setListener(object : AnimEffectView.AnimListener {
            override fun onLoading() {}

            override fun onReady() {
                mStartTime = System.currentTimeMillis()
            }

            // An error only resets the flag; nothing is played next until addGift or onReset calls
            // playNextGift.
            override fun onError() {
                mIsPlaying = false
            }

            // This callback is what moves playback on to the next queued gift.
            override fun onReset() {
                mIsPlaying = false
                playNextGift()
            }
        })
    }

    fun getContentView(): AnimEffectView {
        return svgGiftReplayView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Pending gifts are dropped; the animation that is already playing is not stopped here.
     */
    override fun onDetachedFromWindow() {
        otherGiftQueue.clear()
        selfGiftQueue.clear()
        super.onDetachedFromWindow()
    }

    fun addGift(info: StreamerGift) {
        // A gift without giftInfo or with a blank animation URL is ignored and not queued.
        if (info.giftInfo != null) {
            val animationFileUrl = info.giftInfo?.animationFileUrl
            if (animationFileUrl != null && !StringUtils.isBlank(animationFileUrl)) {
                val nodes = ArrayList<StreamerGift>()
                // 构建堆叠数量
                for (i in 0 until info.singleComboGiftTotal) {
                    nodes.add(info)
                }

                if (info.isSelf) {
                    selfGiftQueue.items.addAll(nodes)
                    // Re-sorted after every add, so play order follows
                    // CoinDiffComparator rather than arrival order.
                    CollectionUtils3.sortWith(
                        selfGiftQueue.items,
                        FunctionComparator(0, CoinDiffComparator)
                    )
                } else {
                    otherGiftQueue.items.addAll(nodes)
                    CollectionUtils3.sortWith(
                        otherGiftQueue.items,
                        FunctionComparator(0, CoinDiffComparator)
                    )
                }
                val tag = ReviewConfig.decode("WzkeKmjxZmi{")
                val builder = StringBuilder()
                builder.append(ReviewConfig.decode("ehhKmjx mwTpe}mrkA"))
                BooleanAppender.append(builder, mIsPlaying, " jssxivUyiyi wm~iA")
                val messageBuilder = builder.append(otherGiftQueue.items.size)
                    .append(ReviewConfig.decode(" liehivUyiyi wm~iA"))
                    .append(selfGiftQueue.items.size)
                    .append(ReviewConfig.decode(" mwTpe}mrkA"))
                ViewLogHelper.appendBoolAndLog(messageBuilder, svgGiftReplayView.playing, Logger, tag)

                // While the view is busy, new entries wait for onReset to pick them up.
                if (!svgGiftReplayView.playing) {
                    playNextGift()
                }
            }
        }
    }

    fun playNextGift() {
        // With both queues empty, the current gift is cleared and nothing plays.
        if (!selfGiftQueue.hasItems() && !otherGiftQueue.hasItems()) {
            mCurrentGift = null
            Logger.d(ReviewConfig.decode("WzkeKmjxZmi{"), ReviewConfig.decode("wxst epp ermq gpiev"))
            return
        }

        // 正在播放且未超时则等待当前动画结束
        if (svgGiftReplayView.playing &&
            (System.currentTimeMillis() - mStartTime) < timeOutMs
        ) {
            return
        }

        // 队列操作加锁
        val next = synchronized(this) {
            // Self gifts always go first; other gifts play only when the self queue is empty.
            if (selfGiftQueue.hasItems()) {
                selfGiftQueue.items.poll()
            } else if (otherGiftQueue.items.isNotEmpty()) {
                otherGiftQueue.items.poll()
            } else {
                null
            }
        }
        if (next != null) {
            // 保存当前播放的礼物
            mCurrentGift = next

            // 动画文件地址
            val svgUrl = mCurrentGift?.giftInfo?.animationFileUrl
            // An entry with a blank URL is skipped by moving straight on to the next one.
            if (svgUrl == null || StringUtils.isBlank(svgUrl)) {
                playNextGift()
                return
            }
            
            mIsPlaying = true

            val fileType = mCurrentGift?.giftInfo?.animationFileType
            ImageProxyHelper.logWithUrl(
                "ermq x}ti> ",
                StringBuilder(),
                fileType,
                Logger,
                ReviewConfig.decode("WzkeKmjxZmi{")
            )

            // MP4 files get CENTER_CROP and animation type 2; every other type gets FIT_CENTER and
            // type 1.
            if (fileType == SelriLioType.MP4.value) {
                svgGiftReplayView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                svgGiftReplayView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            val animType = if (fileType == SelriLioType.MP4.value) {
                2
            } else {
                1
            }
            // The key passed to play is the gift's hashCode as text, so the combo copies of one
            // gift all share the same key.
            svgGiftReplayView.play(
                animType,
                mCurrentGift.hashCode().toString(),
                svgUrl,
                false
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
