/*
 * Shows a pay dialog with a list of coin products and, when a VIP card product matches cardType, a
 * separate VIP buy button. bindViews looks up the views, sends an exposure report, and starts the
 * optional promotion, countdown and balance loads; setupListeners then wires the tabs, close,
 * recharge, direct-pay and VIP buttons onto the fields bindViews filled. Normal products arrive
 * through onCoinProductsLoaded and go into ProductAdapter, while the coinProductsResult observer
 * supplies the VIP product. startPurchase picks one of the two by isVipSelected before calling
 * viewModel.startPayment. Bus handlers refresh the coin count and restart payment, and onDestroy
 * posts an EventSceneKey carrying the shared resumeCount.
 */
package app.welvobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemHolder
import adapters.MultiTypeAdapter
import analytics.AnalyticsTracker
import app.account.ActionClick
import app.account.BuilderUtil
import app.account3.UtilHolder
import app.activity.ActivityState
import app.activity.AppLog
import logging.Logger
import app.activity.ToastUtils
import app.activity.launchFlow
import common.setThrottledClickListener
import app.avatar2.VipCardPromotionViewModel
import app.core2.LogSettings
import app.call.model.EventSceneKey
import app.call.model.GiftEventBus
import app.call.model.IntBox
import app.device.JsonUtil
import app.diag.PaymentLauncher
import app.experience.PayRedirectActivity
import app.experience.WebPayActivity
import app.signup.CheckoutActivity.Companion as CoinFlowConfig
import app.fragment.containsInt
import app.fragment.formatElapsedTime
import app.ext.setInvisible
import app.ext.setVisible
import app.guide.CoinRepository
import app.guide.ChatTextStyler
import app.guide.EnvironmentChecker
import app.home2.ActionDispatcher
import app.live.ui5.LivePipController
import app.report2.ReportSender
import app.scope.ScopeUtils
import app.ext.makeVisible
import app.ext.setGone
import app.user.UserRepository
import app.utils.AppDispatchers
import app.utils.launchTask
import codec.StringCodec
import eventbus.AppEventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.prefs.PrefsAccess
import app.di.EventReporter
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PayDialogLayoutBean
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Carries the Subscribable marker used with AppEventBus; the two methods annotated with the
 * greenrobot Subscribe alias receive their events on the main thread.
 */
@Subscribable
class WelvoBexDialog : BasePayDialog() {
    companion object{
        /**
         * Shared by all WelvoBexDialog instances. It is incremented in initData and reported in
         * onDestroy.
         */
        @JvmField
        var resumeCount = 0

        /**
         * Called from PayClickListener's observeTrader callback. emptyLayout is made visible
         * whatever show is; show only decides toggleText's visibility and which icon and string
         * the empty state uses.
         */
        @JvmStatic
        fun updateEmptyView(dialog: WelvoBexDialog, show: Boolean) {
            dialog.run {
                emptyLayout?.run {
                    setVisible(true)
                }
                toggleText?.run {
                    setVisible(show)
                }
                emptyIcon?.run {
                    setImageResource(if (show) R.mipmap.mft else R.mipmap.mfn)
                }
                emptyText?.run {
                    text = ChatTextStyler.getStringById(if (show) R.string.neo else R.string.nen)
                }
            }
        }
    }

    /**
     * Builds a 9-character code from the literal. Each code in 33..127 goes through DB.hW with 33,
     * 4 and 94; a negative result gets 94 added, and then 33 is added back. Codes outside that
     * range are copied as they are. showRechargeFlow passes the result as jumpFrom.
     */
    override fun getProductCode(): String {
            // 按位移规则还原字符串
            val cs = CharArray(9)
            for (i in 0 until 9) {
                var charAt = "gsmrcteki"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted = DB.hW(charAt, 33, 4, 94)
                    // Lifts a negative result by 94, so the final code stays at 33 or above
                    // whenever the call returns a value no lower than -94.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs[i] = charAt.toChar()
            }
            return String(cs)
        }

    /**
     * Every view field below starts null and is filled by bindViews from rootView. All uses go
     * through ?., so a missing id leaves that view without text or listeners instead of crashing.
     */
    var closeButton: ImageView? = null
    var productList: RecyclerView? = null
    var adapter: ProductAdapter? = null
    var coinHintText: TextView? = null
    var coinCountText: TextView? = null
    var vipHintText: TextView? = null
    var bannerText: TextView? = null
    var priceText: TextView? = null
    var vipBadge: ImageView? = null
    var subtitleText: TextView? = null
    var rechargeButton: TextView? = null
    var coinIcon: ImageView? = null
    var directPayIcon: ImageView? = null
    var panelView: View? = null
    var productPanel: FrameLayout? = null
    var buyLayout: ConstraintLayout? = null
    var toggleText: TextView? = null
    var emptyLayout: LinearLayout? = null
    var emptyIcon: ImageView? = null
    var emptyText: TextView? = null
    var tabFirst: TextView? = null
    var tabSecond: TextView? = null
    var hintText: TextView? = null

    /**
     * 是否选中月卡 Tab
     */
    var isVipSelected = false

    /**
     * 普通商品数据
     */
    var normalProducts: CoinProductsData? = null

    /**
     * VIP 商品数据
     */
    var vipProducts: CoinProductsData? = null

    /**
     * 普通商品
     */
    var normalProduct: Product? = null

    /**
     * VIP 商品
     */
    var vipProduct: Product? = null
    /**
     * Filled in bindViews from string resources: four entries for payTips and five for vipTips.
     */
    val payTips = ArrayList<String>()
    val vipTips = ArrayList<String>()
    /**
     * Stays true until the first onCoinProductsLoaded call, and both product reports send its
     * value, so only the reports made before that first load carry true.
     */
    var firstLoad = true
    /**
     * Assigned once in init. afterViewCreated matches VIP products against it, and startPurchase
     * sends it only for VIP payments.
     */
    var cardType: String

    /**
     * Builds cardType with the same per-character mapping that the other literal loops use.
     */
    init {
        val cs = CharArray(0)
        for (i in 0 until 0) {
            var charAt = ""[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        cardType = String(cs)
    }

    /**
     * NONE mode skips locking, so this must only be read on one thread; bindViews and
     * showRechargeFlow read it from UI callbacks. ViewModelProvider(this) scopes the model to this
     * dialog.
     */
    val viewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(VipCardPromotionViewModel::class.java)
    }

    /**
     * The layout is p9p in every case; the configData read does not feed the return value.
     */
    override fun getLayoutResId(): Int {
        if (CoinFlowConfig.coinFlowEnabled) {
            ActivityState.configData
        }
        return R.layout.p9p
    }

    /**
     * resumeCount counts initData calls across all instances, and onDestroy reports the count
     * reached so far.
     */
    override fun initData() {
        super.initData()
        resumeCount++
    }

    /**
     * Must call super first so rootView exists before any findViewById below; setupListeners
     * relies on the fields assigned here.
     */
    override fun bindViews() {
        super.bindViews()
        context?.run {
            payTips.add(getString(R.string.s1f))
            payTips.add(getString(R.string.s1l))
            payTips.add(getString(R.string.s1g))
            payTips.add(getString(R.string.s1m))

            vipTips.add(getString(R.string.s1n))
            vipTips.add(getString(R.string.s1t))
            vipTips.add(getString(R.string.s1o))
            vipTips.add(getString(R.string.s1u))
            vipTips.add(getString(R.string.s1r))
        }

        rootView?.findViewById<ConstraintLayout>(R.id.fky)
        closeButton = rootView?.findViewById(R.id.leq)
        buyLayout = rootView?.findViewById(R.id.fn_)
        vipHintText = rootView?.findViewById(R.id.iz_)
        bannerText = rootView?.findViewById(R.id.it3)
        directPayIcon = rootView?.findViewById(R.id.l9s)
        priceText = rootView?.findViewById(R.id.i0k)
        vipBadge = rootView?.findViewById(R.id.lmk)
        subtitleText = rootView?.findViewById(R.id.iua)

        // In the live room and party-open scenes the window dim is cleared, so the content behind
        // the dialog is not darkened.
        if (eventScene.sceneCode == EventScene.LiveRoomPay.sceneCode || eventScene.sceneCode == EventScene.PartyPartOpen.sceneCode) {
            // 隐藏阴影
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        rechargeButton = rootView?.findViewById(R.id.inj)
        tabFirst = rootView?.findViewById(R.id.ist)
        tabSecond = rootView?.findViewById(R.id.is8)
        hintText = rootView?.findViewById(R.id.ipu)
        panelView = rootView?.findViewById(R.id.oab)
        coinIcon = rootView?.findViewById(R.id.led)
        coinHintText = rootView?.findViewById(R.id.iuh)
        coinCountText = rootView?.findViewById(R.id.iuc)
        productPanel = rootView?.findViewById(R.id.fu9)
        productList = rootView?.findViewById(R.id.i50)
        rootView?.findViewById<RecyclerView>(R.id.ian)
        toggleText = rootView?.findViewById(R.id.isc)

        emptyLayout = rootView?.findViewById(R.id.loa)
        emptyIcon = rootView?.findViewById(R.id.ivEmpty)
        emptyText = rootView?.findViewById(R.id.tvEmpty)

        // Inputs for the open report: the scene name, and LivePipController.active sent as a
        // string.
        val sceneName = eventScene.name
        val pipActive = LivePipController.active.toString()
        val json = JsonObject()
        // The link id is added only when it is non-empty, so in other cases payParams is the text
        // of an empty JSON object. The property key is built with the shared mapping: codes in
        // 33..127 become ((c - 37) mod 94) + 33, and other codes are copied.
        if (extraInfo.directPayLinkId.length > 0) {
            val cs = CharArray(18)
            for (i in 0 until 18) {
                var charAt = "hmvigxcte}cpmrocmh"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    // Kotlin's % keeps the sign of the dividend, so a code below 37 gives a
                    // negative remainder that must be lifted by 94. For example, 35 - 37 = -2, the
                    // remainder is -2, adding 94 gives 92, and the final code is 125.
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                cs[i] = charAt.toChar()
            }
            json.addProperty(String(cs), extraInfo.directPayLinkId)
        }
        // If serialising throws, payParams falls back to the result of BuilderUtil.errorText, so
        // the report below is still sent.
        val payParams = try {
            json.toString()
        } catch (e: Exception) {
            val errorTag = StringCodec.decode("|lw1nwsr")
            BuilderUtil.errorText("i>", StringBuilder(), e, errorTag, "")
        }
        // Positional call: the scene name, payParams, sessionId and pipActive fill fixed slots,
        // and the remaining slots are null. sessionId ties this report to the later product and
        // click reports.
        ReportSender.sendLargeEvent(
            StringCodec.decode("te}c{mrhs{"),
            StringCodec.decode("te}c{mrhs{cwls{"),
            sceneName,
            null, null, null,
            payParams,
            null, null,
            StringCodec.decode("x}ticgsmr"),
            null, null,
            sessionId,
            null, null,
            StringCodec.decode("gsmrcteki"),
            null, null, null, null, null, null,
            pipActive,
            null,
            12545464
        )
        ReportSender.sendFixedMessageA()

        if (CoinFlowConfig.coinFlowEnabled) {
            ActivityState.configData
        }

        // Item types 0 and 1 map to two row layouts. backgroundIds is lateinit, so it must be set
        // here before convert first runs.
        adapter = ProductAdapter(0, null).apply {
            addItemType(0, R.layout.plr)
            addItemType(1, R.layout.plo)
            backgroundIds = CoinRepository.getIconResIds()
        }

        // The adapter is attached before any data arrives; onCoinProductsLoaded fills it later
        // through setNewItems.
        productList?.adapter = adapter

        // 设置钻石数量
        setCoinCount(UserRepository.store.readInt(), getString(R.string.sxg))
        if (CoinFlowConfig.coinFlowEnabled) {
            ActivityState.configData
        }

        // With no item animator, setNewItems and the countdown text updates redraw rows without
        // change animations.
        productList?.itemAnimator = null

        // The promotion is skipped only in the MeGems scene when payActType is 1 or 2. In every
        // other case it loads unless the monthly card config sets showRechargeEntry to false; a
        // null config or a null field still loads it.
        if (!(containsInt(ActivityState.payActType(), 1, 2) && eventScene == EventScene.MeGems)) {
            val configData = ActivityState.currentConfig()// 获取用户配置
            if (configData?.monthlyCardConfig?.showRechargeEntry != false) {
                val cs = CharArray(8)
                for (i in 0 until 8) {
                    var charAt = "viglevki"[i].code
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37
                        var rem = charAt % 94
                        if (rem < 0) {
                            rem += 94
                        }
                        charAt = rem + 33
                    }
                    cs[i] = charAt.toChar()
                }
                // Observing with viewLifecycleOwner stops VipCardPromotionHandler from receiving
                // results once the dialog's view is destroyed.
                viewModel2.loadPromotion(source = String(cs)).observe(viewLifecycleOwner, VipCardPromotionHandler(this@WelvoBexDialog))
            }
        }

        // The countdown starts only when time remains. Each tick writes into the adapter's current
        // firstPayTag, which convert points at the visible low-pay label, so ticks that come
        // before such a row is bound change nothing.
        val remainingSec = ActivityState.lpfrRemainingSec()
        if (remainingSec > 0) {
            launchFlow(
                second = remainingSec,
                coroutineScope = lifecycle.coroutineScope,
                onTick = { tick ->
                    adapter?.firstPayTag?.text = tick.formatElapsedTime()
                }
            )
        }

        // Runs only when GiftEventBus.currentId is true. It shows the fg7 layout, reports the
        // exposure, sets its throttled click handler and loads the diamond total into ipk.
        if (rootView != null && GiftEventBus.currentId) {
            Logger.info(
                StringCodec.decode("LepjWgviirTe}HmepskJvekqirx"),
                StringCodec.decode("wls{FpyiHmeqsrhIrxiv")
            )
            val gone = rootView?.findViewById<ConstraintLayout>(R.id.fg7)
            val balanceText = rootView?.findViewById<TextView>(R.id.ipk)
            gone.makeVisible()
            val simpleName = StringCodec.decode("wls{")
            val tracker = AnalyticsTracker(StringCodec.decode("te}ctekicfpyickiqw"))
            tracker.putParam(StringCodec.decode("izirxcegxmsr"), simpleName)
            EventReporter.report(tracker)
            gone.setThrottledClickListener(PayButtonClickHandler(this@WelvoBexDialog))
            // When lifecycleScopeOrNull gives no scope, the balance text keeps its layout value.
            // The flow emits once, so the collector sets the text a single time.
            ScopeUtils.lifecycleScopeOrNull(this)?.let { scope ->
                scope.launchTask(AppDispatchers.primary) {
                    flow {
                        emit(ActivityState.getAllDiamonds().toString())
                    }.collect { result ->
                        balanceText?.text = result
                    }
                }
            }
        }
    }

    /**
     * Runs after bindViews; every listener is attached through ?. to the fields bindViews filled,
     * so a view that was not found simply gets no listener.
     */
    override fun setupListeners() {
        super.setupListeners()
        closeButton?.setOnClickListener(ActionClick(this@WelvoBexDialog, 3))

        adapter?.onItemClickListener = ActionDispatcher(this@WelvoBexDialog, 5)

        // Both tabs go through switchTab, true for the first tab and false for the second; the
        // throttled listener drops rapid repeat taps.
        tabFirst?.setThrottledClickListener { switchTab(true) }
        tabSecond?.setThrottledClickListener { switchTab(false) }

        // PayClickListener gets the view itself so it can disable it and then enable it again.
        toggleText?.let { it.setOnClickListener(PayClickListener(it, this)) }

        // Opens WebPayActivity's pay entry when a context exists; the trace below is sent whether
        // or not a context exists.
        rechargeButton?.setThrottledClickListener {
            context?.let {
                WebPayActivity.launch(it, WebPayActivity.PAY_ENTRY, false)
            }
            ReportSender.sendOptionalTrace(
                StringCodec.decode("gpmgo"),
                StringCodec.decode("lipt"), null, 12
            )
        }
        // With payActType 0, only a toast is shown and the dialog stays open. Otherwise extraInfo
        // is marked for direct pay and given the type, this dialog closes, and PaymentLauncher
        // opens the pay fragment with the same extraInfo.
        directPayIcon?.setThrottledClickListener {
            activity?.let {
                val type = ActivityState.payActType()
                if (type == 0){
                    ToastUtils.showShortToast(getString(R.string.ndj))
                    return@let
                }
                extraInfo.directPayAct = true
                extraInfo.windowType = type
                // Dismissing before showPayFragment removes this dialog first; allowing state loss
                // avoids the exception a normal dismiss throws after state has been saved.
                dismissAllowingStateLoss()
                PaymentLauncher.showPayFragment(it, eventScene, getSourceTag(), extraInfo)
            }
        }

        // isVipSelected must be set before startPurchase, because startPurchase chooses vipProduct
        // and vipProducts from it. No code in this class sets it back to false.
        buyLayout?.setThrottledClickListener {// VIP 按钮
            isVipSelected = true
            startPurchase()
        }
    }

    override fun afterViewCreated() {
        // data.first carries the VIP products (data.second tells whether they came from the
        // cache). vipProduct is the first one whose cardType equals
        // this dialog's cardType. With no match, the VIP buy button is hidden.
        viewModel.coinProductsResult.observe(this) { data ->
            vipProducts = data.first
            vipProduct = vipProducts?.coinProducts?.firstOrNull {
                it.cardType == cardType
            }
            val product = vipProduct
            if (product != null) {
                // Weekly cards and all other card types get different cycle suffixes, which appear
                // after the slash in priceText.
                val isWeekly = product.cardType == "super_weekly_card"
                val cycleText: String
                if (isWeekly) {
                    val cs = CharArray(6)
                    for (i in 0 until 6) {
                        var charAt = "[iiop}"[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var rem = charAt % 94
                            if (rem < 0) {
                                rem += 94
                            }
                            charAt = rem + 33
                        }
                        cs[i] = charAt.toChar()
                    }
                    cycleText = String(cs)
                } else {
                    val cs = CharArray(7)
                    for (i in 0 until 7) {
                        var charAt = "Qsrxlp}"[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var rem = charAt % 94
                            if (rem < 0) {
                                rem += 94
                            }
                            charAt = rem + 33
                        }
                        cs[i] = charAt.toChar()
                    }
                    cycleText = String(cs)
                }
                priceText?.text =
                    "${product.formatPriceText()}/$cycleText"

                // The VIP button shows only while a matching product exists; a later result with
                // no match hides it again in the else branch.
                buyLayout.makeVisible()
                // Sends the VIP product report with firstLoad and the VIP pay method. firstLoad is
                // only read here; it is cleared in onCoinProductsLoaded.
                ReportSender.sendLargeEvent(
                    StringCodec.decode("te}c{mrhs{"),
                    StringCodec.decode("te}c{mrhs{ctvshygxcwyg"),
                    eventScene.name,
                    StringCodec.decode("jepwi"),
                    null, null, null, null, null,
                    StringCodec.decode("x}ticzmt"),
                    null, null,
                    sessionId,
                    null, null,
                    StringCodec.decode("gsmrcteki"),
                    null,
                    firstLoad.toString(),
                    vipProducts?.payMethod().toString(),
                    null, null, null,
                    LivePipController.active.toString(),
                    null,
                    12152304
                )
            } else {
                buyLayout.setGone()
            }
        }
    }

    /**
     * dialog?. means no key listener is attached if the dialog does not exist yet at this point;
     * super still creates the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.setOnKeyListener(BackKeyLogListener(this))
        return super.onCreateView(inflater,container,savedInstanceState)
    }

    /**
     * Posts after super.onDestroy. sceneId holds the shared resumeCount rather than a per-instance
     * value, so two dialogs opened one after the other report 1 and then 2.
     */
    override fun onDestroy() {
        super.onDestroy()
        val event = EventSceneKey()
        event.sceneId = resumeCount
        event.scene = eventScene
        AppEventBus.post(event)
    }

    /**
     * Any UtilHolder event on the bus restarts the payment flow through startPayment; the event's
     * content is not read.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: UtilHolder) {
        startPayment()
    }

    /**
     * lowPayType ends as the last product's isLowPayType value, because each iteration overwrites
     * it; an empty list leaves it false.
     */
    override fun onCoinProductsLoaded(data: CoinProductsData, isMore: Boolean) {
        var lowPayType = false
        data.coinProducts.forEach {
            lowPayType = it.isLowPayType()
        }
        val json = JsonObject()
        json.addProperty(StringCodec.decode("lewcps{cx}ti"), lowPayType.toString())
        // The product types of all items are joined in list order with the separator that
        // StringCodec returns.
        json.addProperty(
            StringCodec.decode("tvshygxcpmwx"),
            data.coinProducts.joinToString(StringCodec.decode("0")) { it.productType }
        )
        // Same fallback as in bindViews: a serialising failure still yields a payParams value for
        // the report.
        val payParams = try {
            json.toString()
        } catch (e: Exception) {
            val errorTag = StringCodec.decode("|lw1nwsr")
            BuilderUtil.errorText("i>", StringBuilder(), e, errorTag, "")
        }
        ReportSender.sendLargeEvent(
            StringCodec.decode("te}c{mrhs{"),
            StringCodec.decode("te}c{mrhs{ctvshygxcwyg"),
            eventScene.name,
            isMore.toString(),
            null, null,
            payParams,
            null, null,
            StringCodec.decode("x}ticgsmr"),
            null, null,
            sessionId,
            null, null,
            StringCodec.decode("gsmrcteki"),
            null,
            firstLoad.toString(),
            data.payMethod(),
            null, null, null,
            LivePipController.active.toString(),
            null,
            12152240
        )
        // Cleared after the report, so only the first load reports firstLoad as true.
        firstLoad = false
        normalProducts = data// 保存普通商品数据
        // Must be set before setNewItems, because convert reads it both to pick countdown labels
        // and to offset the background index.
        adapter?.hasFirstPayProduct = data.hasFirstPayProduct
        loadingDialog.value.dismiss()
        // 更新普通商品列表
        val payItems = data.coinProducts.map { item ->
            PayDialogLayoutBean(item)
        }

        adapter?.setNewItems(payItems)
    }

    /**
     * Chooses vipProduct and vipProducts when isVipSelected is true, and normalProduct and
     * normalProducts otherwise. A null product is logged, shown as a toast and reported, and the
     * method returns without paying.
     */
    fun startPurchase() {
        Logger.info(
            StringCodec.decode("LepjWgviirTe}HmepskJvekqirx"),
            StringCodec.decode("ywivPizip A ") + UserRepository.getUserInfo2()?.safeLevel
        )
        ReportSender.sendLargeEvent(
            StringCodec.decode("te}c{mrhs{"),
            StringCodec.decode("te}c{mrhs{cgpmgo"),
            eventScene.name,
            null, null, null, null, null, null,
            StringCodec.decode("x}ticgsmr"),
            null, null,
            sessionId,
            null, null,
            StringCodec.decode("gsmrcteki"),
            null, null, null, null, null, null,
            LivePipController.active.toString(),
            null,
            12545528
        )
        // Builds the analytics event name with the shared per-character mapping, then reports it
        // before the product check, so the event is recorded even when the purchase fails.
        val eventCs = CharArray(11)
        for (i in 0 until 11) {
            var charAt = "ehhcxscgevx"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            eventCs[i] = charAt.toChar()
        }
        EventReporter.report(AnalyticsTracker(String(eventCs)))
        val isVip = isVipSelected
        val selectedProduct = if (isVip) vipProduct else normalProduct
        val productList = if (isVip) vipProducts else normalProducts
        if (selectedProduct == null) {
            Logger.error(
                StringCodec.decode("LepjWgviirTe}HmepskJvekqirx"),
                StringCodec.decode("srTe}FyxxsrGpmgo jemp")
            )
            ToastUtils.showLong(R.string.ss2)
            ReportSender.sendLargeEvent(
                StringCodec.decode("te}c{mrhs{"),
                StringCodec.decode("te}c{mrhs{cgpmgocivvsv"),
                eventScene.name,
                null, null, null,
                StringCodec.decode("ivvsvctvshygxcrypp"),
                null, null,
                if (isVipSelected) StringCodec.decode("x}ticzmt") else StringCodec.decode("x}ticgsmr"),
                null, null,
                sessionId,
                null, null,
                StringCodec.decode("gsmrcteki"),
                null, null, null, null, null, null, null, null,
                16739768
            )
            return
        }
        // These results are discarded, but requireContext throws IllegalStateException when the
        // dialog is detached, which stops the purchase before any payment starts.
        requireContext()
        UserRepository.getUserInfo2()?.isPayPhoneCheckComplete()
        EnvironmentChecker.checkEnvironment()
        // Only the server-banner scene sets a logging tag before the payment starts.
        if (eventScene == EventScene.NotEnoughGemsBannerByServer) {
            val bannerCs = CharArray(7)
            for (i in 0 until 7) {
                var charAt = "geppirh"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                bannerCs[i] = charAt.toChar()
            }
            LogSettings.setTags(tag2 = String(bannerCs))
        }
        val context = requireContext()
        val buttonText: String
        // The productType sent with the order differs between VIP and normal purchases.
        if (isVip) {
            val cs = CharArray(8)
            for (i in 0 until 8) {
                var charAt = "x}ticzmt"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                cs[i] = charAt.toChar()
            }
            buttonText = String(cs)
        } else {
            val cs = CharArray(9)
            for (i in 0 until 9) {
                var charAt = "x}ticgsmr"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                cs[i] = charAt.toChar()
            }
            buttonText = String(cs)
        }
        val realFrom = StringCodec.decode("gsmrcteki")
        val bootType = extraInfo.callChannelId
        // cardType goes into the order only for VIP payments.
        val constName = if (isVip) cardType else StringCodec.decode("")
        // productList!! throws NullPointerException if the chosen data set is still null when a
        // purchase starts.
        viewModel.startPayment(
            context = context,
            serviceOrder = PaymentParamModel(
                sessionId, selectedProduct.productId ?: "", productList!!,
                eventScene, getSourceTag(), productType = buttonText, wType =realFrom,
                callChannelId = bootType,

                cardType = constName
            )
        )
    }

    /**
     * Also finishes the host activity when it is a PayRedirectActivity, so that host closes
     * together with the dialog.
     */
    fun closeDialog() {
        dismissAllowingStateLoss()
        if (activity is PayRedirectActivity) {
            activity?.finish()
        }
    }

    /**
     * A negative count hides the count, hint and icon but still writes both texts; for example, -1
     * leaves "-1" in the hidden count view. Zero or more shows all three views.
     */
    fun setCoinCount(coinCount: Int, text: String?) {
        if (coinCount < 0) {
            coinCountText?.visibility = View.INVISIBLE
            coinHintText?.visibility = View.INVISIBLE
            coinIcon?.visibility = View.INVISIBLE
        } else {
            coinCountText?.visibility = View.VISIBLE
            coinHintText?.visibility = View.VISIBLE
            coinIcon?.visibility = View.VISIBLE
        }
        coinHintText?.text = text
        coinCountText?.text = coinCount.toString()
    }

    /**
     * Bus updates carry the new count in IntBox.value; the hint is reset to the same resource
     * string each time.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: IntBox) {
        setCoinCount(event.value, getString(R.string.sxg))
    }

    /**
     * showFirst decides which tab looks active: the chosen tab gets 16sp text and color cgr, and
     * the other gets 14sp and cs8. Only the first branch sends the check report. Only the second
     * clears tabFirst's background, and nothing here restores it when switching back.
     */
    fun switchTab(showFirst: Boolean) {
        if (showFirst) {
            productPanel?.setVisible(true)
            rechargeButton?.setInvisible(true)
            productList?.setInvisible(false)

            panelView?.setBackgroundResource(R.mipmap.p1s)
            tabFirst?.setTextSize(16f)
            tabSecond?.setTextSize(14f)

            tabFirst?.setTextColor(
                resources.getColor(
                    R.color.cgr,
                    null
                )
            )
            tabSecond?.setTextColor(
                resources.getColor(
                    R.color.cs8, null
                )
            )

            ReportSender.sendCheckResult(
                StringCodec.decode("gpmgo"),
                StringCodec.decode("viwippiv")
            )
        } else {
            productList?.setVisible(true)
            productPanel?.setVisible(false)

            tabFirst?.setBackgroundResource(0)
            rechargeButton?.setInvisible(false)

            panelView?.setBackgroundResource(R.mipmap.p1r)
            tabFirst?.setTextSize(14f)
            tabSecond?.setTextSize(16f)

            tabSecond?.setTextColor(resources.getColor(R.color.cgr, null))
            tabFirst?.setTextColor(resources.getColor(R.color.cs8, null))
        }
    }

    /**
     * Checks three outcomes in order. A product whose sevenPayGuide() is true (unless banSevenPay
     * is set) reopens the pay fragment with that guide. Otherwise, when showRecommendPopup is
     * true, a promotion request decides what happens. Otherwise the dialog just closes.
     */
    fun showRechargeFlow() {
        val product = normalProducts?.coinProducts?.firstOrNull{it.sevenPayGuide()}
        if (product != null && activity != null && !extraInfo.banSevenPay) {
            // windowType is reset to 0 and the guide flag is set on the shared extraInfo before it
            // is handed to the new pay fragment.
            extraInfo.apply {
                windowType = 0
                showSevenPayGuide = true
            }
            dismissAllowingStateLoss()
            PaymentLauncher.showPayFragment(
                requireActivity(),
                eventScene,
                getSourceTag(),
                extraInfo
            )
        } else if(ActivityState.currentConfig()?.monthlyCardConfig?.showRecommendPopup == true){
            val promotionCardType = if (isVipSelected) cardType else ""
            val cs = CharArray(5)
            for (i in 0 until 5) {
                var charAt = "tstyt"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                cs[i] = charAt.toChar()
            }
            val request = viewModel2.fetchPromotions(promotionCardType, String(cs))
            // A non-null promotion dismisses this dialog first. A cardType that is present but
            // empty only finishes a PayRedirectActivity host; any other cardType, including null,
            // opens the monthly guide. A null promotion goes to closeDialog.
            request.dataEvent.observe(viewLifecycleOwner) { promotion ->
                if (promotion != null) {
                    dismissAllowingStateLoss()
                    if (promotion.cardType?.isEmpty() == true) {
                        if (activity is PayRedirectActivity) {
                            activity?.finish()
                        }
                    } else {
                        PaymentLauncher.showPayFragment(
                            requireActivity(),
                            eventScene,
                            null,
                            PayExtraInfo(
                                showMonthlyPayGuide = true,
                                cardType = promotion.cardType ?: "",
                                jumpFrom = getProductCode(),
                                isVipCardRecharge = isVipSelected,
                                ext = JsonUtil.toJson(promotion)
                            )
                        )
                    }
                } else {
                    closeDialog()
                }
            }
            request.errorEvent.observe(null) {
                closeDialog()
            }
        }else{
            closeDialog()
        }
    }

    /**
     * Binds PayDialogLayoutBean rows. backgroundIds is indexed by adapter position, shifted by one
     * when the list has no first-pay product, and firstPayTag tracks the single label the
     * countdown writes to.
     */
    class ProductAdapter(layoutResId: Int, data: List<PayDialogLayoutBean>?) :
        MultiTypeAdapter<PayDialogLayoutBean>(layoutResId, data) {
        lateinit var backgroundIds: ArrayList<Int>
        var firstPayTag: TextView? = null
        var hasFirstPayProduct = false //是否包含首充标识

        /**
         * Looks up a stored product id and parses the extends JSON of the matching product. The
         * list handed to super is a fresh ArrayList holding the same items in the same order.
         */
        override fun setNewItems(data: List<PayDialogLayoutBean>) {
            val firstPayId = PrefsAccess.holder.value.getString(
                StringCodec.decode("pewxcgsmrcte}cmh"),
                StringCodec.decode("")
            )
            data.forEachIndexed { _, bean ->
                val product = bean.product
                if (product.productId == firstPayId) {
                    val extends = product.extends
                    var productType: String? = null
                    if (extends != null) {
                        // A malformed extends string is logged and leaves productType null.
                        try {
                            val extendObj = JSONObject(extends)
                            val cs = CharArray(3)
                            for (i in 0 until 3) {
                                var charAt = "xek"[i].code
                                if (charAt <= 127 && charAt >= 33) {
                                    charAt -= 37
                                    var rem = charAt % 94
                                    if (rem < 0) {
                                        rem += 94
                                    }
                                    charAt = rem + 33
                                }
                                cs[i] = charAt.toChar()
                            }
                            productType = extendObj.optString(String(cs))
                        } catch (e: Exception) {
                            Logger.error("bD", e.toString())
                        }
                    }
                    productType == "best_offer"
                }
            }
            val newList = ArrayList<PayDialogLayoutBean>()
            newList.addAll(data)

            super.setNewItems(newList)
        }

        /**
         * Parses extends on every bind. After a JSON error both tags stay null, so the row shows
         * neither the best-offer image nor a price tag.
         */
        override fun convert(holder: ItemHolder?, item: PayDialogLayoutBean?) {
            Logger.info("bD", StringCodec.decode("gsrzivx"))
            val product = item?.product
            if (product == null || holder == null) return
            val extends = product.extends
            var productType: String? = null
            var priceTag: String? = null
            if (extends != null) {
                try {
                    val extendObj = JSONObject(extends)
                    productType = extendObj.optString(StringCodec.decode("xek"))
                    priceTag = extendObj.optString(StringCodec.decode("wyfcxmxpi"))
                    extendObj.optString(StringCodec.decode("mgsrcyvp"))
                } catch (e: Exception) {
                    val cs = CharArray(7)
                    for (i in 0 until 7) {
                        var charAt = "hu1te} "[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var rem = charAt % 94
                            if (rem < 0) {
                                rem += 94
                            }
                            charAt = rem + 33
                        }
                        cs[i] = charAt.toChar()
                    }
                    Logger.error("bD", StringBuilder().append(String(cs)).append(e).toString())
                }
            }
            // 获取控件
            val tagImg = holder.getView<ImageView>(R.id.lil)
            val coverImg = holder.getView<ImageView>(R.id.l51)
            val priceTagText = holder.getView<TextView>(R.id.ivq)
            val bgLayout: View? = holder.getView<View>(R.id.le2)
            val sendCountText = holder.getView<TextView>(R.id.irw)
            val sendIcon = holder.getView<ImageView>(R.id.l8i)
            val firstPayLabel: TextView? = holder.getView<TextView>(R.id.ip7)

            // A freeCallCardNum above zero shows "+N"; for example, 3 gives "+3". The best_offer
            // check below can hide it again.
            if (product.freeCallCardNum > 0) {
                sendCountText.visibility = View.VISIBLE
                sendIcon.visibility = View.VISIBLE
                sendCountText.text = "+${product.freeCallCardNum}"
            } else {
                sendCountText.visibility = View.GONE
                sendIcon.visibility = View.GONE
            }

            // best_offer takes priority over the free card count: its tag image replaces the +N
            // badge.
            if (productType == "best_offer") {
                tagImg.visibility = View.VISIBLE
                sendCountText.visibility = View.GONE
                sendIcon.visibility = View.GONE
            } else {
                tagImg.visibility = View.GONE
            }

            // optString returns an empty string for a missing key, so this check hides the tag
            // both when extends is absent and when the key is missing.
            if (priceTag.isNullOrEmpty()) {
                priceTagText.visibility = View.GONE
            } else {
                priceTagText.text = priceTag
                priceTagText.visibility = View.VISIBLE
            }

            holder.setText(
                viewId = R.id.ijl,
                value = product.displayCoins.toString()
            )
            // skuPrice is preferred; without it, the row shows the unit symbol followed by
            // originPayAmount.
            holder.setText(
                viewId = R.id.ixg,
                value = product.skuPrice ?: (product.unitSymbol + product.originPayAmount)
            )
            // Applies only when the list has a first-pay product. The low-pay row becomes the
            // countdown target and gets the current remaining time if its label is still blank.
            // Other rows lose their background and label, and clear firstPayTag if their recycled
            // label was the target.
            if (hasFirstPayProduct) {
                if (product.isLowPayType()) {
                    firstPayTag = firstPayLabel
                    firstPayLabel?.makeVisible()
                    if (firstPayLabel != null && firstPayLabel.text.isEmpty()) {
                        firstPayLabel.text = ActivityState.lpfrRemainingSec().formatElapsedTime()
                    }
                } else {
                    bgLayout?.setBackgroundResource(0)
                    firstPayLabel?.setGone()
                    if (firstPayLabel == firstPayTag) {
                        firstPayTag = null
                    }
                }
            }

            // Without a first-pay product, rows take backgroundIds from index 1 onward, so
            // position 0 uses backgroundIds[1]. An index past the end falls back to m8h.
            val realPos =
                if (hasFirstPayProduct) holder.bindingAdapterPosition else holder.bindingAdapterPosition + 1

            coverImg.setBackgroundResource(
                if (backgroundIds.size > realPos) backgroundIds[realPos] else R.mipmap.m8h
            )
        }
    }

    /**
     * Makes the view unclickable for 600 ms so repeat taps are ignored, and hides emptyLayout
     * while CoinRepository.observeTrader runs. The callback's show flag goes to updateEmptyView,
     * which makes emptyLayout visible again.
     */
    class PayClickListener(private val view: TextView, private val dialog: WelvoBexDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false

            dialog.run {
                emptyLayout?.visibility = View.GONE
                // Without an activity, observeTrader is not called and emptyLayout stays hidden
                // until the next tap.
                activity?.let {
                    CoinRepository.observeTrader(
                        it,
                        false
                    ) { show, _ ->
                        updateEmptyView(this, show)
                    }
                }
            }
            // The delay reopens the view for taps after 600 ms, whether or not observeTrader has
            // answered by then.
            view.postDelayed({
                view.isClickable = true
            }, 600)
        }
    }
}
