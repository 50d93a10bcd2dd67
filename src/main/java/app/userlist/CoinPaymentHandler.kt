package app.userlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityState
import app.diag.PayAppDetector
import app.diag.PaymentLauncher
import app.guide.CoinRepository
import app.state2.StateHolder
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.PayOrder2
import payment.PayRequest
import payment.PaymentController
import payment.PaymentService
import java.lang.ref.WeakReference

/**
 * The pay service RalraTia routes for [PaymentController]: the coin products come from
 * [CoinRepository] (the [PaymentService]), and a chosen product is paid on the checkout page
 * (CheckoutActivity, or HalfPaymentActivity when the user config asks for the half-window recharge).
 */
class CoinPaymentHandler : PaymentController, PaymentService by CoinRepository {

    /** The pay page last attached; a start from a non-Activity context opens the checkout over it. */
    private var attached: WeakReference<ComponentActivity>? = null

    override fun startPaymentFlow(context: Context, model: PaymentParamModel) {
        val host: Context = if (context is Activity) context else attached?.get() ?: context
        val intent = Intent()
        // CheckoutActivity is named, not referenced, so that this route does not tie the checkout
        // page into RalraTia's import cycle.
        if (ActivityState.getUserConfig()?.clientPayConfig?.halfPayment == true) {
            intent.setClass(host, HalfPaymentActivity::class.java)
        } else {
            intent.setClassName(host, CHECKOUT_ACTIVITY)
        }
        intent.putExtra(ReviewConfig.decodeString("oi}cteveq"), model)
        if (host !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        host.startActivity(intent)
    }

    override fun openPayment(manager: FragmentActivity, eventScene: EventScene, source: String?, extraInfo: PayExtraInfo) {
        PaymentLauncher.showPayFragment(manager, eventScene, source, extraInfo)
    }

    override fun attachView(context: ComponentActivity) {
        attached = WeakReference(context)
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (attached?.get() === context) attached = null
            }
        })
    }

    /**
     * The store's own price lookup (Google Play billing) is not rebuilt here: the products come
     * back as the server priced them.
     */
    override fun loadProducts(
        context: ComponentActivity,
        sourceList: List<Product>,
        orderInfo: PayOrder2?,
        bool: Boolean,
        callback: Function1<List<Product>, Unit>,
    ) {
        context.runOnUiThread { callback(sourceList) }
    }

    /** The device's pay context, under the names the coin-products request sends it with. */
    override fun getPaymentParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["evaluation"] = (if (PayAppDetector.hasPayApp()) 0 else -1).toString()
        params["pay_apps"] = PayAppDetector.joinInstalledPackages()
        RalraTia.RalraTiaCompanion.resolveInstance(StateHolder::class.java)?.let {
            params["channel_id"] = it.getValue()
        }
        return params
    }

    /**
     * Direct pay: with purchasable coin products at hand (cached, else fetched), the first one is
     * opened on the checkout page at once and the answer is true; otherwise false, and the caller
     * shows the product list.
     */
    override suspend fun checkPayable(context: Context, eventScene: EventScene, source: String, extraInfo: PayExtraInfo?): Boolean {
        val key = ReviewConfig.decodeString("x}ticgsmr")
        val data = runCatching {
            requestPayment(key, PayRequest(null, 0, null, 7)) as? CoinProductsData
                ?: fetchCoinProducts(key, PayRequest(null, 0, null, 7)).takeIf { it.isSuccess() }?.getData()
        }.getOrNull() ?: return false
        if (!isPurchasable(data)) return false
        val info = extraInfo ?: PayExtraInfo()
        val model = PaymentParamModel(
            payTagId = source,
            productId = data.getProductId(0),
            productsData = data,
            payScene = eventScene,
            payActType = ActivityState.getRechargeActType(),
            directPay = true,
            callChannelId = info.callChannelId,
            needPayInterruptEvent = info.needPayInterruptEvent,
            couponId = info.couponInfo?.couponId ?: "",
            cardType = info.cardType,
        )
        withContext(Dispatchers.Main) { startPaymentFlow(context, model) }
        return true
    }

    /** A purchase can go ahead when the data offers products and at least one pay method. */
    override fun isPurchasable(data: CoinProductsData): Boolean =
        data.coinProducts.isNotEmpty() && !data.payTypeDetail?.payMethods.isNullOrEmpty()

    private companion object {
        const val CHECKOUT_ACTIVITY = "app.signup.CheckoutActivity"
    }
}
