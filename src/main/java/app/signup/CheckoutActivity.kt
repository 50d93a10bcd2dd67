/*
 * Runs a checkout screen. It reads a PaymentParamModel from the launching intent, picks the
 * product to sell and shows either the selectable pay methods or a trader list, then hands a
 * PayParam to PayActivity for the actual payment. initConfig assigns the dialogs, view models,
 * paymentParams, trackingInfo and product that afterInitConfig, initViews and every later handler
 * read, so it must run before them. Several routes start a payment (onComplete, onFailure,
 * onResume with payPending, the webPay event), and all of them go through startPay. Exits go
 * through exitWithTracking, or through the back-key handler, which may first show a coupon,
 * recommendation or action dialog.
 */
package app.signup

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.text.style.StrikethroughSpan
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityState
import app.activity.ClickUtils
import logging.Logger
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import app.avatar2.WelvoBexViewModel
import app.avatar2.VipCardPromotionViewModel
import app.binding2.ContentBinding
import callbacks.Callback2
import app.config.ReportConfig
import app.device.JsonUtil
import app.dialog3.CouponDialogHelper
import app.diag.PaymentLauncher
import eventbus.EventBus
import eventbus.Subscribable
import app.feed.PayMethodAdapter
import app.feed.Placeholder
import app.feed.TraderListAdapter
import app.format.ErrorMessages
import app.fragment.AppUtils
import app.guide.CoinRepository
import app.model6.EmptyProbe
import app.model6.VoidValue
import app.msgutil.FallbackMessages
import app.pay.ui.BannerVisibilityHandler
import app.pay.ui.CardLoader
import app.pay.ui.HideLoadingHandler
import app.pay.ui.PayActionClickListener
import app.pay.ui.PayButtonClickListener
import app.pay.ui.PayDialogListener
import app.pay.ui.PayHelpClickHandler
import app.pay.ui.PayOrderCallback
import app.pay.ui.PayResultHandler
import app.pay.ui.TraderCallback
import app.pay.vibe.activity.PayActivity
import payment.PayCallback
import payment.PayOrder2
import payment.PaymentController
import app.platform.PlatformPay
import app.report2.ReportSender
import app.di.EventReporter
import app.strings.StringTable
import app.text.span2.SpanTextBuilder
import app.di.FlagHelpers
import app.ui.dialog3.ActionDialogs
import app.ui.dialog3.PaymentsHelper
import app.ui.dialog3.SharedOutlines
import app.ui5.BaseActivity
import app.ui5.FullBleedDialog
import app.ui6.ViewUtils
import com.google.gson.JsonObject
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.controller.PayParam
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class CheckoutActivity : BaseActivity(), Callback2 {
    /**
     * Assigned in afterInitConfig. refreshPriceText reads its selectedType, so calling that method
     * earlier throws the lateinit access exception.
     */
    lateinit var payMethodAdapter: PayMethodAdapter
    /**
     * Chosen in initConfig: the coin product whose productId matches the intent, else the first
     * product, else an empty Product().
     */
    lateinit var product: Product
    lateinit var paymentParams: PaymentParamModel
    /**
     * Inflated on first access, which is normally createContentView. LazyThreadSafetyMode.NONE
     * means it must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ContentBinding.inflate(layoutInflater) }
    lateinit var orderViewModel: WelvoBexViewModel
    lateinit var cardViewModel: VipCardPromotionViewModel
    /**
     * Stays null until afterInitConfig. switchPayType reads its traders to decide whether to send
     * the trace.
     */
    var extraMethodAdapter: TraderListAdapter? = null
    lateinit var loadingDialog: FullBleedDialog
    /**
     * Kept so showCouponOrRecommend can skip creating a second action dialog while one is still
     * showing.
     */
    var payDialog: FullBleedDialog? = null
    /**
     * Receives forwarded onActivityResult calls, is re-attached on cancel and is asked for its
     * order dialog during cleanUp. Every use is null-safe.
     */
    var resultListener: PayCallback? = null
    /**
     * Window in milliseconds (2 * 1000 = 2000) inside which a second back press finishes the
     * screen.
     */
    val doubleBackIntervalMs = 2 * 1000
    /**
     * Holds SystemClock.elapsedRealtime of the last counted back press. At 0, the first gap equals
     * the time since boot, which normally exceeds the window.
     */
    var lastBackPressTime: Long = 0
    /**
     * When true, the next onResume clears it and starts payment with the current order id.
     */
    var payPending: Boolean = false
    /**
     * Subtracted from System.currentTimeMillis to produce the costMs strings in the pay, error and
     * cancel reports.
     */
    var startTime3 = 0L
    /**
     * Placeholder replaced in initConfig from the intent's payTagId, wType and productId. Its
     * orderId, receipt and productId feed every report.
     */
    var trackingInfo = PayOrder2(null, null, null, 15)

    /**
     * These values live for the whole process and are shared by all instances. The setters must be
     * called before initConfig reads coinFlowEnabled and channelType.
     */
    companion object {
        var coinFlowEnabled = false
        // Compared with "reseller" in initConfig to decide whether the normal pay layout can show
        // and which trader mode to observe.
        var channelType = decodeShifted("vigsqqirh")

        fun setCoinFlag(enable: Boolean) {
            coinFlowEnabled = enable
        }

        fun setChannelType(type: String) {
            channelType = type
        }

        fun readCoinFlag() = coinFlowEnabled
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData() {
        clearOnExit = false
    }

    override fun getLayoutId(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun afterInitConfig() {
        // initConfig finishes and returns before assigning paymentParams when the intent extra is
        // missing or of another type. The isInitialized check stops this method from touching the
        // unset lateinit.
        if (!::paymentParams.isInitialized) {
            finish()
            return
        }
        val paymentParam = paymentParams
        val coinProductsData = paymentParam.productsData
        val payMethods = coinProductsData.payTypeDetail?.payMethods
            ?: emptyList()
        // Low-pay-type products keep only the methods ActivityState accepts as low-amount, so the
        // list can shrink to empty here even when the server sent methods.
        val currentPayMethods = if (product.isLowPayType()) {
            payMethods.filter { ActivityState.isLowAmountMethod(it) }
        } else {
            payMethods
        }
        with(binding) {
            count.text = coinProductsData.payTypeTips
            // The tips text is shown only when no method survives the filter.
            AppUtils.setVisible(count, currentPayMethods.isEmpty())
            // The callback receives the clicked index. It acts only when the index is inside the
            // adapter's list: it reports, restyles the amount button, recomputes the price and
            // redraws the selection.
            payMethodAdapter = PayMethodAdapter(this@CheckoutActivity, currentPayMethods) {
                if (payMethodAdapter.payMethods.size > it) {
                    EventReporter.send(AnalyticsTracker(decodeShifted("ehhcte}qirxcmrjs")))
                    amount.setBackgroundResource(R.drawable.hcf)
                    refreshPriceText()
                    payMethodAdapter.notifyDataSetChanged()
                }
            }
            secondaryList.adapter = payMethodAdapter
            refreshPriceText()

            // Only the "go_live" signal is handled. The screen finishes and a Placeholder is
            // posted on the event bus; any other value is ignored.
            val traderAdapter = TraderListAdapter(this@CheckoutActivity) {
                if (it == "go_live") {
                    finish()
                    EventBus.post(Placeholder())
                }
            }
            extraMethodAdapter = traderAdapter
            recyclerView.adapter = traderAdapter
        }
        val payMethod =
            coinProductsData.payMethod()
        val payScene = paymentParams.payScene.name
        val payDistinctId = product.fromCache.toString()
        val channelInfo =
            paymentParams.productType
        val orderId = trackingInfo.orderId
        val platformOrderId = trackingInfo.receipt
        val productId = trackingInfo.productId
        val os = PlatformPay.platformTypes.toString()
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            decodeShifted("wyfcte}cwgiri"),
            paymentParams.webScene
        )
        // If serialising the web-scene JSON throws, the value returned by the fallback logger is
        // sent instead.
        var sevenPayStr = ""
        try {
            sevenPayStr = jsonObject.toString()
        } catch (e: Exception) {
            sevenPayStr = FallbackMessages.logAndReturn(
                "i>", StringBuilder(), e, StringTable.decodeString("|lw1nwsr"), ""
            )
        }
        // This open report uses named arguments. The costMs slot carries the web-scene JSON here
        // rather than an elapsed time.
        ReportSender.sendLargeEvent(
            StringTable.decodeString("te}cteki"),
            StringTable.decodeString("te}ctekicwls{"),
            payScene,
            payDistinctId,
            costMs = sevenPayStr,
            payChainId = productId,
            channelInfo = channelInfo,
            orderId = orderId,
            payOrderId = platformOrderId,
            paymentMethod = payMethod,
            os = os
        )
        SharedOutlines.logWithValue(
            "teki wls{ ", StringBuilder(), payMethod, StringTable.decodeString("hu1Te}qirxEgxmzmx}")
        )
        // Resolves the PaymentController through RalraTia and attaches this activity as its view.
        // A null resolution reaches error(), which throws IllegalStateException and aborts setup.
        RalraTia.RalraTiaCompanion.resolveInstance(PaymentController::class.java)?.apply {
            attachView(this@CheckoutActivity)
        } ?: error("Riih mqtp " + PaymentController::class.java + " mrxivjegi")
        // Assigning flags replaces every existing paint flag with underline only. Anti-aliasing is
        // therefore switched back on afterwards, and swapping the two steps would lose it.
        binding.subtitle.apply {
            paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG
                isAntiAlias = true
            }
        }
    }

    override fun applyBackground() {
    }

    /**
     * Both observers use the activity as lifecycle owner, so they stop delivering after
     * destruction. orderViewModel must already be assigned by initConfig.
     */
    override fun initViews() {
        with(binding) {
            actionLayout.setOnClickListener(
                PayActionClickListener(
                    actionLayout,
                    binding,
                    this@CheckoutActivity
                )
            )
            amount.setOnClickListener(PayButtonClickListener(amount, this@CheckoutActivity))
            icon.setOnClickListener(CardLoader(this.icon, this@CheckoutActivity))
            // Later handlers (onComplete, onResume, webPay) read orderInfo.value for the mOderId
            // that this observer's data carries.
            orderViewModel.orderInfo.observe(this@CheckoutActivity, PayOrderCallback(this@CheckoutActivity))
            orderViewModel.payFailure.observe(this@CheckoutActivity, PayResultHandler(this@CheckoutActivity))
            ClickUtils.setThrottledClickListener(caption, BannerVisibilityHandler(binding, this@CheckoutActivity))
            ClickUtils.setThrottledClickListener(note, HideLoadingHandler(this@CheckoutActivity))
            ClickUtils.setThrottledClickListener(subtitle, PayHelpClickHandler(this@CheckoutActivity))
        }
    }

    /**
     * The dismissals and handler cleanup share one try. An exception in an early step, such as an
     * unassigned loadingDialog, skips the later steps and is only logged.
     */
    override fun cleanUp() {
        super.cleanUp()
        try {
            loadingDialog.dismiss()
            payDialog?.dismiss()
            resultListener?.showOrderDialog(this)
            // Passing null removes every pending callback and message on mainHandler, so none run
            // against a torn-down activity.
            mainHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            ErrorMessages.logError(
                "srHiwxvs} ivvsvA",
                StringBuilder(),
                e,
                StringTable.decodeString("hu1Te}qirxEgxmzmx}")
            )
        }
    }

    /**
     * Picks one exit prompt in order. First comes a coupon dialog, then the recommendation popup
     * path, and otherwise the plain action dialog.
     */
    fun showCouponOrRecommend() {
        val payScene = paymentParams.payScene
        if (payScene != EventScene.FakeVideoCall && product.couponId.isNotEmpty()) {
            // Proceeding from the coupon dialog leaves through exitWithTracking, so the close
            // report is still sent.
            val onProceed = { exitWithTracking() }
            val coupon = CouponDialogHelper.availableCoupons
                ?.find { it.remainCount > 0 && it.expireTime - System.currentTimeMillis() > 0 }
            if (coupon != null) {
                CouponDialogHelper.showCouponDialog(this, coupon, true, onProceed)
                return
            }
        }
        val sevenPayGuide = paymentParams.productsData.coinProducts
            .find { it.sevenPayGuide() }
        val showSevenPay = ActivityState.userConfig()
            ?.monthlyCardConfig?.showRecommendPopup
        // showSevenPay is nullable, so a missing config counts as false. Any coin product flagged
        // for the seven-pay guide also suppresses this branch.
        if (showSevenPay == true && sevenPayGuide == null) {
            Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("{X}ti A ") + paymentParams.wType)
            // Each emission of the promotion fetch is handled while the activity is alive, and
            // null results are ignored.
            cardViewModel.fetchPromotions(
                paymentParams.cardType,
                StringTable.decodeString("tstyt")
            ).dataEvent.observe(this) {
                it?.let {
                    // A null cardType makes isEmpty() == true false, so null falls into the else
                    // branch and is logged as "null" rather than opening the action dialog.
                    if (it.cardType?.isEmpty() == true) {
                        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("viwypx2gevhX}ti mwIqtx}"))
                        if (payDialog == null || payDialog?.isShowing == false) {
                            payDialog = ActionDialogs.showActionDialog(
                                this,
                                trackingInfo,
                                PayDialogListener(this)
                            )
                        }
                    } else {
                        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("viwypx2gevhX}ti A ") + it.cardType)
                        // Only the two VIP page types relaunch payment as a card recharge with the
                        // promotion result as JSON ext. Every other wType simply finishes.
                        if (paymentParams.wType == "vip_page" || paymentParams.wType == "h5_vip_page") {
                            PaymentLauncher.startPayment(
                                this, PayExtraInfo(
                                    isVipCardRecharge = true,
                                    cardType = paymentParams.cardType,
                                    jumpFrom = StringTable.decodeString("zmtcteki"),
                                    showMonthlyPayGuide = true,
                                    ext = JsonUtil.toJson(it)
                                ),
                                paymentParams.payScene,
                                null
                            )
                        } else {
                            finish()
                        }
                    }
                }
            }
        } else {
            // The same showing-check as above keeps a repeated back press from stacking action
            // dialogs.
            if (payDialog == null || payDialog?.isShowing == false) {
                payDialog = ActionDialogs.showActionDialog(
                    this,
                    trackingInfo,
                    PayDialogListener(this)
                )
            }
        }
    }

    /**
     * Builds a PayParam from the product, the intent parameters and trackingInfo, sends the
     * pay-result report, then opens PayActivity. The orderId may be empty when it comes from
     * onResume or webPay without order info.
     */
    fun startPay(orderId: String) {
        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("hu1te}0te}ViwypxA") + orderId)
        val payParam = PayParam(
            orderId,
            product.formatPriceText(),
            productId = product.productId
                ?: StringTable.decodeString(""),
            payScene = paymentParams.payScene,
            oriPrice = product.originPayAmount,
            disPrice = product.shortPayAmount,
            targetUid = paymentParams.targetUid,
            productType = paymentParams.productType,
            payTagId = trackingInfo.orderId,
            wType = trackingInfo.receipt
        )

        val payScene = paymentParams.payScene.name
        val payDistinctId = product.fromCache.toString()
        val payTo = paymentParams.targetUid
        val costMs =
            (System.currentTimeMillis() - startTime3).toString()
        val channelInfo =
            paymentParams.productType
        val trackedOrderId = trackingInfo.orderId
        val platformOrderId = trackingInfo.receipt
        val productId = trackingInfo.productId
        // Arguments here are positional, so orderId, costMs and the tracking ids depend on their
        // slot. Keep the null placeholders in place when editing.
        ReportSender.sendLargeEvent(
            StringTable.decodeString("te}cteki"),
            StringTable.decodeString("te}ctekicte}cviwypx"),
            payScene,
            payDistinctId,
            payTo,
            orderId,
            costMs,
            null, null, null,
            platformOrderId,
            channelInfo,
            null, null,
            trackedOrderId,
            null,
            productId,
            null, null, null, null, null, null, null,
            16692096
        )

        val bundle = Bundle()
        // PayActivity must read the parcelable under this same key.
        bundle.putParcelable(decodeShifted("oi}cte}cteveq"), payParam)
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtras(bundle)
        // This request code must match the check in onActivityResult that finishes the screen on a
        // 10094 result.
        startActivityForResult(intent, 10093)
    }

    /**
     * For the "upi" method, the price is the unit symbol concatenated with the short amount; for
     * example, symbol "₹" and amount "99" give "₹99". Every other method uses formatPriceText.
     */
    fun refreshPriceText() {
        binding.badge.text = if (payMethodAdapter.selectedType == "upi") {
            product.unitSymbol + product.shortPayAmount
        } else {
            product.formatPriceText()
        }
        val couponId = paymentParams.couponId
        // The struck-through price appears only when both the intent and the product carry a
        // coupon id; otherwise the status view is removed from layout.
        if (couponId.isNotEmpty() && product.couponId.isNotEmpty()) {
            ViewUtils.setVisible(binding.status)
            val ssb: SpanTextBuilder.Segment =
                SpanTextBuilder.Factory.create()
            // The discounted text opens a segment, the strikethrough span is applied to that
            // pending segment, and flush writes it into builder. Reading builder before flush
            // would miss the text.
            ssb.startSegment(product.discountFormatPrice(product.cfRate))
            ssb.pending.applySpan(StrikethroughSpan())
            ssb.flush()
            binding.status.text = ssb.builder
        } else {
            ViewUtils.setGone(binding.status)
        }
    }


    /**
     * Switches between the normal pay-method layout and the alternate trader layout. Caption and
     * note swap bold and colour so only one looks selected.
     */
    fun switchPayType(isNormal: Boolean) {
        with(binding) {
            AppUtils.setVisible(spacer, isNormal)
            caption.run {
                paint.isFakeBoldText = isNormal
                setTextColor(resources.getColor(if (isNormal) R.color.cgr else R.color.cqx, null))
            }
            run {
                AppUtils.setVisible(background, !isNormal)
                note.run {
                    paint.isFakeBoldText = !isNormal
                    setTextColor(
                        resources.getColor(
                            if (!isNormal) R.color.cgr else R.color.cqx,
                            null
                        )
                    )
                }
            }
            // With no pay methods, the amount button is forced invisible whatever isNormal says.
            val methods = paymentParams.productsData.payTypeDetail?.payMethods ?: emptyList()
            if (methods.isEmpty()) {
                ViewUtils.setInvisible(amount)
            } else {
                AppUtils.setInvisible(amount, isNormal)
            }
            AppUtils.setInvisible(container, isNormal)

            AppUtils.setInvisible(contentLayout, !isNormal)
            AppUtils.setVisible(subtitle, !isNormal)

            if (!isNormal) {
                // 只有展示才上报
                val sources = extraMethodAdapter?.traders
                if (!sources.isNullOrEmpty()) {
                    ReportSender.sendOptionalTrace(
                        decodeShifted("wls{"), null, null, 14
                    )
                }
            }
        }
    }

    /**
     * Sends the close report with the current scene and tracking ids, then finishes. This is the
     * common exit for the back press, the coupon proceed action and the EmptyProbe event.
     */
    fun exitWithTracking() {
        val params = paymentParams
        val payScene = params.payScene.name
        val payDistinctId = product.fromCache.toString()
        val toUid = params.targetUid
        val wType = params.productType
        val orderId = trackingInfo.orderId
        val platformOrderId = trackingInfo.receipt
        val productId = trackingInfo.productId
        ReportSender.sendLargeEvent(
            StringTable.decodeString("te}cteki"),
            StringTable.decodeString("te}ctekicgpswi"),
            payScene,
            payDistinctId,
            toUid,
            null, null, null, null, null,
            platformOrderId,
            wType,
            null, null,
            orderId,
            null,
            productId,
            null, null, null, null, null, null, null,
            16692192
        )
        finish()
    }

    /**
     * Dismisses the loading dialog and reports elapsed cost and both amounts. It then restarts
     * payment with the current order id, and does nothing further when orderInfo or its mOderId is
     * null.
     */
    override fun onComplete() {
        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("te} ivvsv"))
        loadingDialog.dismiss()
        val payScene = paymentParams.payScene.name
        val payDistinctId = product.fromCache.toString()
        val costMs =
            (System.currentTimeMillis() - startTime3).toString()
        val channelInfo =
            paymentParams.productType
        val originPayAmount = product.originPayAmount
        val shortPayAmount = product.shortPayAmount
        val orderId = trackingInfo.orderId
        val cexOrderId = trackingInfo.receipt
        val productId = trackingInfo.productId
        ReportSender.sendLargeEvent(
            StringTable.decodeString("te}cteki"),
            StringTable.decodeString("te}ctekicte}civvsv"),
            payScene,
            payDistinctId,
            null, null,
            costMs,
            null, null, null,
            cexOrderId,
            channelInfo,
            originPayAmount,
            shortPayAmount,
            orderId,
            null,
            productId,
            null, null, null, null, null, null, null,
            16679856
        )
        val orderInfo = orderViewModel.orderInfo.value
        orderInfo?.mOderId?.let {
            startPay(it)
        }
    }

    /**
     * Retries the payment directly with the order id the caller supplies.
     */
    override fun onFailure(orderId: String) {
        startPay(orderId)
    }

    /**
     * Assignment order matters. Dialogs and view models come first, then paymentParams;
     * trackingInfo and product are set only after paymentParams is known.
     */
    override fun initConfig(view: View?) {
        super.initConfig(view)
        loadingDialog = PaymentsHelper.createLoadingDialog(this)
        orderViewModel = ViewModelProvider(this)[WelvoBexViewModel::class.java]
        cardViewModel = ViewModelProvider(this)[VipCardPromotionViewModel::class.java]
        // The safe cast turns a missing or wrongly typed extra into finish() plus an early return,
        // leaving the later fields unassigned.
        paymentParams = intent.extras?.getSerializable(decodeShifted("oi}cteveq")) as? PaymentParamModel ?: run {
            finish()
            return
        }
        trackingInfo = PayOrder2(paymentParams.payTagId, paymentParams.wType, paymentParams.productId, 8)
        val products = paymentParams.productsData.coinProducts
        // Example: productId "p2" with products [p1, p2] selects p2; an unmatched id selects p1;
        // an empty list yields a default Product().
        product = products.find { it.productId == paymentParams.productId } ?: products.let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                Product()
            }
        }
        // The coin flow runs only when the process-wide flag is on and the product type is
        // "type_coin".
        if (coinFlowEnabled && paymentParams.productType == "type_coin") {
            val userConfig = ActivityState.userConfigState
            ViewUtils.setVisible(binding.note)
            val detail =
                paymentParams.productsData.payTypeDetail
            val payMethod = detail?.payMethods.orEmpty()
            // The reseller channel always takes the alternate layout (false). Other channels take
            // the normal layout only when pay methods exist.
            val bl = if (channelType != "reseller") payMethod.isNotEmpty() else false
            switchPayType(bl)

            CoinRepository.observeTrader(this, channelType == "reseller", TraderCallback(this))
            ReportSender.sendCheckResult(
                StringTable.decodeString("wls{"),
                StringTable.decodeString("viwippiv")
            )
        }
        val tracker = AnalyticsTracker(StringTable.decodeString("egxmsrcte}cwoy"))
        // Each helper returns a value that is fed to the next call. The final return value becomes
        // the key under which the product description is stored before sending.
        val first = FlagHelpers.putParamAndDecode(
            "stircteki", tracker, StringTable.decodeString("wyfcegxmsr"), "lewcwoy"
        )
        val second = SharedOutlines.putValueAndNextKey(ReportConfig.sharedValue, tracker, first, "lewckt")
        tracker.putParam(
            second,
            orderViewModel.productHelper().describe(paymentParams.productsData).toString()
        )
        EventReporter.send(tracker)
    }

    /**
     * Only request 10093 with result 10094 finishes silently. Every other combination is reported
     * and forwarded to resultListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), "egx viwypx viuyiwxGshiA" + requestCode + "0viwypxGshiA" + resultCode)
        if (requestCode == 10093 && resultCode == 10094) {
            finish()
            return
        }
        val payScene = paymentParams.payScene.name
        val payDistinctId = product.fromCache.toString()
        val channelInfo =
            paymentParams.productType
        val orderId = trackingInfo.orderId
        val platformOrderId = trackingInfo.receipt
        val productId = trackingInfo.productId
        ReportSender.sendLargeEvent(
            StringTable.decodeString("te}cteki"),
            StringTable.decodeString("te}ctekicegxcviwypx"),
            payScene,
            payDistinctId,
            null, null, null, null, null, null,
            platformOrderId,
            channelInfo,
            null, null,
            orderId,
            null,
            productId,
            null, null, null, null, null, null, null,
            16692208
        )

        resultListener?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * System back is routed through exitWithTracking so the close report is sent before finishing.
     */
    override fun onBackPressed() {
        exitWithTracking()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is intercepted only while the feature-flag check returns false; otherwise
        // default key handling applies.
        return if (keyCode == KeyEvent.KEYCODE_BACK && !app.strings.ReviewConfig.checkFeatureFlag()) {
            // Example: the last press was at 10000 and a new one comes at 13000, a gap of 3000 >
            // 2000, so the time is recorded and a prompt shown. A press at 11500 instead gives
            // 1500 and finishes.
            if (SystemClock.elapsedRealtime() - lastBackPressTime > doubleBackIntervalMs) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                showCouponOrRecommend()
            } else {
                // 两次返回之间间隔小，直接退出
                finish()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before startPay, so the relaunch happens once per pending request
        // even if the screen resumes again.
        if (payPending) {
            Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("w}wxiq {if viwyqi"))
            payPending = false
            val info = orderViewModel.orderInfo.value?.mOderId ?: StringTable.decodeString("")
            startPay(info)
        }
    }

    /**
     * Delivered on the main thread by the event bus. An EmptyProbe event closes the screen with
     * the close report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paymentFinish(probe: EmptyProbe) {
        exitWithTracking()
    }

    /**
     * Shows a toast, dismisses loading and reports the cancel with cost and amounts, then
     * re-attaches this activity to resultListener.
     */
    override fun onCancel() {
        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("te} gergip"))
        ToastUtils.show(R.string.svg)
        loadingDialog.dismiss()
        val payScene = paymentParams.payScene.name
        val payDistinctId = product.fromCache.toString()
        val costMs =
            (System.currentTimeMillis() - startTime3).toString()
        val channelInfo =
            paymentParams.productType
        val originPayAmount = product.originPayAmount
        val shortPayAmount = product.shortPayAmount
        val orderId = trackingInfo.orderId
        val productId = trackingInfo.productId
        val platformOrderId = trackingInfo.receipt
        ReportSender.sendLargeEvent(
            StringTable.decodeString("te}cteki"),
            StringTable.decodeString("te}ctekicte}cgergip"),
            payScene,
            payDistinctId,
            null, null,
            costMs,
            null, null, null,
            platformOrderId,
            channelInfo,
            originPayAmount,
            shortPayAmount,
            orderId,
            null,
            productId,
            null, null, null, null, null, null, null,
            16679856
        )

        resultListener?.attachView(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webPay(event: VoidValue) {
        Logger.info(StringTable.decodeString("hu1Te}qirxEgxmzmx}"), StringTable.decodeString("{if te} izirx"))
        val result = orderViewModel.orderInfo.value?.mOderId ?: StringTable.decodeString("")
        startPay(result)
    }
}

// Shifts each printable ASCII character back by four, wrapping within the printable range.
private fun decodeShifted(encoded: String): String {
    // Characters outside 33..127, such as spaces or non-ASCII, are copied unchanged. Example: 'A'
    // (65) becomes 65 - 37 = 28, 28 % 94 = 28, 28 + 33 = 61, '='.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder needs 94 added to
            // wrap. Example: '!' (33) gives -4, then 90, then 123, '{'.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
