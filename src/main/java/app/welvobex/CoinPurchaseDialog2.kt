/*
 * A centred purchase dialog that offers the first coin product it receives, shows that product's
 * price with the price highlighted, and starts a payment when the buy button is tapped. bindViews
 * looks up the three views and reports a view event. setupListeners wires cancel and buy.
 * onCoinProductsLoaded stores the product data and fills the price text. The buy handler reads the
 * selectedProduct and coinProductsData fields, which stay null until a product load has arrived,
 * so a tap before then only logs, shows a toast and reports an error.
 */
package app.welvobex

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.DB
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.guide.EnvironmentChecker
import app.live.ui5.LivePipController
import app.report2.ReportSender
import app.strings.decodeRot13Plus2
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product

class CoinPurchaseDialog2 : BasePayDialog() {

    /**
     * View references looked up from rootView in bindViews; they stay null until then, and every
     * later use goes through a safe call or a nullable receiver.
     */
    private var cancelButton: TextView? = null
    private var buyButton: TextView? = null
    private var priceView: TextView? = null

    /**
     * Always the first entry of the last loaded product list, or null when that list was empty.
     */
    private var selectedProduct: Product? = null
    /**
     * Sent as a field of the load event, then cleared, so only the first load after creation
     * reports true.
     */
    private var isFirstLoad = true
    private var coinProductsData: CoinProductsData? = null
    /**
     * The same value is returned by getPayType and passed as payMethod in the payment parameters,
     * so the two always agree.
     */
    private val payType = 100

    override fun getProductCode(): String {
        // Decodes the obfuscated literal character by character
        val chars = CharArray(17)
        // Characters with codes from 33 to 127 are remapped through the helper; a negative result
        // is raised by 94, then 33 is added. Any other character is copied unchanged.
        for (i in 0 until 17) {
            var code = "zmhiscyrpsgocteki"[i].code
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
     * Runs on each product load: it reports the load, keeps the data for the buy handler, renders
     * the price of the first product, and then closes the loading dialog.
     */
    override fun onCoinProductsLoaded(coinProducts: CoinProductsData, hasCoinProducts: Boolean) {
        ReportSender.sendLargeEvent(
            "te}c{mrhs{".decodeRot13Plus2(),
            "te}c{mrhs{ctvshygxcwyg".decodeRot13Plus2(),
            eventScene.name,
            hasCoinProducts.toString(),
            null, null, null, null, null,
            "x}ticzmhiscyrpsgo".decodeRot13Plus2(),
            null, null,
            sessionId,
            null, null,
            "zmhiscyrpsgocteki".decodeRot13Plus2(),
            null,
            isFirstLoad.toString(),
            coinProducts.payMethod(),
            null, null, null,
            LivePipController.active.toString(),
            null,
            12152304
        )

        isFirstLoad = false
        this.coinProductsData = coinProducts
        // getOrNull returns null for an empty list rather than throwing, so the price text is left
        // as it was.
        selectedProduct = coinProducts.coinProducts.getOrNull(0)
        selectedProduct?.let {
            val price = it.formatPriceText()
            val fullText = AppResources.getFormattedString(R.string.szj, price)
            val spannable = SpannableString(fullText)
            // The span covers the first place the price text appears in the formatted string. For
            // example, "Pay $0.99" with price "$0.99" gives start 4 and end 9.
            val priceStartIndex = fullText.indexOf(price)
            val priceEndIndex = priceStartIndex + price.length
            // indexOf returns -1 when the price is absent. The check also skips coloring when the
            // price sits at index 0, so the plain text is shown in both cases.
            if (priceStartIndex > 0) {
                // Decodes the obfuscated color literal character by character
                val chars = CharArray(7)
                for (i in 0 until 7) {
                    var code = "'JJ<454"[i].code
                    // Rotates each printable character within 33..126. For example, code 34
                    // becomes -3, then 91 after wrapping, then 124.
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
                val colorSpan = ForegroundColorSpan(Color.parseColor(String(chars)))
                spannable.setSpan(colorSpan, priceStartIndex, priceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            priceView?.text = spannable
        }
        // Dismissed whether or not a product was found, so an empty list still clears the loading
        // state.
        loadingDialog.value.dismiss()
    }

    override fun getWindowGravity(): Int = Gravity.CENTER

    override fun getPayType(): Int = payType

    override fun getSelectedCardIndex(): Int = -2

    override fun getInitialTabIndex(): Int = -2

    override fun getLayoutResId(): Int = R.layout.opv

    override fun getThemeResId(): Int = 0

    override fun bindViews() {
        super.bindViews()
        // The cancel id uses a readable name while the other two use the layout's short ids.
        cancelButton = rootView?.findViewById(R.id.tvCancel)
        buyButton = rootView?.findViewById(R.id.ix7)
        priceView = rootView?.findViewById(R.id.ijy)
        ReportSender.sendLargeEvent(
            "te}c{mrhs{".decodeRot13Plus2(),
            "te}c{mrhs{cwls{".decodeRot13Plus2(),
            eventScene.name,
            null, null, null, null, null, null,
            "x}ticzmhiscyrpsgo".decodeRot13Plus2(),
            null, null,
            sessionId,
            null, null,
            "zmhiscyrpsgocteki".decodeRot13Plus2(),
            null, null, null, null, null, null,
            LivePipController.active.toString(),
            null,
            12545528
        )
    }

    override fun setupListeners() {
        super.setupListeners()
        cancelButton.setThrottledClickListener {
            ReportSender.sendLargeEvent(
                "te}c{mrhs{".decodeRot13Plus2(),
                "te}c{mrhs{cgpswi".decodeRot13Plus2(),
                eventScene.name,
                null, null, null, null, null, null,
                "x}ticzmhiscyrpsgo".decodeRot13Plus2(),
                null, null,
                sessionId,
                null, null,
                "zmhiscyrpsgocteki".decodeRot13Plus2(),
                null, null, null, null, null, null, null, null,
                16739832
            )
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
        buyButton.setThrottledClickListener {
            ReportSender.sendLargeEvent(
                "te}c{mrhs{".decodeRot13Plus2(),
                "te}c{mrhs{cgpmgo".decodeRot13Plus2(),
                eventScene.name,
                null, null, null, null, null, null,
                "x}ticzmhiscyrpsgo".decodeRot13Plus2(),
                null, null,
                sessionId,
                null, null,
                "zmhiscyrpsgocteki".decodeRot13Plus2(),
                null, null, null, null, null, null,
                LivePipController.active.toString(),
                null,
                12545528
            )
            // Copies the fields into locals so the null check below smart-casts them for the rest
            // of the handler.
            val productLocal = selectedProduct
            val coinProductsLocal = this.coinProductsData
            // Both values come from onCoinProductsLoaded, so a tap that arrives before any load
            // lands here and the dialog stays open.
            if (productLocal == null || coinProductsLocal == null) {
                Logger.error("ZmhisYrpsgoTe}Hmepsk".decodeRot13Plus2(), "srTe}FyxxsrGpmgo jemp".decodeRot13Plus2())
                ToastUtils.showLongRes(R.string.ss2)
                ReportSender.sendLargeEvent(
                    "te}c{mrhs{".decodeRot13Plus2(),
                    "te}c{mrhs{cgpmgocivvsv".decodeRot13Plus2(),
                    eventScene.name,
                    null, null, null,
                    "ivvsvctvshygxcrypp".decodeRot13Plus2(),
                    null, null,
                    "x}ticzmhiscyrpsgo".decodeRot13Plus2(),
                    null, null,
                    sessionId,
                    null, null,
                    "zmhiscyrpsgocteki".decodeRot13Plus2(),
                    null, null, null, null, null, null, null, null,
                    16739768
                )
                return@setThrottledClickListener
            }

            // These three calls are made for their effects only. requireContext throws if the
            // dialog is no longer attached.
            requireContext()
            UserRepository.getUserInfo2()?.isPayPhoneCheckComplete()
            EnvironmentChecker.checkEnvironment()
            // A null productId is sent as an empty string, and the full product data goes along
            // with it.
            viewModel.startPayment(
                requireContext(),
                PaymentParamModel(
                    sessionId,
                    productLocal.productId.orEmpty(),
                    coinProductsLocal,
                    eventScene,
                    getPaySource(),
                    source = "gsmrcteki".decodeRot13Plus2(),
                    payMethod = payType
                )
            )
            // Closes straight after starting the payment, without waiting for its result.
            dismissAllowingStateLoss()
        }
    }
}
