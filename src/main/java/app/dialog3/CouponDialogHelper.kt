/*
 * Builds and shows the coupon dialogs: a lose-egg dialog with three tappable animations, and a
 * countdown dialog that leads to payment. Coupons come from a repository call that turns relative
 * validity into absolute local timestamps and caches the list. The three mutable flags on the
 * object are shared across calls and decide whether the countdown dialog may appear. A set
 * couponShown blocks it entirely, and isDialogShown limits the non-lose-egg path to one showing.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity as mi
import androidx.lifecycle.coroutineScope
import app.activity.ClickUtils
import common.DialogFactory
import app.activity.launchFlow
import app.binding2.SegMissEvents
import app.binding2.SegMorningEvents
import app.coupon.CouponListRequest
import app.coupon4.CouponMapper
import app.coupon4.FirstValueFetchC
import app.diag.PaymentLauncher
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import app.text.BuilderAppends as LogLineMiddle
import strutil.MessageBuilder2 as LogLineEnd
import logline.FlagAppender as LogLineStart
import app.playback.Failure
import app.playback.Result2
import app.playback.Success
import app.di.EventReporter
import app.net3.CallOptions as RequestPriority
import app.strings.StringTable
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as TrackParamWriter
import app.ui6.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TrackKeyWriter

/**
 * Shifts every printable ASCII character back by four positions, wrapping within the printable range.
 */
internal fun decodeShifted(encoded: String): String {
    // Reverses a fixed shift on each character code; the output always has the same length as the
    // input.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are shifted; spaces, control characters and non-ASCII characters are
        // copied unchanged.
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the sign of the dividend, so '!' (33) gives (33-37)%94 = -4, which
            // the next step lifts to 90, producing 123 '{'.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Stateful singleton whose flags persist for the whole process, across activities.
 */
object CouponDialogHelper {

    /**
     * Within this object it is only ever set to true, and only by a non-lose-egg showing of the
     * countdown dialog.
     */
    var isDialogShown = false
    /**
     * Replaced with the full mapped list on each successful fetch; a failed fetch leaves the
     * previous value in place.
     */
    var cachedCoupons: ArrayList<CouponInfo>? = null

    /**
     * Set when the lose-egg dialog is shown; once true, every later countdown dialog request
     * returns early.
     */
    var couponShown = false

    /**
     * 检查并自动展示铜板券优惠弹窗
     */
    @JvmStatic
    fun showLoseEggCouponDialog(activity: mi, continuation: Continuation<Boolean>?, couponInfo: CouponInfo) {
        val view = LayoutInflaters.from(activity).inflate(R.layout.oma, null)
        val segMissEvents = SegMissEvents.bind(view)
        val dialog = DialogFactory.showCenterDialog(activity, segMissEvents.root, false)

        dialog.setCanceledOnTouchOutside(false)

        // The caller's continuation goes to the dismiss listener, so a suspended caller is resumed
        // from there rather than here.
        dialog.setOnDismissListener(MissDialogDismissListener(segMissEvents, continuation))
        ImageLoader.loadResource(activity, segMissEvents.mImageStart, R.mipmap.py0)

        val animationView =
            segMissEvents.mLottieIcon.apply {
                setAnimation(R.raw.myc)
            }
        val animationView3 =
            segMissEvents.mLottieThird.apply {
                setAnimation(R.raw.myc)
            }
        val animationView2 =
            segMissEvents.mLottieSecond.apply {
                setAnimation(R.raw.myc)
            }

        // Whether a continuation was passed selects the source label that every click action and
        // tracking event below carries.
        val source =
            if (continuation != null) {
                decodeShifted("ettpmgexmsr")
            } else {
                decodeShifted("ejxivcgsrwyqi")
            }

        ClickUtils.setThrottledClickListener(
            segMissEvents.mBadgeImage,
            EggCouponClickAction(source, dialog, activity, couponInfo),
        )
        ClickUtils.setThrottledClickListener(
            segMissEvents.mImageEnd,
            CancelClickAction(source, activity, dialog),
        )
        ClickUtils.setThrottledClickListener(segMissEvents.mAvatarImage, ShareActionLambda(source, activity, dialog))
        // All three Lottie views load the same animation; each tap handler decides which view
        // plays and what follows.
        ClickUtils.setThrottledClickListener(
            animationView,
            CouponClaimClickAction(activity, segMissEvents, couponInfo, source),
        )

        // The third animation reports a click event and then plays on mLottieThird through
        // playCouponAnimation.
        ClickUtils.setThrottledClickListener(animationView3) {
            val clickValue = decodeShifted("gpmgo")
            val event = TrackEvent(StringTable.decode("ksphircikkctstyt"))
            val key = TrackKeyWriter.putParamAndKey("izirxcegxmsr", event, clickValue, "jvsq")
            event.put(key, source)
            EventReporter.report(event, false, 3)
            playCouponAnimation(segMissEvents.mLottieThird, segMissEvents, couponInfo, activity, source)
        }

        ClickUtils.setThrottledClickListener(
            animationView2,
            CouponUseLambda(activity, segMissEvents, couponInfo, source),
        )

        // If the activity is already destroyed, the dialog is never shown, and the continuation is
        // resumed with false so an awaiting caller does not stay suspended.
        if (!DeviceUtils.isActivityDestroyed(activity)) {
            val showValue = decodeShifted("wls{")
            val event = TrackEvent(StringTable.decode("ksphircikkctstyt"))
            TrackParamWriter.putParams("izirxcegxmsr", event, showValue, "jvsq", source)
            EventReporter.report(event, false, 3)
            couponShown = true
            dialog.show()

            // Runs in the lifecycle's scope, so the coroutine is cancelled when the activity's
            // lifecycle is destroyed.
            activity.lifecycle.coroutineScope.launch(
                block = PlayAnimationCoroutine(segMissEvents),
            )
        } else {
            continuation?.resume(false)
        }
    }

    /**
     * 展示优惠券倒计时弹窗
     * @param activity 当前Activity
     * @param couponInfo 优惠券信息
     * @param isLoseEgg 是否是loseEgg类型
     * @param onDismiss 关闭按钮回调
     */
    @JvmStatic
    fun showEggCouponDialog(
        activity: mi,
        couponInfo: CouponInfo,
        isLoseEgg: Boolean,
        onDismiss: (() -> Unit)?,
    ) {
        val currentTime = System.currentTimeMillis()
        // Integer division truncates: a timestamp 120,900 ms ahead gives 120 seconds, and an
        // expired one gives a negative value.
        val remainingSeconds = (couponInfo.localValidTs - currentTime) / 1000

        // couponShown blocks every call. Non-lose-egg calls are also blocked after a first showing
        // or when the remaining time falls outside 0..300, so 301 or -1 seconds returns here.
        // Lose-egg calls skip both of those checks.
        if ((!isLoseEgg && (isDialogShown || remainingSeconds !in 0..300)) || couponShown) {
            val tag = StringTable.decode("|lw1KsphirIkkHmepsk")
            val builder = StringBuilder()
            // Logs the three deciding flags under one tag, then returns without creating any view.
            LogLineStart.appendFlag("jvsqTe}qirx>", builder, isLoseEgg, "0ikkWls{>")
            LogLineMiddle.appendFlag(builder, couponShown, "0lewWls{>")
            LogLineEnd.appendFlagAndLog(builder, isDialogShown, tag)
            return
        }

        val view = LayoutInflaters.from(activity).inflate(R.layout.om8, null)

        // Label attached to the show and click tracking events, chosen by dialog type.
        val value =
            if (isLoseEgg) {
                decodeShifted("viglevki")
            } else {
                decodeShifted("sxliv")
            }

        val segMorningEvents = SegMorningEvents.bind(view)
        val dialog =
            DialogFactory.showCenterDialog(
                activity,
                segMorningEvents.root,
                false,
                dimAmount = 0.0f,
            )
        // Unlike the lose-egg dialog, this one can be closed by tapping outside it.
        dialog.setCanceledOnTouchOutside(true)

        if (!DeviceUtils.isActivityDestroyed(activity)) {
            // Only the non-lose-egg path sets the one-shot flag, so lose-egg showings do not use
            // it up.
            if (!isLoseEgg) {
                isDialogShown = true
            }
            dialog.show()
            val showValue = decodeShifted("wls{")
            val event = TrackEvent(StringTable.decode("i|tmvexmsrctstyt"))
            TrackParamWriter.putParams("izirxcegxmsr", event, showValue, "jvsq", value)
            EventReporter.report(event, false, 3)
        }

        val priceText = "${couponInfo.currencySymbol}${couponInfo.amount}"
        segMorningEvents.subtitleView.text = priceText
        // The gradient is applied only after awaitFrame returns at the next frame, not
        // synchronously while the view is being set up.
        activity.lifecycle.coroutineScope.launch {
            awaitFrame()
            ViewUtils.setGradient(segMorningEvents.subtitleView, R.color.csv, R.color.cy0, true)
        }

        // Close tap reports a click, runs the caller's onDismiss callback, then dismisses.
        ClickUtils.setThrottledClickListener(
            segMorningEvents.artworkView,
        ) {
            val clickValue = decodeShifted("gpswi")
            val event = TrackEvent(StringTable.decode("i|tmvexmsrctstyt"))
            event.put(TrackKeyWriter.putParamAndKey("izirxcegxmsr", event, clickValue, "jvsq"), value)
            EventReporter.report(event, false, 3)
            onDismiss?.invoke()
            dialog.dismiss()
        }
        // Action tap reports a click and dismisses; payment with this coupon starts only for the
        // non-lose-egg case.
        ClickUtils.setThrottledClickListener(
            segMorningEvents.durationView,
        ) {
            val clickValue = decodeShifted("gpmgo")
            val event = TrackEvent(StringTable.decode("i|tmvexmsrctstyt"))
            event.put(TrackKeyWriter.putParamAndKey("izirxcegxmsr", event, clickValue, "jvsq"), value)
            EventReporter.report(event, false, 3)
            dialog.dismiss()
            if (!isLoseEgg) {
                PaymentLauncher.startPayment(
                    activity,
                    PayExtraInfo(directPay = false, couponInfo = couponInfo),
                    EventScene.LoseEggCouponAct,
                    null,
                )
            }
        }

        // Counts down from the computed seconds, narrowed to Int, and negative ticks leave the
        // title text unchanged.
        val timerJob =
            launchFlow(
                second = remainingSeconds.toInt(),
                coroutineScope = activity.lifecycle.coroutineScope,
                onTick = { seconds ->
                    if (seconds >= 0) {
                        val formattedTime = AppUtils.formatDuration(seconds)
                        segMorningEvents.titleView.text = formattedTime
                    }
                },
            )
        // Cancelling the timer on dismiss stops ticks from writing to the title after the dialog
        // closes; the two animations are paused at the same time.
        dialog.setOnDismissListener {
            timerJob.cancel()
            segMorningEvents.packageCount.pauseAnimation()
            segMorningEvents.overlaySubtitle.pauseAnimation()
        }
    }

    /**
     * 播放铜板券动画
     */
    @JvmStatic
    fun playCouponAnimation(
        animationView: LottieAnimationView,
        binding: SegMissEvents,
        couponInfo: CouponInfo,
        activity: mi,
        source: String,
    ) {
        // Hides the main animation and raises the tapped view above its siblings before playing
        // it.
        ViewUtils.setGone(binding.mLottieMain)
        animationView.setElevation(1.0f)
        animationView.playAnimation()

        animationView.addAnimatorListener(
            CouponAnimListener(activity, binding, couponInfo, source),
        )
    }

    /**
     * 获取优惠券列表
     */
    suspend fun fetchCoupons(): List<CouponInfo>? {
        val repository = CouponMapper.repository
        val flow =
            repository.api.getCouponList(
                CouponListRequest(0),
                repository.channel,
                null,
                null,
                RequestPriority.MIDDLE,
                "",
            )
        // Runs the flow on the IO dispatcher and takes its first emitted value as the result.
        val result = withContext(Dispatchers.IO, FirstValueFetchC(flow))
        val mapped: Result2<List<CouponInfo>> =
            when (result) {
                is Success -> {
                    val items = result.data.coupons
                    // Pre-sizes to the collection size when it is known, otherwise to 10.
                    val list = ArrayList<CouponInfo>(if (items is Collection<*>) items.size else 10)
                    for (item in items) {
                        val info = CouponMapper.toCouponInfo(item)
                        // Converts relative validity to an absolute local deadline: with
                        // validSeconds 90 at now = 1,000,000 ms, localValidTs becomes 1,090,000.
                        // Items with zero or negative validity keep whatever the mapper set.
                        if (item.validSeconds > 0) {
                            val currentTimeMillis = System.currentTimeMillis()
                            info.localValidTs = item.validSeconds * 1000L + currentTimeMillis
                        }
                        list.add(info)
                    }
                    cachedCoupons = list
                    Success(list, result.time, result.extras)
                }
                is Failure -> Failure(result.error)
            }
        // Returns null on failure, so callers cannot tell a failure from a missing list.
        return mapped.getOrNull()
    }

    /**
     * 检查并显示可用的优惠券
     * @param activity 当前Activity
     */
    suspend fun showAvailableCoupon(
        activity: mi?,
        isLoseEgg: Boolean,
    ) {
        // A null result or a null activity ends the call silently, with nothing shown.
        val coupons = fetchCoupons()
        coupons?.let { couponList ->
            val loseEggCoupon =
                couponList
                    .firstOrNull { it.validSeconds > 0 }
            // Picks the first coupon with positive validity; later valid coupons are ignored.
            loseEggCoupon?.let { couponInfo ->
                activity?.let { act ->
                    withContext(Dispatchers.Main) {
                        if (isLoseEgg) {
                            // Passes false for isLoseEgg, so the 0..300 second window and the
                            // one-shot flag both apply to this showing.
                            showEggCouponDialog(
                                act,
                                couponInfo,
                                false,
                                null,
                            )
                        }
                    }
                }
            }
        }
    }
}
