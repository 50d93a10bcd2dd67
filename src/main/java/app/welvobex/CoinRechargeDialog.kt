/*
 * Shows a coin recharge dialog that lists coin products, reports analytics events and starts a
 * payment when the user picks a product. bindViews creates the adapter and binding, sends the
 * "show" event, styles the dialog for the current recharge type and may start a countdown.
 * onCoinProductsLoaded fills the adapter, and the adapter's selection callback, wired in
 * setupListeners, hands the chosen product to viewModel.startPayment. State is shared through
 * ActivityState, a timestamp kept in PrefsStore, and the CoinProductAdapter.firstLoad and new_step
 * flags, which onDestroy reads after the countdown ends.
 */
package app.welvobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.account3.UtilHolder
import app.activity.ActivityState
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.binding2.LoadingListBinding
import app.core2.LogSettings
import app.diag.PaymentLauncher
import app.experience.PayRedirectActivity
import app.feed.CoinProductAdapter
import app.fragment.PrefsStore
import app.fragment.isOneOf
import app.ext.setVisible
import app.game.formatTimeCode
import app.json.ParamMap
import app.live.ui5.LivePipController
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.ext.gone
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import eventbus.Subscribable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.PayRequest

@Subscribable
class CoinRechargeDialog : BasePayDialog() {

    // Decodes the shifted string character by character
    override fun getProductCode(): String {
            // Fourteen is the length of the literal. Each character from 33 to 127 is passed to
            // DB.hW with 33, 4 and 94. A negative result is wrapped by adding 94, then 33 is added
            // back so the code stays in the printable range. Other characters are copied
            // unchanged.
            val chars = CharArray(14)
            for (i in 0 until 14) {
                var code = "tvsqsxmsrcteki"[i].code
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
     * Stays null until bindViews binds rootView, so every use goes through a null-safe call or a
     * local non-null copy.
     */
    private var binding: LoadingListBinding? = null

    private var productAdapter: CoinProductAdapter? = null

    /**
     * True only until the first onCoinProductsLoaded callback, where its value is reported and
     * then cleared.
     */
    private var firstLoad = true
    /**
     * Starts at the configured countdown length, and bindViews lowers it by the whole seconds
     * elapsed since the stored timestamp.
     */
    private var countdownSeconds = ActivityState.rechargeActCd

    /**
     * Captured when the dialog is built and used only in event payloads. Payment code reads
     * ActivityState.rechargeActType again at click time, so the two can differ.
     */
    private var sourceType: Int = ActivityState.rechargeActType
    /**
     * Empty until products load, so showSevenPayGuide finds no guide product before then.
     */
    private var coinProducts = CoinProductsData()

    override fun getLayoutResId() = R.layout.p91

    override fun setupListeners() {
        super.setupListeners()
        binding?.imageView?.setThrottledClickListener {
            showSevenPayGuide()
        }

        // This is attached only if bindViews has already created productAdapter; if it is still
        // null, the safe call leaves selection unhandled.
        productAdapter?.onItemSelected = onSelected@{
            ReportSender.sendLargeEvent(
                ReviewConfig.decodeString("te}c{mrhs{"),
                ReviewConfig.decodeString("te}c{mrhs{cgpmgo"),
                eventScene.name,
                null, null, null,
                ReviewConfig.decodeString("egxcx}tic") + sourceType,
                null, null,
                ReviewConfig.decodeString("x}ticgsmr"),
                null, null,
                sessionId,
                null, null,
                ReviewConfig.decodeString("tvsqsxmsrcteki"),
                null, null, null, null, null, null,
                LivePipController.active.toString(),
                null,
                12545464
            )
            // Guards against a selected index past the end of the list, for example position 0 in
            // an empty list, which yields null.
            val product: Product? = productAdapter?.let { adapter ->
                if (adapter.products.size > adapter.selectedPosition) adapter.products[adapter.selectedPosition] else null
            }
            // Without a product, it logs an error, shows a long toast and sends a failure event,
            // then returns before any payment starts.
            if (product == null) {
                Logger.error(ReviewConfig.decodeString("Te}TvsqsxmsrJvekqirx"), ReviewConfig.decodeString("srTe}FyxxsrGpmgo jemp"))
                ToastUtils.showLongRes(R.string.ss2)
                ReportSender.sendLargeEvent(
                    ReviewConfig.decodeString("te}c{mrhs{"),
                    ReviewConfig.decodeString("te}c{mrhs{cgpmgocivvsv"),
                    eventScene.name,
                    null, null, null,
                    ReviewConfig.decodeString("ivvsvctvshygxcrypp"),
                    null, null,
                    ReviewConfig.decodeString("x}ticgsmr"),
                    null, null,
                    sessionId,
                    null, null,
                    ReviewConfig.decodeString("tvsqsxmsrcteki"),
                    null, null, null, null, null, null, null, null,
                    16739768
                )
                return@onSelected
            }
            if(eventScene == EventScene.NotEnoughGemsBannerByServer){
                LogSettings.setTags(tag2 = ReviewConfig.decodeString("geppirh"))
            }
            val payType = ActivityState.rechargeActType
            // Type 0 needs a coupon. Without one, a short toast is shown and no payment starts.
            if (payType == 0 && extraInfo.couponInfo == null) {
                ToastUtils.showShortToast(getString(R.string.ndj))
                return@onSelected
            }
            // A null productId is sent as an empty string, and the coupon id is empty when there
            // is no coupon.
            viewModel.startPayment(requireContext(), PaymentParamModel(sessionId,product.productId ?: "", coinProducts,eventScene, getSourceTag(), couponId = extraInfo.couponInfo?.couponId ?: "",
                wType = ReviewConfig.decodeString("tvsqsxmsrcteki"),
                payActType = payType,
                callChannelId = extraInfo.callChannelId
            ))
        }
    }

    /**
     * Adjusts the request before it is sent. The label carries the coupon id if there is one, and
     * quantity carries the recharge type read at this moment.
     */
    override fun onPayRequestPrepared(payRequest: PayRequest) {
        extraInfo.couponInfo?.let {
            payRequest.label = it.couponId
        }
        payRequest.quantity = ActivityState.rechargeActType
    }


    override fun bindViews() {
        super.bindViews()
        context?.run {
            extraInfo.couponInfo
            productAdapter = CoinProductAdapter(this)
            // If rootView is null, binding stays null and return@run skips all the remaining
            // setup.
            binding = rootView?.let { LoadingListBinding.bind(it) }
            val binding = binding ?: return@run
            // If building the JSON fails, the event is still sent, with an empty string as its
            // parameter.
            val param = try {
                ParamMap().apply {
                    put(ReviewConfig.decodeString("egxX}ti"), sourceType)
                    put(ReviewConfig.decodeString("gsmrX}ti"), ActivityState.rechargeActUi)
                    extraInfo.couponInfo?.let {
                        put(ReviewConfig.decodeString("gsytsrMh"), it.couponId)
                    }
                    // The link id is added only when it is non-empty.
                    if(extraInfo.directPayLinkId.isNotEmpty()){
                        put(ReviewConfig.decodeString("hmvigxcte}cpmrocmh"),extraInfo.directPayLinkId)
                    }
                }.toJson()
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
            ReportSender.sendLargeEvent(
                ReviewConfig.decodeString("te}c{mrhs{"),
                ReviewConfig.decodeString("te}c{mrhs{cwls{"),
                eventScene.name,
                null, null, null,
                param,
                null, null,
                ReviewConfig.decodeString("x}ticgsmr"),
                null, null,
                sessionId,
                null, null,
                ReviewConfig.decodeString("tvsqsxmsrcteki"),
                null, null, null, null, null, null,
                LivePipController.active.toString(),
                null,
                12545464
            )
            ReportSender.sendFixedMessageA()

            binding.recyclerView.adapter = productAdapter
            binding.recyclerView.itemAnimator = null
            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.titleView.text = UserRepository.store.readInt().toString()

            // Types 1, 2 and 5 each pick their own texts and background. For any other type, the
            // look changes only when a coupon is present, and the loading animation is then
            // stopped and hidden.
            when (ActivityState.rechargeActType) {
                1 -> {
                    binding.countView.text = getString(R.string.nel)
                    binding.labelView.text = getString(R.string.n5z)
                    binding.rootLayout.setBackgroundResource(R.mipmap.pzp)
                }

                2 -> {
                    binding.countView.text = getString(R.string.neg)
                    binding.labelView.text = getString(R.string.n50)
                    binding.rootLayout.setBackgroundResource(R.mipmap.pzk)
                }

                5 -> {
                    binding.countView.text = getString(R.string.nef)
                    binding.labelView.text = getString(R.string.n51)
                    binding.rootLayout.setBackgroundResource(R.mipmap.pzp)
                }

                else -> {
                    if (extraInfo.couponInfo != null) {
                        binding.countView.text = getString(R.string.n5o)
                        binding.labelView.text = getString(R.string.n5n)
                        binding.rootLayout.setBackgroundResource(R.mipmap.ps3)
                        binding.loadingView.cancelAnimation()
                        binding.loadingView.gone()
                    }
                }
            }
            // The countdown logic runs only when rechargeActCd equals 1 or 2.
            if (ActivityState.rechargeActCd.isOneOf(1, 2)) {
                val lastTimeKey = ReviewConfig.decodeString("oi}cte}cegxcxw")
                var lastTime = PrefsStore.getLong(lastTimeKey)
                // Integer division drops partial seconds. With rechargeActCd 2 and a timestamp
                // 1500 ms old, diff is 1 and countdownSeconds becomes 1.
                if (lastTime > 0L) {
                    val diff = ((System.currentTimeMillis() - lastTime) / 1000).toInt()
                    countdownSeconds -= diff
                }
                // With no stored timestamp, or an expired countdown on the first bind since
                // CoinProductAdapter.firstLoad was last true, the current time is stored and the
                // countdown restarts at full length. Because the flag is cleared next, later opens
                // keep the reduced or negative value.
                if (lastTime == 0L || (countdownSeconds < 0 && CoinProductAdapter.firstLoad)) {
                    PrefsStore.put(System.currentTimeMillis(), ReviewConfig.decodeString("oi}cte}cegxcxw"))
                    countdownSeconds =
                        ActivityState.rechargeActCd
                }
                CoinProductAdapter.firstLoad = false
                if (countdownSeconds > 0) {
                    binding.timeView.setVisible(true)
                    // The coroutine runs in the lifecycle scope, so it stops when that lifecycle
                    // ends. Starting from 2 it shows 2, 1 and 0, about a second apart, and sets
                    // new_step only if it runs to the end.
                    lifecycle.coroutineScope.launch {
                        for (l in countdownSeconds downTo 0) {
                            binding.timeView.text = l.formatTimeCode()
                            delay(1000)
                        }
                        CoinProductAdapter.new_step = true
                    }
                }
            }

        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The key listener is installed before the view is created. If dialog is null at this
        // point, no listener is set.
        dialog?.setOnKeyListener(BackKeyListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reports the load, including fromBanner, firstLoad and the pay method, then replaces the
     * whole list and refreshes every row. The products are stored only when the adapter exists.
     */
    override fun onCoinProductsLoaded(coinProducts: CoinProductsData, fromBanner: Boolean) {
        ReportSender.sendLargeEvent(
            ReviewConfig.decodeString("te}c{mrhs{"),
            ReviewConfig.decodeString("te}c{mrhs{ctvshygxcwyg"),
            eventScene.name,
            fromBanner.toString(),
            null, null,
            ReviewConfig.decodeString("egxcx}tic") + sourceType,
            null, null,
            ReviewConfig.decodeString("x}ticgsmr"),
            null, null,
            sessionId,
            null, null,
            ReviewConfig.decodeString("tvsqsxmsrcteki"),
            null,
            firstLoad.toString(),
            coinProducts.payMethod(),
            null, null, null,
            LivePipController.active.toString(),
            null,
            12152240
        )
        firstLoad = false
        productAdapter?.let {
            this.coinProducts = coinProducts
            it.coinProductsData = coinProducts
            it.products.clear()
            it.products.addAll(coinProducts.coinProducts)
            it.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After a finished countdown, it clears the recharge activity type in the user config and
        // resets the flag, so the reset happens once per finished countdown.
        if(CoinProductAdapter.new_step){
            ActivityState.userConfig?.activities?.rechargeAct?.actType = 0
            CoinProductAdapter.new_step = false
        }
    }

    /**
     * Delivered on the main thread. Any UtilHolder event received while this object is registered
     * on the bus restarts the payment through startPayment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: UtilHolder) {
        startPayment()
    }

    fun showSevenPayGuide(){
        // The dialog is dismissed before the close event is sent and before the guide or the
        // finish runs.
        dismissAllowingStateLoss()
        ReportSender.sendLargeEvent(
            ReviewConfig.decodeString("te}c{mrhs{"),
            ReviewConfig.decodeString("te}c{mrhs{cgpswi"),
            eventScene.name,
            null, null, null,
            ReviewConfig.decodeString("egxcx}tic") + sourceType,
            null, null,
            ReviewConfig.decodeString("x}ticgsmr"),
            null, null,
            sessionId,
            null, null,
            ReviewConfig.decodeString("tvsqsxmsrcteki"),
            null, null, null, null, null, null, null, null,
            16739768
        )
        val hasSevenPayRecommend = coinProducts.coinProducts.find { it.sevenPayGuide() } != null
        // The guide opens only when a loaded product wants it, the dialog still has an activity
        // and extraInfo does not ban it. Otherwise, a PayRedirectActivity host is finished.
        if (hasSevenPayRecommend && this.activity != null && !extraInfo.banSevenPay) {
            extraInfo.windowType = 0
            extraInfo.showSevenPayGuide = true
            PaymentLauncher.showPayFragment(requireActivity(), eventScene, getSourceTag(), extraInfo)
        } else if (this.activity is PayRedirectActivity) {
            this.activity?.finish()
        }
    }

}
