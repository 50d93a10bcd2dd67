/*
 * Holds the LiveData channels a payment screen observes and starts order, purchase and
 * product-loading coroutines on viewModelScope. The companion functions take the view model as a
 * parameter. launchOrder and launchPurchase share orderJob, so starting one cancels whichever of
 * them was still running. loadCoinProducts sends a first result and then a network result through
 * handleCoinProducts. That function either passes the products to payService.loadProducts with a
 * callback or publishes them directly on coinProductsLive. shouldCreateOrder uses lastOrderStamp
 * to hold back repeated orders for the same anchor and gift within a configured interval.
 */
package app.avatar2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activity.ActivityState
import logging.Logger
import app.activity.AppResources
import app.ui5.PostedLiveData
import androidx.activity.ComponentActivity
import app.room.LogUtils
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.PayRequest
import payment.PayOrder2
import payment.PaymentController

class WelvoBexViewModel : PostedLiveData<Any>() {
    /**
     * 支付失败
     */
    val payFailure = MutableLiveData<Pair<Int, String>>()

    /**
     * 添加轻提示
     */
    val message = MutableLiveData<String?>()

    /**
     * 获取订单信息
     */
    val orderInfo = MutableLiveData<ServiceOrderInfo>()


    /**
     * 金币相关支付信息
     */
    val coinProductsLive =
        MutableLiveData<Pair<CoinProductsData, Boolean>>()

    /**
     * 金币相关支付
     */
    val coinProductsResult =
        MutableLiveData<Pair<CoinProductsData, Boolean>>()

    /**
     * 获取vip卡信息
     */
    val vipCardResult = MutableLiveData<Pair<VipCardModel, String?>>()


    /**
     * Holds the current order or purchase coroutine, so the next launch can cancel it before
     * replacing it.
     */
    private var orderJob: Job? = null
    /**
     * Stores the anchorUid+giftId key and the millisecond time of the last order that
     * shouldCreateOrder allowed. Its initial key fails the isNotEmpty check, so the first order is
     * never treated as a repeat.
     */
    var lastOrderStamp = Pair<String, Long>("", 0L)


    /**
     * Resolved on first access. If no PaymentController is registered, error() throws
     * IllegalStateException at that point rather than at construction.
     */
    val payService: PaymentController by lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(PaymentController::class.java)
            ?: error("${ReviewConfig.decodeString("Riih mqtp ")}${PaymentController::class.java}${ReviewConfig.decodeString(" mrxivjegi")}")
    }
    /**
     * Computed once on first access, falling back to a fixed encoded value when the user has no
     * phone or an empty one. Later changes to the user's phone are not picked up.
     */
    val userPhone: String by lazy {
        val phone = UserRepository.getUserInfo2()?.phone
        if (phone.isNullOrEmpty()) ReviewConfig.decodeString(";;;;;;;;;;") else phone
    }

    /**
     * 开始支付流程
     */
    fun startPayment(
        context: Context,
        serviceOrder: PaymentParamModel
    ) {
        payService.startPaymentFlow(context, serviceOrder)
    }

    companion object {
        /**
         * 创建订单
         */
        @JvmStatic
        fun launchOrder(
            viewModel: WelvoBexViewModel,
            info: Product,
            source: String,
            scene: String,
            page: String,
            anchorUid: String,
            giftId: String,
            amount: String,
            vipTab: EventScene,
            sessionId: String
        ) {
            val orderNo = ""
            val productId = info.productId ?: ""
            // Cancelling first means a second tap does not leave two order coroutines running at
            // once.
            viewModel.orderJob?.cancel()
            // The coroutine is tied to viewModelScope, so it is also cancelled when the view model
            // is cleared.
            viewModel.orderJob = viewModel.viewModelScope.launch {
                orderSuspend(
                    this,
                    source,
                    anchorUid,
                    productId,
                    viewModel,
                    orderNo,
                    page,
                    scene,
                    sessionId,
                    vipTab,
                    info,
                    amount,
                    giftId
                )
            }
        }

        /**
         * 支付
         */
        @JvmStatic
        fun launchPurchase(
            viewModel: WelvoBexViewModel,
            info: Product,
            source: String,
            scene: String,
            payType: Int,
            page: String,
            anchorUid: String,
            giftId: String,
            amount: String,
            quantity: Int,
            vipTab: EventScene,
            sessionId: String,
            amountText: String
        ) {
            val orderNo = ""
            val productId = info.productId ?: ""
            val freeCoins = info.freeCoins
            val retryCount = 0
            // This shares orderJob with launchOrder, so a purchase also cancels a pending order
            // launch, and the other way round.
            viewModel.orderJob?.cancel()
            viewModel.orderJob = viewModel.viewModelScope.launch {
                payServiceGoods(
                    this,
                    vipTab,
                    source,
                    sessionId,
                    anchorUid,
                    productId,
                    viewModel,
                    orderNo,
                    page,
                    freeCoins,
                    retryCount,
                    scene,
                    payType,
                    quantity,
                    amountText,
                    info,
                    amount,
                    giftId
                )
            }
        }

        /**
         * 处理金币商品数据
         */
        @JvmStatic
        fun handleCoinProducts(
            viewModel: WelvoBexViewModel,
            activityContext: ComponentActivity,
            coinProducts: CoinProductsData,
            isCache: Boolean,
            payListener: PayOrder2
        ) {
            // Queried once and reused for both the log line and the branch below.
            val isPurChasable =
                viewModel.payService.isPurchasable(coinProducts)
            Logger.info(
                ReviewConfig.decodeString("Te}Zmi{Qship"),
                "${ReviewConfig.decodeString("hmwtexglTvshygx ")}${coinProducts.coinProducts.size}${
                    ReviewConfig.decodeString(
                        "0gegliA"
                    )
                }${isCache}${ReviewConfig.decodeString(" lewKtA")}${isPurChasable}"
            )
            // Products go through payService.loadProducts only when they are purchasable and are
            // either fresh data or have exactly one pay method. For example, cached data with two
            // methods skips loading and is published as it is, while fresh data with two methods
            // is loaded. A null payMethods counts as not one.
            if ((coinProducts.payTypeDetail?.payMethods?.size == 1 || !isCache) && isPurChasable) {
                viewModel.payService.loadProducts(
                    activityContext,
                    coinProducts.coinProducts,
                    payListener,
                    isCache,
                    CoinProductsLoadCallback(
                        viewModel,
                        coinProducts,
                        isCache
                    )
                )
            } else {
                Logger.info(
                    ReviewConfig.decodeString("Te}Zmi{Qship"),
                    "${ReviewConfig.decodeString("rsvqep typp wyggiww gegliA")}${isCache}"
                )
                System.currentTimeMillis()
                // Posting to the front of the main looper's queue sets the LiveData value on the
                // main thread, ahead of other pending messages. This lets the function be called
                // from a background thread.
                Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                    viewModel.coinProductsLive.value = Pair(coinProducts, isCache)
                }
            }
        }

        /**
         * 处理vip商品数据
         */
        @JvmStatic
        fun handleVipProducts(
            viewModel: WelvoBexViewModel,
            activityContext: ComponentActivity,
            coinProducts: CoinProductsData,
            isCache: Boolean,
            payListener: PayOrder2
        ) {
            val isPurChasable =
                viewModel.payService.isPurchasable(coinProducts)
            Logger.info(
                ReviewConfig.decodeString("Te}Zmi{Qship"),
                "${ReviewConfig.decodeString("hmwtexglZmtTvshygx ")}${coinProducts.coinProducts.size}${
                    ReviewConfig.decodeString(
                        "0gegliA"
                    )
                }${isCache}${ReviewConfig.decodeString(" lewKtA")}${isPurChasable}"
            )
            // This is the same load rule as for coin products. Unlike that path, the else branch
            // below sets the value directly, so this function must be called on the main thread.
            if ((coinProducts.payTypeDetail?.payMethods?.size == 1 || !isCache) && isPurChasable) {
                viewModel.payService.loadProducts(
                    activityContext,
                    coinProducts.coinProducts,
                    payListener,
                    isCache,
                    VipProductsLoadCallback(
                        viewModel,
                        coinProducts,
                        isCache
                    )
                )
            } else {
                Logger.info(
                    ReviewConfig.decodeString("Te}Zmi{Qship"),
                    "${ReviewConfig.decodeString("rsvqep typp wyggiww gegliA")}${isCache}"
                )
                viewModel.coinProductsResult.value =
                    Pair(coinProducts, isCache)
            }
        }
    }

    /**
     * 判断是否需要重复下单
     */
    fun shouldCreateOrder(
        anchorUid: String,
        giftId: String
    ): Boolean {
        val currentConfig = ActivityState.getUserConfig()
        // Throttling applies only when isCreateOrder is exactly 1. A missing config or any other
        // value always allows the order.
        if (currentConfig?.clientPayConfig?.isCreateOrder != 1) return true
        // The two ids are joined with no separator, so "ab"+"c" and "a"+"bc" give the same stamp.
        val repeatOrderStamp = "$anchorUid$giftId"
        lastOrderStamp.apply {
            if (first.isNotEmpty() && first == repeatOrderStamp) {
                // For example, with a createOrderInterval of 3 the window is 3000 ms. A repeat
                // 1200 ms after the last allowed order returns false and keeps the old stamp, so
                // the window is measured from the last order that was let through.
                val duration =
                    System.currentTimeMillis() - second
                val createInterval =
                    ActivityState.getUserConfig()?.clientPayConfig?.createOrderInterval ?: 0
                if (duration < (createInterval * 1000)) {
                    Logger.warn(
                        ReviewConfig.decodeString("Te}Zmi{Qship"),
                        "${ReviewConfig.decodeString("rsx epps{ gviexi xek>")}$repeatOrderStamp${ReviewConfig.decodeString("0xw>")}$duration"
                    )
                    return false
                }
            }
        }
        // Only orders that are allowed refresh the stamp and restart the window.
        lastOrderStamp = Pair(repeatOrderStamp, System.currentTimeMillis())
        return true
    }

    /**
     * 加载金币商品列表，先取缓存再请求接口
     */
    fun loadCoinProducts(
        activityContext: ComponentActivity,
        payToken: String,
        payOrder: PayRequest
    ) {
        // Anchor users skip product loading entirely, so no LiveData is updated for them.
        if (UserRepository.isAnchorUser()) {
            return
        }
        viewModelScope.launch {
            try {
                // This result is handled with isCache true. The cast assumes CoinProductsData, and
                // any other type throws, which the catch below handles.
                val productData = payService.requestPayment(payToken, payOrder)
                Logger.d(ReviewConfig.decodeString("Te}Zmi{Qship"), "${ReviewConfig.decodeString("psehTvshygx ")}${productData}")
                productData?.let {
                    handleCoinProducts(this@WelvoBexViewModel, activityContext, it as CoinProductsData, true, payOrder.info)
                }

                // The network fetch follows with isCache false, so observers can receive two
                // values in turn, the first result and then the fresh one.
                val response = payService.fetchCoinProducts(payToken, payOrder)
                if (response.isSuccess) {
                    handleCoinProducts(this@WelvoBexViewModel, activityContext, response.data, false, payOrder.info)
                } else {
                    // The server's message is preferred, with a generic string resource used when
                    // it is null.
                    message.value = response.msg
                        ?: AppResources.getStringById(R.string.ss2)
                }
            } catch (e: Exception) {
                // Any exception, including a failed cast, shows the generic message and reports an
                // event carrying the exception text.
                message.value = AppResources.getStringById(R.string.ss2)
                LogUtils.reportEvent(ReviewConfig.decodeString("gsmrw3tvshygxwc{mxlcte}cx}ti"), e.toString())
            }
        }
    }
}
