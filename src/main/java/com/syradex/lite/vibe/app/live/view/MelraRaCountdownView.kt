package com.syradex.lite.vibe.app.live.view

import analytics.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.kg_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding2.BaseHeaderBinding2
import app.databinding2.CardBinding3
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import common.DialogFactory
import logging.Logger
import common.setThrottledClickListener
import app.live.overlay.CountdownLoop
import app.live.room4.DialogUtils
import eventparams.TrackerParams as EventSender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.CancelClickListener
import listeners.PickClickListener
import app.strings.ReviewConfig
import time.formatDuration
import app.di.FlagHelpers
import unnamed.Logger2
import app.room.util.AppUtils
import app.ext.setGone
import app.ext.setVisible

class MelraRaCountdownView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    val binding: CardBinding3 = kg_2.hW(
        LayoutInflaters.from(context),
        R.layout.ph8,
        this,
        true,
        null,
    ) as CardBinding3

    private var countdownJob: Job? = null
    var countDownTime: Int = 0

    private var pickIndex: Int = 0
    var roomType: Int = 0
    lateinit var liveId: String
    lateinit var modeType: String
    private var reportOnFinish: Boolean = false

    init {
        // Throws ClassCastException unless the hosting Context is a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner

        binding.rootLayout.setThrottledClickListener {
            DialogUtils.showSafely(
                Logger2.showLimitDialog(pickIndex, context),
                null
            )
        }

        binding.subtitleText.setThrottledClickListener {
            val reporter = MelraRaStatReporter(this@MelraRaCountdownView)
            val inflater = LayoutInflaters.from(context)
            val content = kg_2.hW(
                inflater,
                R.layout.oju,
                null,
                false,
                null
            ) as BaseHeaderBinding2
            val dialog = DialogFactory.showCenterDialog(
                context,
                content.contentLayout
            )
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            content.titleView.setOnClickListener(
                PickClickListener(content.titleView, dialog, reporter)
            )
            content.subtitleView.setOnClickListener(
                CancelClickListener(content.subtitleView, dialog)
            )
            DialogUtils.showSafely(
                dialog,
                null
            )
        }

        // The lateinit fields get a value here, so reading them before startCountdown does not
        // throw.
        liveId = ReviewConfig.decodeString("")
        modeType = ReviewConfig.decodeString("")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown loop once the view leaves the window.
        cancelCountdown()
    }

    fun cancelCountdown() {
        val job = countdownJob
        // Nothing to cancel when there is no job or it has already finished, so nothing is logged
        // then.
        if (job == null || job.isCancelled || job.isCompleted) {
            return
        }
        countdownJob?.cancel(null)
        countdownJob = null
        Logger.d(ReviewConfig.decodeString("TmgoQiGsyrxhs{rZmi{"), ReviewConfig.decodeString("gergipGsyrxHs{rNsf"))
    }

    /**
     * 启动倒计时
     *
     * @param countDownTime 倒计时时间
     */
    fun startCountdown(
        countDownTime: Int,
        index: Int,
        roomType: Int,
        liveId: String,
        modeType: String,
        reportOnFinish: Boolean,
    ) {
        Logger.d(
            ReviewConfig.decodeString("TmgoQiGsyrxhs{rZmi{"),
            ReviewConfig.decodeString("wixHexe gsyrxhs{rWigA") + countDownTime +
                ReviewConfig.decodeString(" xsxepHyvexmsrWigA") + index +
                ReviewConfig.decodeString(" mwEhqmrSvS{rivA") + reportOnFinish
        )
        pickIndex = index
        this.reportOnFinish = reportOnFinish
        this.roomType = roomType
        this.liveId = liveId
        this.modeType = modeType
        // The subtitle stays hidden from each start until reportCountdownEnd shows it again.
        binding.subtitleText.setGone()
        setVisible()
        Logger.d(
            ReviewConfig.decodeString("TmgoQiGsyrxhs{rZmi{"),
            ReviewConfig.decodeString("wxevxGsyrxHs{r wxevxA") + 0 +
                ReviewConfig.decodeString(" qe|A") + countDownTime
        )
        // While a countdown runs, a new call only refreshes index, room and report fields; the
        // running loop and its countDownTime are kept, not restarted.
        if (countdownJob?.isActive == true) {
            return
        }
        this.countDownTime = countDownTime
        val textView = binding.titleText
        // Zero or negative time starts no loop and reports the end at once when requested.
        if (countDownTime <= 0) {
            if (this.reportOnFinish) {
                reportCountdownEnd()
            }
            textView.setText(ReviewConfig.decodeString("44>44"))
        } else {
            textView.setText(countDownTime.formatDuration())
            // 依次从 tag、视图树、Context 中获取 Lifecycle
            val tagValue = getTag(R.id.o8e)
            val lifecycleOwner = tagValue as? LifecycleOwner
            val lifecycle = lifecycleOwner?.lifecycle
                ?: (findViewTreeLifecycleOwner()?.lifecycle
                    ?: AppUtils.getLifecycleRegistry(getContext()))
            countdownJob = if (lifecycle != null) {
                // The job is bound to that lifecycle's scope, so it is cancelled when the
                // lifecycle is destroyed.
                lifecycle.coroutineScope.launch(block = CountdownLoop(this))
            } else {
                null
            }
        }
    }

    /**
     * Shows the subtitle again and sends one event carrying roomType, liveId and modeType.
     */
    fun reportCountdownEnd() {
        binding.subtitleText.setVisible()
        AnalyticsTracker(ReviewConfig.decodeString("tmgoqicfev")).run {
            EventSender.putTwoMappings("x}ti", this, ReviewConfig.decodeString("wls{"), "vssqcx}ti", roomType.toString())
            EventSender.putTwoMappings("pmzicmh", this, liveId, "qshicx}ti", modeType)
            FlagHelpers.DefaultFlags.applyFlag(this, false, 3)
        }
    }
}
