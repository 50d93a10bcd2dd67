/*
 * Shows one membership-card offer as a purchase dialog built on BasePayDialog, and starts payment
 * for it. onCreate reads the card type, source page, promotion JSON and promotion flag from the
 * arguments. onViewCreated sets the event scene and the view binding. The overridden hooks then
 * report events, fill the views and wire the buy button. onCoinProductsLoaded keeps the product
 * list and the product whose cardType matches. PurchaseClickListener later reads both to build the
 * payment request, then dismisses the dialog and finishes a PayRedirectActivity host.
 */
package app.welvobex

import analytics.AnalyticsTracker
import androidx.appcompat.widget.DB
import app.activity.ActivityTracker2
import logging.Logger
import app.activity.ToastUtils
import app.binding2.ProfileDetailBinding2
import app.device.JsonUtil
import app.di.FlagHelpers
import app.experience.PayRedirectActivity
import app.guide.EnvironmentChecker
import app.live.room.activity.LiveRoomActivity
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.core2.LogSettings
import app.user.UserRepository
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product

/**
 * Coin purchase dialog fragment.
 * 金币购买对话框
 * 
 * 通过 cardType 参数区分显示单个会员卡
 */
class CoinPurchaseDialog : BasePayDialog() {

    /**
     * Product list from the latest onCoinProductsLoaded call. The buy listener needs it non-null
     * to build PaymentParamModel; while it is null, a click goes to the error path.
     */
    private var coinProducts: CoinProductsData? = null
    
    // Tag pushed when the view is created
    private val logTag = ReviewConfig.decodeString("vigsctstyt")

    /**
     * Card type for highlighting a specific card.
     */
    var cardType: String = ReviewConfig.decodeString("")

    /**
     * Source page for event tracking (e.g., "vip_page").
     */
    var sourcePage: String = ReviewConfig.decodeString("")

    /**
     * Promotion data passed from the upstream page, used to populate display fields.
     */
    private var promotionJson: String = ReviewConfig.decodeString("")
    
    /**
     * Track whether this dialog is opened from the upstream promotion module.
     */
    var fromPromotion = true

    // Selected product for payment
    private var selectedProduct: Product? = null

    /**
     * Assigned in onViewCreated. Before that, every binding?. access in this class is a no-op, but
     * the buy-button wiring in bindViews uses chatPanel with !! and throws.
     */
    private var binding: ProfileDetailBinding2? = null
    
    // 是否首次加载数据
    private var firstLoad = true

    /**
     * Every access to the dialog re-applies cancel-on-outside-touch, so callers of getDialog
     * always see that setting.
     */
    override fun getDialog(): Dialog? {
        val dialog = super.getDialog()
        dialog?.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Layout resource the base dialog inflates for this screen.
     */
    override fun getLayoutResId(): Int = R.layout.omr

    /**
     * 获取基类所需的 product 标识
     */
    override fun getProductCode(): String = decodeShifted("x}ticzmt")

    /**
     * Sends the open event, strikes through the discount text and attaches the buy and dismiss
     * listeners. eventScene!! means this must run after onViewCreated has set the scene.
     */
    override fun bindViews() {
        ReportSender.sendLargeEvent(
            ReviewConfig.decodeString("te}c{mrhs{"),
            ReviewConfig.decodeString("te}c{mrhs{cwls{"),
            eventScene!!.name,
            null, null, null, null, null, null,
            getProductCode(),
            null, null,
            sessionId,
            null, null,
            getPageLocation(),
            null, null, null, null, null, null, null, null,
            16739832
        )
        
        // ORs the strike-through bit into the existing flags so other paint flags are kept. If the
        // view is missing, the safe-call assignment is skipped.
        binding?.discountText?.paintFlags =
            binding?.discountText?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: 0
        
        // 绑定购买按钮点击事件
        binding?.chatPanel?.setOnClickListener(PurchaseClickListener(binding?.chatPanel!!,this))
        
        // Listen for dialog dismiss
        dialog?.setOnDismissListener(PageDismissListener(this))
    }

    /**
     * Reads the display and tracking inputs from the fragment arguments before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read argument to determine which card to show
        // 从参数中读取要显示的卡片类型
        cardType = arguments?.getString(decodeShifted("gevhcx}ti")) ?: decodeShifted("")
        // A missing argument, or missing arguments as a whole, falls back to the decoded default
        // rather than null.
        sourcePage = arguments?.getString(decodeShifted("jvsq")) ?: decodeShifted("")
        promotionJson = arguments?.getString(decodeShifted("i|x")) ?: decodeShifted("")
        // getBoolean returns false for an absent key, so the field's default of true is replaced
        // by false unless the caller passes the flag.
        fromPromotion = arguments?.getBoolean(decodeShifted("zmtcgevhcviglevki")) ?: false

        // Cancelable by touching outside
        // 可通过触摸外部取消
        isCancelable = true
    }

    /**
     * Adjusts the window before the base class builds the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set transparent background so that the dialog's own shape is visible
        // 设置透明背景以显示对话框的圆角形状
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        
        // 检查是否在直播间，如果是则关闭背景变暗
        if (ActivityTracker2.getCurrentActivity() is LiveRoomActivity) {
            // Inside a live room no dimming is drawn behind the dialog, so the room stays fully
            // visible.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * eventScene and binding are both set before super.onViewCreated. bindViews and
     * onCoinProductsLoaded dereference eventScene with !! and read binding, so these assignments
     * must come first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set event scene for analytics tracking
        eventScene = EventScene.MONTHLY_CARD_RECOMMEND

        // Pushes this dialog's log tag as soon as the view exists.
        LogSettings.setTags(logTag)

        binding = ProfileDetailBinding2.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Populate views with product info from the given [CoinProductsData],
     * optionally tracking the analytics event.
     * 用给定的商品数据填充视图，可选上报事件
     */
    override fun onCoinProductsLoaded(coinProducts: CoinProductsData, shouldTrack: Boolean) {
        // Report the loaded products
        ReportSender.sendLargeEvent(
            ReviewConfig.decodeString("te}c{mrhs{"),
            ReviewConfig.decodeString("te}c{mrhs{ctvshygxcwyg"),
            eventScene!!.name,
            null, null, null, null, null, null,
            getProductCode(),
            null, null,
            sessionId,
            null, null,
            getPageLocation(),
            null,
            firstLoad.toString(),
            coinProducts.payMethod(),
            null, null, null, null, null,
            16346616
        )

        // Update firstLoad to false after first load
        firstLoad = false

        // Saved for the buy listener, which reads it again when the user taps purchase.
        this@CoinPurchaseDialog.coinProducts = coinProducts

        // Every step below is wrapped, so any exception is only logged. Views filled before the
        // failure keep their values, and the rest stay as laid out.
        try {
            Logger.info(ReviewConfig.decodeString("Qsrxlp}GevhVigsqqirhHmepskJvekqirx"), ReviewConfig.decodeString("vigsqqirh zmt gevh A ")+cardType)
            // Malformed promotion JSON makes fromJson throw, which the catch below logs, leaving
            // the amount and reward fields unfilled.
            val promotionData = JsonUtil.gson.fromJson(promotionJson, VipCardPromotion::class.java)
            
            // Find product by card type
            // 根据卡片类型查找对应的商品
            val matchedProduct = this.coinProducts?.coinProducts?.find { it.cardType == cardType }
            // Stored even when null, so a later buy click with no match goes to the error toast
            // and report.
            selectedProduct = matchedProduct
            
            if (matchedProduct != null) {
                // Populate amount, reward, price and discount fields
                // 显示卡片价值、立即赠送金额、价格和划线价
                binding?.amountText?.text = "${promotionData.amount}"
                // Amount and reward come from the promotion JSON, while price and discount below
                // come from the matched product.
                binding?.instantRewardText?.text = "${promotionData.instantRewardAmount}"
                binding?.overlayView?.text = matchedProduct.formatPriceText()
                binding?.discountText?.text = matchedProduct.formatDiscountAmountText()

                // Track analytics event when requested
                if (shouldTrack) {
                    val eventName = ReviewConfig.decodeString("wls{")
                    // The entry method depends only on fromPromotion. With no promotion flag in
                    // the arguments, fromPromotion is false, so the second string is used.
                    val pageEnterMethod = ReviewConfig.decodeString(if (fromPromotion) "qsrxlp}cgevhcviglevki" else "rsvqepcviglevki")
                    val cardTypeValue = cardType
                    val eventParams = AnalyticsTracker(ReviewConfig.decodeString("qsrxlp}cgevhctstyt"))
                    eventParams.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventName)
                    eventParams.putParam(ReviewConfig.decodeString("jvsq"), pageEnterMethod)
                    eventParams.putParam(ReviewConfig.decodeString("qsrxlp}cgevhcx}ti"), cardTypeValue)
                    FlagHelpers.track(eventParams, debugEnabled = false)
                }
            } else {
                // Card type not found in product list; the dismiss action is created but never run
                // 未找到对应类型的商品
                val dismissAction = {
                    Logger.info(ReviewConfig.decodeString("Qsrxlp}GevhVigsqqirhHmepskJvekqirx"), ReviewConfig.decodeString("ger rsx jmrh zmt tvshygx"))
                    dismissAllowingStateLoss()
                    if (activity is PayRedirectActivity) {
                        activity?.finish()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.info(ReviewConfig.decodeString("Qsrxlp}GevhVigsqqirhHmepskJvekqirx"), ReviewConfig.decodeString("tvshygxPmwxiriv> ")+e.message)
        }
    }


    /**
     * 获取页面位置标识
     */
    override fun getPageLocation(): String = decodeShifted("qsrxlp}cgevhcteki")

    /**
     * Decodes an encoded string character by character.
     */
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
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
     * Click listener for buy button.
     * 购买按钮点击监听器
     */
    class PurchaseClickListener(private val targetView: View, private val owner: CoinPurchaseDialog) : View.OnClickListener {
        /**
         * Disables the button first so repeated taps are ignored until ReenableClickTask runs.
         */
        override fun onClick(v: View) {
            targetView.isClickable = false
            val eventName = ReviewConfig.decodeString("viglevki")
            val pageEnterMethod = ReviewConfig.decodeString(if (owner.fromPromotion) "qsrxlp}cgevhcviglevki" else "rsvqepcviglevki")
            val cardTypeValue = owner.cardType
            val eventParams = AnalyticsTracker(ReviewConfig.decodeString("qsrxlp}cgevhctstyt"))
            eventParams.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventName)
            eventParams.putParam(ReviewConfig.decodeString("jvsq"), pageEnterMethod)
            eventParams.putParam(ReviewConfig.decodeString("qsrxlp}cgevhcx}ti"), cardTypeValue)
            FlagHelpers.track(eventParams, debugEnabled = false)
            
            // Report buy button click event
            if (owner.sourcePage != "vip_page") {
                ReportSender.sendLargeEvent(
                    ReviewConfig.decodeString("te}c{mrhs{"),
                    ReviewConfig.decodeString("te}c{mrhs{cgpmgo"),
                    owner.eventScene!!.name,
                    null, null, null, null, null, null,
                    owner.getProductCode(),
                    null, null,
                    owner.sessionId,
                    null, null,
                    owner.getPageLocation(),
                    null, null, null, null, null, null, null, null,
                    16739832
                )
                // Yields Unit once payment has been handed to the view model. It yields null when
                // selectedProduct is null (let body skipped) or coinProducts is null (else
                // branch), and null triggers the error path below.
                val paymentStarted = owner.selectedProduct?.let {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached, so a tap after detachment fails here.
                    owner.requireContext()
                    val userInfo = UserRepository.getUserInfo2()
                    
                    // Environment checks before payment
                    // 支付前环境检查
                    userInfo?.isPayPhoneCheckComplete()
                    EnvironmentChecker.checkEnvironment()
                    
                    // Get coin products and validate
                    // 获取金币商品数据并验证
                    val coinProducts = owner.coinProducts
                    if (coinProducts != null) {
                        val paymentContext = owner.requireContext()
                        // productId is re-read from selectedProduct and falls back to the decoded
                        // default if it is null.
                        val productId = owner.selectedProduct?.productId ?: ReviewConfig.decodeString("")
                        val paymentParams = PaymentParamModel(
                            payTagId = owner.sessionId,
                            productId = productId,
                            productsData = coinProducts,
                            payScene = owner.eventScene,
                            wType = owner.getPageLocation(),
                            productType = owner.getProductCode()
                        )
                        // The request ties the session, product, product list, scene, page
                        // location and product code together for the view model.
                        owner.viewModel.startPayment(paymentContext, paymentParams)
                        // Close dialog after payment
                        owner.dismissAllowingStateLoss()
                        if (owner.activity is PayRedirectActivity) {
                            owner.activity?.finish()
                        }
                        Unit
                    } else {
                        null
                    }
                }
                // Reached for either null case above. The user gets a long toast, and an error
                // event is reported with its own marker argument.
                if (paymentStarted == null) {
                    // No selected product or no coin products: log, show error toast and report
                    Logger.error(ReviewConfig.decodeString("Qsrxlp}GevhVigsqqirhHmepskJvekqirx"), ReviewConfig.decodeString("srTe}FyxxsrGpmgo jemp {mxl tvshygx A rypp"))
                    
                    // 显示错误提示
                    ToastUtils.showLongRes(R.string.ss2)
                    
                    // Report error event
                    ReportSender.sendLargeEvent(
                        ReviewConfig.decodeString("te}c{mrhs{"),
                        ReviewConfig.decodeString("te}c{mrhs{cgpmgocivvsv"),
                        owner.eventScene!!.name,
                        null, null, null,
                        ReviewConfig.decodeString("ivvsvctvshygxcrypp"),
                        null, null,
                        owner.getProductCode(),
                        null, null,
                        owner.sessionId,
                        null, null,
                        owner.getPageLocation(),
                        null, null, null, null, null, null, null, null,
                        16739768
                    )
                }
            }

            // Close dialog and finish if in PayRedirectActivity
            owner.dismissAllowingStateLoss()
            // Runs on every click, whether or not payment started or the source-page branch was
            // taken, so the dialog always closes after a tap.
            if (owner.activity is PayRedirectActivity) {
                owner.activity?.finish()
            }
            // Re-enables the button 600 ms after the click through a runnable posted on the button
            // itself.
            targetView.postDelayed(ReenableClickTask(targetView), 600)
        }

        /**
         * Runnable to re-enable click after delay.
         * 重新启用点击的 Runnable
         */
        class ReenableClickTask(private val clickable: View) : Runnable {
            /**
             * Restores clickability that onClick turned off at the start of handling.
             */
            override fun run() {
                clickable.isClickable = true
            }
        }
    }
}
