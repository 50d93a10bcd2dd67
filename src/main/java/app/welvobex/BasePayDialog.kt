/*
 * Base for bottom-anchored, full-screen payment dialogs that load coin products and pass them to a
 * subclass. onCreate reads the event scene and extra info from the arguments. initData shows a
 * lazily built loading dialog and raises the shared PaymentLauncher.sending flag. setupListeners
 * subscribes to the view model's LiveData and then calls startPayment, which builds a PayRequest,
 * lets subclasses adjust it, and asks the view model to load products. Results come back through
 * coinProductsLive into onCoinProductsLoaded. onDestroyView lowers the sending flag and, unless
 * onPayFinish saw an event first, posts a hidden TargetVisibility for the coin dialog.
 */
package app.welvobex

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.DB
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import logging.Logger
import app.avatar2.WelvoBexViewModel
import app.call.model.RewardDialogFragment
import app.call.model.TargetVisibility
import app.guide.CoinRepository
import app.core2.TrackingState
import app.diag.PaymentLauncher
import app.experience.PayRedirectActivity
import app.fragment.ActivityChecker
import app.strings.StringCodec
import app.ui5.BaseFragment2
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import eventbus.AppEventBus as EventDispatcher
import eventbus.Subscribable
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import payment.PayOrder2
import payment.PayRequest
import org.greenrobot.eventbus.Subscribe as jY

/**
 * Maps each printable ASCII character back by a fixed offset.
 */
internal fun unscramble(encoded: String): String {
    // Characters with codes from 33 to 127 are shifted down by 37 and wrapped into the
    // 94-character range starting at 33; all others pass through unchanged. For code 35: 35 - 37 =
    // -2, the correction below turns it into 92, and 92 + 33 = 125.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder needs 94 added to
            // stay within 0..93.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

@Subscribable
abstract class BasePayDialog : BaseFragment2() {
    /**
     * Scoped to this fragment, so each dialog instance gets its own WelvoBexViewModel, created on
     * first access.
     */
    val viewModel: WelvoBexViewModel by lazy {
        ViewModelProvider(this).get(WelvoBexViewModel::class.java)
    }
    @JvmField
    val loadingDialog: Lazy<Dialog> = lazy {
        helpers.LoadingDialogs.create(requireContext())
    }
    private val themeResId: Int = R.style.nwr
    open fun getThemeResId(): Int = this.themeResId
    open fun getWindowGravity(): Int = Gravity.BOTTOM

    open fun getPayType(): Int = 0

    open fun getSelectedCardIndex(): Int = -1

    /**
     * Fixed when the instance is constructed, for example a millis value of 123 and uid abc give
     * "123_abc"; startPayment and VipCardPromotionHandler both put it into PayOrder2.
     */
    val sessionId: String = "${System.currentTimeMillis()}_${UserRepository.getUid()}"
    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val sourceTag: String by lazy {
        arguments?.getString(unscramble("te}cxevkixcymh"))
            ?: ""
    }

    fun getSourceTag(): String = sourceTag

    var extraInfo = PayExtraInfo()

    val handler = Handler(Looper.getMainLooper())

    lateinit var eventScene: EventScene
    /**
     * Rebuilds a 9-character string with the same 33..127 range check and wrap-around as
     * unscramble, but the per-character shift comes from DB.hW; startPayment passes the result to
     * loadCoinProducts.
     */
    open fun getPageLocation(): String {
        val chars = CharArray(9)
        for (i in 0 until 9) {
            var code = "x}ticgsmr"[i].code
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
     * Cleared by onPayFinish, so onDestroyView does not post a second visibility event.
     */
    var notifyOnDestroy = true

    override fun setupListeners() {
        // The LiveData value must be a Pair of CoinProductsData and Boolean; any other type makes
        // the casts below throw ClassCastException.
        viewModel.coinProductsLive.observe(this, ObserverWrapper { data ->
            val payload = data as Pair<*, *>
            Logger.info(StringCodec.decode("GsmrTe}FewiEgxmzmx}"), StringCodec.decode("gsmr typp wyggiww"))
            onCoinProductsLoaded(payload.first as CoinProductsData, payload.second as Boolean)
        })
        viewModel.message.observe(this, ObserverWrapper { message ->
            this.lifecycleScope.launch {  }
        })
        // startPayment runs only after both observers are attached.
        startPayment()
    }

    /**
     * 支付请求准备完成前调用，可修改 PayRequest 参数
     */
    open fun onPayRequestPrepared(payRequest: PayRequest) {}

    open fun getInitialTabIndex(): Int = -1

    abstract fun onCoinProductsLoaded(coinProducts: CoinProductsData, hasContent: Boolean)

    override fun initData() {
        // The loading dialog is shown only while the host activity is usable, but the sending flag
        // is raised either way.
        if (!ActivityChecker.isUnavailable(activity)) {
            loadingDialog.value.show()
        }
        PaymentLauncher.sending.set(true)
    }

    override fun bindViews() {
        // 设置全屏和透明背景
        dialog?.window?.let { window ->
            // 设置背景透明
            window.setBackgroundDrawable(ColorDrawable(0))

            // 设置窗口尺寸
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        handler.postDelayed({
        }, 30)
    }

    /**
     * Each access to the dialog re-applies the rule that touches outside it do not cancel it.
     */
    override fun getDialog(): Dialog? {
        val dialog = super.getDialog()
        dialog?.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val trackingState = TrackingState.getInstance();
        // clearOnDestroy is an inherited flag; it is turned off only when tracking has already
        // started.
        if (trackingState.started.get()) {
            this.clearOnDestroy = false
        }

        // A missing scene argument yields EventScene.UNKNOWN, so the lateinit eventScene is always
        // set before later use.
        val argumentsEventScene = arguments?.getSerializable(unscramble("te}cwgiri")) as EventScene?
        eventScene = argumentsEventScene ?: EventScene.UNKNOWN

        //获取埋点信息，没有就创建新的
        val argumentsExtraInfo = arguments?.get(unscramble("te}ci|xvecmrjs")) as PayExtraInfo?
        extraInfo = argumentsExtraInfo ?: PayExtraInfo()

        val eventNamePrePcu = extraInfo.price

        val eventScene = this.eventScene ?: EventScene.UNKNOWN
        CoinRepository.checkLpfrActivity(eventScene.name)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Lowered here to pair with initData, whether or not a payment finished.
        PaymentLauncher.sending.set(false)
        if(notifyOnDestroy){
            EventDispatcher.post(TargetVisibility(RewardDialogFragment.Coin, false))
        }
    }

    @jY(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: TargetVisibility) {
        Logger.d(StringCodec.decode("GsmrTe}FewiEgxmzmx}"), StringCodec.decode("srTe}Jmrmwl izirxA") + event)
        // Any TargetVisibility event, visible or not, suppresses the one onDestroyView would post;
        // only visible ones close the dialog and a PayRedirectActivity host.
        notifyOnDestroy = false
        if (!event.visible) return
        dismissAllowingStateLoss()
        if (activity is PayRedirectActivity) {
            activity?.finish()
        }
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so the loading dialog stays up at most until the fragment resumes.
        loadingDialog.value.dismiss()
    }

    fun startPayment() {
        val productCode = getProductCode()
        val orderInfo = PayOrder2(sessionId, productCode, null, 12)
        // Pay type comes from getPayType, which is 0 unless a subclass overrides it.
        val payRequest = PayRequest(
            orderInfo,
            getPayType(), null, 4
        )

        // 调用准备完成回调，允许子类注入额外参数
        onPayRequestPrepared(payRequest)

        // Without an attached activity no products are requested and onCoinProductsLoaded is never
        // reached.
        activity?.let {
            viewModel.loadCoinProducts(
                it,
                getPageLocation(),
                payRequest
            )
        }
    }

    abstract fun getProductCode(): String

    /**
     * Adapts a Kotlin lambda to a LiveData Observer; equality and hash follow the wrapped
     * function, so two wrappers of the same lambda compare equal.
     */
    class ObserverWrapper constructor(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Only another Observer that is also a FunctionAdapter can be equal; its delegate is
            // compared with this wrapper's function.
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
    companion object {
        const val NO_VALUE = 0
    }
}
