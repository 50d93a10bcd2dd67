/*
 * A non-cancelable gift-bag offer dialog that shows a countdown, a product description and price,
 * and an optional struck-through discounted price. It closes itself when the countdown ends, when
 * the artwork is tapped, after a purchase starts, or when a product refresh event arrives.
 * onViewCreated sets the scene and the view binding first. bindViews then reports a view event,
 * starts the countdown and wires the click handlers. onCoinProductsLoaded fills the text from the
 * first product that passes sevenPayGuide. Every close goes through dismissAndFinish, which also
 * finishes a PayRedirectActivity host.
 */
package app.welvobex

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.appcompat.widget.DB
import androidx.lifecycle.coroutineScope
import app.account.ExceptionFormatter
import app.activity.ActivityTracker2
import app.activity.AppResources
import app.activity.launchFlow
import app.guide.ChatTextStyler
import logging.Logger
import app.activity.ToastUtils
import app.binding2.LayoutRedPacketBatmanBinding
import org.greenrobot.eventbus.Subscribe
import app.core2.LogSettings
import app.event.CoinProductsRefreshEvent
import app.guide.EnvironmentChecker
import app.report2.ReportSender
import app.strings.decodeRot13Plus2
import app.text.span2.SpanTextBuilder
import time.formatDuration
import app.live.room.activity.LiveRoomActivity
import app.experience.PayRedirectActivity
import app.ext.setGone
import app.ui6.setGradient
import app.ext.setVisible
import app.user.UserRepository
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import payment.PayRequest

/**
 * The annotation marks the class for event-bus handling; onProductFresh is the subscriber method.
 */
@Subscribable
class GiftBagDialog : BasePayDialog() {

    /**
     * Set on each product load. The buy handler reads the first product from it, which is not
     * necessarily the one shown in the text.
     */
    private var coinProductsData: CoinProductsData? = null
    private var selectedProduct: Product? = null
    private var binding: LayoutRedPacketBatmanBinding? = null
    /**
     * Reported with the load event, then cleared, so only the first load after creation reports
     * true.
     */
    private var isFirstLoad = true

    override fun getLayoutResId(): Int = R.layout.om0

    override fun getProductCode(): String {
        // Decodes the obfuscated literal character by character
        val chars = CharArray(16)
        for (i in 0 until 16) {
            var code = "wizirckymhicteki"[i].code
            if (code <= 127 && code >= 33) {
                // Characters from 33 to 127 are remapped through the helper, with a negative
                // result raised by 94 before 33 is added; other characters are copied as they are.
                var shifted = DB.hW(code, 33, 4, 94)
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
     * When no product passes sevenPayGuide, or the binding is still null, the stored data is
     * updated but the views are left untouched.
     */
    override fun onCoinProductsLoaded(coinProductsData: CoinProductsData, hasProducts: Boolean) {
        val locationName = eventScene.name
        ReportSender.sendLargeEvent(
            "te}c{mrhs{".decodeRot13Plus2(),
            "te}c{mrhs{ctvshygxcwyg".decodeRot13Plus2(),
            locationName,
            null, null, null, null, null, null,
            "x}ticgsmr".decodeRot13Plus2(),
            null, null,
            sessionId,
            null, null,
            "wizirckymhicteki".decodeRot13Plus2(),
            null,
            isFirstLoad.toString(),
            coinProductsData.payMethod(),
            null, null, null, null, null,
            16346616
        )

        isFirstLoad = false
        this.coinProductsData = coinProductsData
        coinProductsData.coinProducts.firstOrNull {
            it.sevenPayGuide()
        }?.let {
            binding?.let { binding ->
                val textGiftBagDescription = AppResources.getFormattedString(R.string.naj, it.displayCoins)
                binding.primaryText.text = textGiftBagDescription
                binding.subtitleText.text = it.formatPriceText()
                // With no coupon info the secondary text keeps whatever visibility the layout
                // gives it. With coupon info it is either filled in or hidden.
                if (extraInfo.couponInfo != null) {
                    val cfRate = it.cfRate
                    val secondaryText = binding.secondaryText
                    // Shown only when there is both a positive rate and a non-empty coupon id. A
                    // zero rate or a blank id hides the line.
                    if (cfRate > 0F && it.couponId.isNotEmpty()) {
                        secondaryText.setVisible()
                        // Struck-through original price
                        val builder = SpanTextBuilder.Factory.create()
                        builder.startSegment(it.discountFormatPrice(it.cfRate))
                        builder.pending.applySpan(StrikethroughSpan())
                        builder.flush()
                        secondaryText.text = builder.builder
                    } else {
                        secondaryText.setGone()
                    }
                }
            }
        }
    }

    /**
     * The coupon id is copied onto the request label only when coupon info exists; otherwise the
     * request is left unchanged.
     */
    override fun onPayRequestPrepared(payRequest: PayRequest) {
        extraInfo.couponInfo?.let {
            payRequest.label = it.couponId
        }
    }

    fun onDestroyed() {

    }

    override fun bindViews() {
        super.bindViews()

        val locationName = eventScene.name
        val extInfoJson = JsonObject()
        // The JSON gets one property only when a direct pay link id is present. Otherwise it stays
        // empty and serialises as {}.
        if (extraInfo.directPayLinkId.isNotEmpty()) {
            // Decodes the obfuscated key character by character
            val chars = CharArray(18)
            // Each character from 33 to 127 is shifted down by 37 and wrapped into 33..126. For
            // example, 34 gives -3, then 91, then 124.
            for (i in 0 until 18) {
                var code = "hmvigxcte}cpmrocmh"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[i] = code.toChar()
            }
            extInfoJson.addProperty(String(chars), extraInfo.directPayLinkId)
        }
        // If serialisation throws, the formatted exception text is sent as the extra-info field in
        // place of the JSON.
        val extInfo = try {
            extInfoJson.toString()
        } catch (e: Exception) {
            ExceptionFormatter.format("i>", StringBuilder(), e, "|lw1nwsr".decodeRot13Plus2(), "")
        }

        ReportSender.sendLargeEvent(
            "te}c{mrhs{".decodeRot13Plus2(),
            "te}c{mrhs{cwls{".decodeRot13Plus2(),
            locationName,
            null, null, null,
            extInfo,
            null, null,
            "x}ticgsmr".decodeRot13Plus2(),
            null, null,
            sessionId,
            null, null,
            "wizirckymhicteki".decodeRot13Plus2(),
            null, null, null, null, null, null, null, null,
            16739768
        )
        binding?.let {
            it.primaryText.setGradient(R.color.cs9, R.color.ckj, true)
        }
        // The callback runs on the lifecycle scope. A value of zero or below closes the dialog;
        // any other value is shown formatted as a duration.
        launchFlow(120, lifecycle.coroutineScope, { cur: Int ->
            if (cur <= 0) {
                dismissAndFinish()
            } else {
                binding?.titleText?.run {
                    // The textSize check makes the style switch happen only once. Later ticks at
                    // 60 or below skip it and only update the text.
                    if (cur <= 60 && textSize != 18F) {
                        textSize = 18F
                        setTypeface(Typeface.DEFAULT_BOLD)
                        setTextColor(ChatTextStyler.getColorById(R.color.g6p))
                        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mjs, 0, 0, 0)
                    }
                    text = cur.formatDuration()
                }
            }
        })
        binding?.artworkImage?.let { view ->
            // Blocks repeated taps for 600 ms
            view.setOnClickListener {
                // The view is disabled before the dismiss and enabled again 600 ms later through
                // postDelayed.
                view.isClickable = false
                dismissAndFinish()
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }
        // The buy action uses the first product in the list. With no data yet it logs, shows a
        // toast and reports an error, and the dialog stays open.
        binding?.tertiaryText?.let { view ->
            // Blocks repeated taps for 600 ms
            view.setOnClickListener {
                view.isClickable = false
                val locationName = eventScene.name
                ReportSender.sendLargeEvent(
                    "te}c{mrhs{".decodeRot13Plus2(),
                    "te}c{mrhs{cgpmgo".decodeRot13Plus2(),
                    locationName,
                    null, null, null, null, null, null,
                    "x}ticgsmr".decodeRot13Plus2(),
                    null, null,
                    sessionId,
                    null, null,
                    "wizirckymhicteki".decodeRot13Plus2(),
                    null, null, null, null, null, null, null, null,
                    16739832
                )

                // A non-null product here implies that coinProductsData was non-null, and that is
                // what the !! below relies on.
                val product = coinProductsData?.coinProducts?.firstOrNull()
                if (product == null) {
                    Logger.error(TAG, "srTe}FyxxsrGpmgo jemp".decodeRot13Plus2())
                    ToastUtils.showLongRes(R.string.ss2)
                    ReportSender.sendLargeEvent(
                        "te}c{mrhs{".decodeRot13Plus2(),
                        "te}c{mrhs{cgpmgocivvsv".decodeRot13Plus2(),
                        eventScene.name,
                        null, null, null,
                        "ivvsvctvshygxcrypp".decodeRot13Plus2(),
                        null, null,
                        "x}ticgsmr".decodeRot13Plus2(),
                        null, null,
                        sessionId,
                        null, null,
                        "wizirckymhicteki".decodeRot13Plus2(),
                        null, null, null, null, null, null, null, null,
                        16739768
                    )
                } else {
                    requireContext()
                    UserRepository.getUserInfo2()?.isPayPhoneCheckComplete()
                    EnvironmentChecker.checkEnvironment()
                    // The extra log tag is set only for this one scene. onViewCreated assigns
                    // LiveGiftBag before the views are bound.
                    if (eventScene == EventScene.NotEnoughGemsBannerByServer) {
                        LogSettings.setTags(tag2 = "geppirh".decodeRot13Plus2())
                    }
                    selectedProduct = product
                    // Any coupon id from the extra info is passed along, or an empty string when
                    // there is none.
                    viewModel.startPayment(
                        requireContext(),
                        PaymentParamModel(
                            sessionId,
                            product.productId.orEmpty(),
                            coinProductsData!!,
                            eventScene,
                            wType = "wizirckymhicteki".decodeRot13Plus2(),
                            couponId = extraInfo.couponInfo?.couponId.orEmpty()
                        )
                    )
                    dismissAndFinish()
                }
                // This runs in both branches, so the view is enabled again after 600 ms even when
                // the purchase attempt failed.
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the countdown, the artwork
        // tap, a purchase or a refresh event do.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent background lets the layout draw its own shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val topActivity = ActivityTracker2.currentActivity
        // Inside a live room the screen behind is not dimmed; other hosts keep the default dim.
        if (topActivity is LiveRoomActivity) {
            dialog?.window?.clearFlags(FLAG_DIM_BEHIND)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both are set before super runs, so any base-class code it triggers already sees this
        // scene and a non-null binding.
        eventScene = EventScene.LiveGiftBag
        binding = LayoutRedPacketBatmanBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Delivered on the main thread, as dismissing the dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: CoinProductsRefreshEvent) {
        dismissAndFinish()
    }

    /**
     * Every close path funnels here, so each close sends the close event once and finishes a
     * PayRedirectActivity host. Other hosts stay open.
     */
    private fun dismissAndFinish() {
        dismissAllowingStateLoss()
        val locationName = eventScene.name
        ReportSender.sendLargeEvent(
            "te}c{mrhs{".decodeRot13Plus2(),
            "te}c{mrhs{cgpswi".decodeRot13Plus2(),
            locationName,
            null, null, null, null, null, null,
            "x}ticgsmr".decodeRot13Plus2(),
            null, null,
            sessionId,
            null, null,
            "wizirckymhicteki".decodeRot13Plus2(),
            null, null, null, null, null, null, null, null,
            16739832
        )
        if (activity is PayRedirectActivity) {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Assigned once in the companion init block: a four-character prefix followed by the
         * class's simple name.
         */
        private val TAG: String

        init {
            // Decodes the obfuscated tag prefix character by character
            val chars = CharArray(4)
            for (i in 0 until 4) {
                var code = "|lw1"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[i] = code.toChar()
            }
            TAG = String(chars) + GiftBagDialog::class.simpleName
        }
    }
}
