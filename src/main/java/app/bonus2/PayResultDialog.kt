/*
 * Shows the outcome of a payment as a dialog and checks with the server whether the order went
 * through. bindViews reads the PayParam from the arguments, sends an opening report, wires the
 * clicks and starts loadPayStatus, which picks the VIP or coin order query by product type. The
 * companion functions update the status text, close the dialog, or schedule another query every
 * delayMillis until maxRetries is reached, all through retryCount, payParam and binding. onDestroy
 * reads paid to choose between success tracking and closing the payment host, or a VIP card
 * request, and then sends a final report.
 */
package app.bonus2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.activity.ClickUtils
import logging.Logger
import app.api.CardApi
import app.api.PayApi
import app.binding2.ProgressBinding3
import androidx.core.content.ContextCompat as ColorCompat
import app.ext.setVisible
import app.flow.flowRes
import app.game.AppUtils
import app.game.BundleArgs
import app.report2.ReportSender
import app.request.collectWith
import app.screen.ScreenMetrics
import analytics.AnalyticsTracker as StatEvent
import app.strings.StringTable
import app.text.MessageJoiner
import eventparams.TrackerParams as EventFields
import app.ui5.BaseFragment2
import app.user.UserRepository
import app.util.setLayoutSize
import app.util.startLinearAnimation
import app.diag.PaySuccessTracker
import app.call.model.RewardDialogFragment as TargetType
import app.call.model.TargetVisibility
import analytics.AnalyticsTracker
import eventbus.EventBus
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment
import com.syradex.lite.vibe.app.internal.controller.PayParam
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import payment.PaymentController
import app.net5.GsonFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A fragment-hosted dialog whose window is transparent and full screen; payParam keeps its
 * PayParam(0) default until bindViews finds one in the arguments.
 */
class PayResultDialog : BaseFragment2() {
    /**
     * Counts the calls to onRetryTick; it is never reset, so the retry budget covers the whole
     * life of the dialog.
     */
    private var retryCount = 0
    private val maxRetries = 12
    /**
     * Wait before each repeated status query; with maxRetries at 12, at most 11 delayed queries
     * are scheduled, about 55 seconds in all.
     */
    private val delayMillis = 5_000L

    /**
     * Read in onDestroy to choose the success path or the failure path.
     */
    var paid = false
    var payParam: PayParam = PayParam(0)

    /**
     * Not thread-safe by design, so only touch it from the main thread; it is inflated without a
     * parent and attached through provideContentView.
     */
    val binding: ProgressBinding3 by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.pjy,
            null,
            false
        )
    }

    val handled = AtomicBoolean(false)

    override fun getLayoutResId(): Int {
        return R.layout.pjy
    }

    override fun provideContentView(): View {
        return binding.contentRoot
    }

    fun loadPayStatus() {


        // Only "type_vip" takes the VIP order query; every other product type, even an unknown
        // one, is queried as a coin order.
        if (payParam.productType == "type_vip") {
            GsonFactory.getInstance(
                PayApi::class.java,
                true,
                true
            )
                .fetchVipOrder(payParam.orderId)
                .flowRes()
                .observeResult(null, ObserveUserCall(this))
                .observeError(null, ImageHandler(this))
                .collectWith(lifecycleScope)
        } else {

            GsonFactory.getInstance(
                PayApi::class.java,
                true,
                true
            )
                .fetchCoinOrder(payParam.orderId)
                .flowRes()
                .observeResult(null, WelvoBexResultHandler(this))
                .observeError(null, CardData(this))
                .collectWith(lifecycleScope)

        }
    }

    override fun initData() {}

    override fun bindViews() {
        // Runs only after 100 ms, so the full-screen size set at 118 applies first; then the
        // container shrinks to the real window height if that height is positive and shorter than
        // the screen.
        lifecycleScope.launch {
            delay(100)
            val winHeight = dialog?.window?.decorView?.height ?: 0
            if (winHeight in 1..(ScreenMetrics.screenHeight - 1)) {
                binding.frameContainer.setLayoutSize(ScreenMetrics.screenWidth, winHeight)
            }
        }
        binding.frameContainer.setLayoutSize(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
        val bundle = arguments
        val param = if (bundle != null) {
            // A missing bundle or a value of another type both give null, and then no report,
            // click wiring or status query happens.
            BundleArgs.getValue(decodeChars("oi}cte}cteveq"), bundle) as? PayParam
        } else {
            null
        }
        if (param != null) {
            Logger.info(
                StringTable.decode("LepjTe}ViwypxEgxmzmx}"),
                StringTable.decode("viwypx teki0te}WgiriA") + param.payScene
            )
            // Replaces the default so that later reports, onDestroy and the retry functions use
            // this order's data.
            payParam = param
            binding.titleView.text = payParam.amount

            ReportSender.sendLargeEvent(
                StringTable.decode("te}cviwypx"),
                StringTable.decode("te}cviwypxcwls{"),
                pcl = payParam.payTagId,
                fctrw = payParam.wType,
                ppa = payParam.productId
            )
            // An empty listener makes the root clickable, so taps on it are consumed there and go
            // no further.
            binding.rootLayout.setOnClickListener { }
            // Throttled listeners guard against repeated taps firing the same action twice.
            ClickUtils.setThrottledClickListener(
                binding.frameContainer,
                ClickDebounceListener(this)
            )
            ClickUtils.setThrottledClickListener(
                binding.secondaryText,
                SecondaryClickListener(this)
            )
            loadPayStatus()
        }
        // Without an activity nothing is attached; with one, a missing PaymentController throws
        // IllegalStateException and stops bindViews before the animation starts.
        activity?.let { act ->
            val paymentController =
                RalraTia.RalraTiaCompanion.resolveInstance(PaymentController::class.java)
                    ?: throw IllegalStateException(
                        MessageJoiner.join(
                            "Riih mqtp ",
                            StringBuilder(),
                            PaymentController::class.java,
                            " mrxivjegi"
                        )
                    )
            paymentController.attachView(act)
        }
        binding.rootLayout.startLinearAnimation(R.anim.cw)
    }

    override fun setupListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible, and it
        // fills the window with MATCH_PARENT.
        window?.setBackgroundDrawable(
            ColorDrawable(
                0
            )
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(StringTable.decode("LepjTe}ViwypxEgxmzmx}"), StringTable.decode("te} viwypx hiwxvs}"))
        // GlobalScope lets the user refresh outlive this fragment, which is being destroyed.
        GlobalScope.launch {
            UserRepository.requestUserInfo()
        }
        // Only "type_coin" maps to Coin; any other type, including unknown ones, is posted as Vip
        // along with the paid flag.
        EventBus.post(
            TargetVisibility(
                if (payParam.productType == "type_coin") TargetType.Coin else TargetType.Vip,
                paid
            )
        )
        // The substring check is case-sensitive because ignoreCase is false.
        if (paid && payParam.productId.contains(StringTable.decode("srgi"), false)) {
            UserRepository.resetStatus()
        }
        if (paid) {
            PaySuccessTracker.reportRoi(payParam.oriPrice)
            UserRepository.store.followCount.update(true)
            val payScene = payParam.payScene
            var scene_pos = ""
            // Live-room scenes always count as the first label; info, chat, gift and web scenes
            // count only when AppUtils.hasLiveId() is true; every other scene gets the second
            // label.
            if (payScene == EventScene.LiveRoomPay || payScene == EventScene.LiveRoomVideo
                || (payScene == EventScene.InfoVideo && AppUtils.hasLiveId())
                || (payScene == EventScene.ChatVideo && AppUtils.hasLiveId())
                || (payScene == EventScene.LiveRoomSendGift && AppUtils.hasLiveId())
                || (payScene == EventScene.Web && AppUtils.hasLiveId())
                || payScene == EventScene.LiveGiftBag || payScene == EventScene.PartyPartOpen
            ) {
                scene_pos = String(decodeChars("mrwmhi"))
            } else {
                scene_pos = String(decodeChars("syxwmhi"))
            }

            val event = StatEvent(StringTable.decode("te}cviwypxcwyggiww"))
            EventFields.addPair("jvsq", event, scene_pos, "tvshygxcmh", payParam.productId)
            EventFields.addPair("tvmgi", event, payParam.oriPrice, "gyvvirg}", String(decodeChars("YWH")))
            event.put(StringTable.decode("te}cwgiri"), payScene.name)
            AnalyticsTracker.send(event)
            // After success, closes whichever host started the payment: the half-screen activity,
            // or else a parent PayDialogFragment if that is the parent.
            if (activity is HalfPaymentActivity) {
                activity?.finish()
            } else {
                if (parentFragment is PayDialogFragment) {
                    (parentFragment as PayDialogFragment).dismissAllowingStateLoss()
                }
            }
        } else {
            // If the payment did not succeed, requests the VIP card instead, with BannerHost and
            // ConfirmAction handling the result and the error.
            CardApi.fetchVipCard(
                GsonFactory.getInstance(
                    CardApi::class.java,
                    true,
                    true
                )
            )
                .flowRes()
                .observeResult(null, BannerHost)
                .observeError(null, ConfirmAction)
                .collectWith(lifecycleScope)
        }
        // Sent on every destroy, paid or not; exe carries the outcome as "true" or "false".
        ReportSender.sendLargeEvent(
            StringTable.decode("te}cviwypx"),
            StringTable.decode("te}cviwypxcpiezicteki"),
            scene = payParam.payScene.name,
            fr = payParam.payFrom,
            orderId = payParam.orderId,
            pcl = payParam.payTagId,
            dct = payParam.productType,
            fctrw = payParam.wType,
            ppa = payParam.productId,
            exe = paid.toString()
        )
    }

    companion object {
        /**
         * Hides the spinner and the primary text before the activity check, so a null activity
         * leaves the subtitle shown with its old text and colour.
         */
        @JvmStatic
        fun updateStatusText(instance: PayResultDialog, payOk: Boolean) {
            val binding = instance.binding
            binding.progressBar.setVisible(false)
            binding.primaryText.setVisible(false)
            binding.subtitleView.setVisible(true)
            val ctx = instance.activity ?: return
            if (!payOk) {
                binding.subtitleView.text =
                    instance.getString(com.syradex.lite.vibe.app.R.string.szh)
                binding.subtitleView.setTextColor(
                    ColorCompat.getColor(
                        ctx,
                        com.syradex.lite.vibe.app.R.color.cgr
                    )
                )

                val drawable = ImageResources.getDrawableFromContext(
                    ctx,
                    com.syradex.lite.vibe.app.R.mipmap.mbh
                )
                if (drawable != null) {
                    // The drawable goes in the top slot, above the text; if the lookup returns
                    // null, the subtitle keeps its current compound drawables.
                    binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        drawable, null, null
                    )
                }
            } else {
                binding.subtitleView.text =
                    instance.getString(com.syradex.lite.vibe.app.R.string.szc)
                binding.subtitleView.setTextColor(
                    ColorCompat.getColor(
                        ctx,
                        com.syradex.lite.vibe.app.R.color.cjw
                    )
                )

                val drawable = ImageResources.getDrawableFromContext(
                    ctx,
                    com.syradex.lite.vibe.app.R.mipmap.mbi
                )
                if (drawable != null) {
                    binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        drawable, null, null
                    )
                }

            }
        }

        /**
         * Clears the container background, reports the close with the order fields, then
         * dismisses.
         */
        @JvmStatic
        fun reportAndDismiss(instance: PayResultDialog) {
            instance.binding.frameContainer.setBackgroundResource(
                0
            )
            ReportSender.sendLargeEvent(
                StringTable.decode("te}cviwypx"),
                StringTable.decode("te}cviwypxcgpswi"),
                scene = instance.payParam.payScene.name,
                fr = instance.payParam.payFrom,
                orderId = instance.payParam.orderId,
                pcl = instance.payParam.payTagId,
                fctrw = instance.payParam.wType,
                ppa = instance.payParam.productId
            )
            // Allowing state loss avoids an exception when the dismiss happens after the state has
            // been saved.
            instance.dismissAllowingStateLoss()
        }

        /**
         * Each call uses up one retry; the twelfth call reports the exhaustion event and schedules
         * nothing more.
         */
        @JvmStatic
        fun onRetryTick(instance: PayResultDialog) {
            instance.retryCount++
            if (instance.retryCount >= instance.maxRetries) {
                ReportSender.sendLargeEvent(
                    StringTable.decode("te}cviwypx"),
                    StringTable.decode("te}cviwypxcszivcxmqiw"),
                    scene = instance.payParam.payScene.name,
                    fr = instance.payParam.payFrom,
                    orderId = instance.payParam.orderId,
                    pcl = instance.payParam.payTagId,
                    dct = instance.payParam.productType,
                    fctrw = instance.payParam.wType,
                    ppa = instance.payParam.productId
                )
                return
            }
            // Query the order status again after a pause.
            instance.lifecycleScope.launch {
                delay(instance.delayMillis)
                instance.loadPayStatus()
            }
        }
    }

}

/** Decodes an obfuscated literal into its characters. */
private fun decodeChars(encoded: String): CharArray {
    // The output has the same length as the input, one character for each input character.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are rotated; space, control characters and non-ASCII characters are
        // copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            // Rotates within a range of 94 codes: code 40 gives 40 - 37 = 3, then 3 + 33 = 36,
            // while code 35 gives -2, which wraps to 92 and ends as 125.
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so negative remainders are moved back
            // into 0..93 here.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
