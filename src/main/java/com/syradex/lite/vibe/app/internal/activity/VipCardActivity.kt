/*
 * Displays a screen of purchasable VIP cards, shown as a card stack with three tabs, and for the
 * selected card fills in its rewards, schedule, styling and price. The Starter companion launches
 * it with entry, scene and id extras, and initData reads the scene back. initData then sends an
 * open event, registers the view-model observers and requests coin products. afterInitConfig
 * builds the tabs; bindCardModel then loads cards into the stack and selects a tab, whose handler
 * onTabSelected syncs the stack and calls showCardDetail. The members share cardModel,
 * coinProducts, currentTabIndex and sessionId, and a main-thread pay-success event triggers a
 * reload.
 */
package com.syradex.lite.vibe.app.internal.activity

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.widget.list.WrapGridLayoutManager
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import app.ui5.BaseActivity
import app.binding2.MainContentBinding
import app.strings.ReviewConfig as ObfuscateConfig
import logging.ErrorLog
import logging.Logger
import app.guide.CoinRepository
import app.skin.SkinResources.Companion.getColorById
import app.skin.SkinResources.Companion.getStringById
import app.fragment.PrefsStore
import app.ext.setVisible
import app.ext.makeVisible
import viewutil.setGradientText
import common.setDebouncedClickListener
import app.user.UserRepository
import session.ReportSession
import app.report2.ReportSender
import analytics.AnalyticsTracker
import eventparams.TrackerParams
import app.di.EventReporter
import app.offline.GarveFenHelper
import app.feed.VipCardAdapter
import app.feed.VipScheduleAdapter
import app.avatar2.WelvoBexViewModel
import app.avatar2.VipCardLoadCoroutine
import app.notify4.CoinProductsObserver
import app.notify4.OpenNotificationSettings
import app.notify4.PayButtonClick
import app.notify4.ShowDialogClick
import app.notify4.TabSelector
import app.notify4.VipCardCloseAction
import app.notify4.VipCardPayResultHandler
import app.notify4.VipTabSelectedListener
import payment.PayOrder2
import payment.PayRequest

@Subscribable
class VipCardActivity : BaseActivity() {

    companion object Starter {
        const val DEFAULT_INDEX = 0

        /**
         * Convenience entry point that only forwards to startWithIntent with the same arguments.
         */
        fun start(
            context: Context?,
            entry: String? = "",
            scene: EventScene,
            entryString: String? = "",
            entryId: String? = "",
        ) {
            startWithIntent(context, entry, scene, entryString, entryId)
        }

        fun startWithIntent(
            context: Context?,
            entry: String?,
            scene: EventScene,
            entryString: String? = "",
            entryId: String? = ""
        ) {
            // A null context makes the call a no-op, so callers can pass a possibly detached
            // context.
            if (context == null) return
            val intent = Intent(context, VipCardActivity::class.java).apply {
                putExtra(ObfuscateConfig.decodeString("te}Jvsq"), entry)
                putExtra(ObfuscateConfig.decodeString("erglsvEzexevYvp"), entryString)
                // The scene is passed as a Serializable extra, and initData reads it back with
                // getSerializableExtra under the same key.
                putExtra(ObfuscateConfig.decodeString("te}cwgiri"), scene)
                putExtra(ObfuscateConfig.decodeString("xevkixYmh"), entryId)
                // NEW_TASK lets the screen be started from a context that is not an Activity,
                // which Android otherwise rejects.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun bindCardModel(activity: VipCardActivity, model: VipCardModel, isReloadPrice: Boolean) {
            activity.cardModel = model

            activity.apply {
                binding.run {
                    setVisible(priceText, true)
                    setVisible(originalPriceText, true)
                    setVisible(priceLayout, true)

                    // On a reload the index is the first card whose type matches the stored
                    // default type, and it is -1 when none matches; getTabAt(-1) then returns null
                    // and no tab is selected.
                    currentTabIndex =
                        model.monthlyCardList.indexOfFirst { it.cardType == defaultCardType }
                    // On a first bind the server-flagged current card wins instead. For example,
                    // with the flag on the second card the index is 1, and with no flagged card it
                    // falls back to 0.
                    if (!isReloadPrice) {
                        currentTabIndex = model.monthlyCardList
                            .indexOfFirst { it.isCurrentPosition }
                            .takeIf { it != -1 } ?: DEFAULT_INDEX
                    }

                    Logger.info(ObfuscateConfig.decodeString("|lw1ZmtGevhEgxmzmx}"), ObfuscateConfig.decodeString("glerki gyv mrhi| ") + currentTabIndex)

                    // The stack's card list is replaced rather than merged, so cards from an
                    // earlier model never linger.
                    model.monthlyCardList.apply {
                        cardStack.isReloadPrice = isReloadPrice
                        cardStack.cards.clear()
                        cardStack.cards.addAll(this)
                        cardStack.refreshLayout()
                    }

                    // Selecting through onTabSelected keeps the stack position, tab styling and
                    // detail panel in step with currentTabIndex.
                    binding.tabLayout.getTabAt(currentTabIndex)?.let {
                        onTabSelected(it, isReloadPrice)
                    }
                }
            }
        }
    }

    /**
     * Schedule adapter, filled per card in showCardDetail; lazy so it is built on first use.
     */
    private val tabAdapter by lazy {
        VipScheduleAdapter(this)
    }

    var isFirstLoad = true

    private val cardAdapter by lazy {
        VipCardAdapter(this)
    }

    init {
        ObfuscateConfig.decodeString("")
        ObfuscateConfig.decodeString("")
        ObfuscateConfig.decodeString("zmtcgevh")
    }

    /**
     * Fixed for the lifetime of this instance from the start time and user id; the open and close
     * events and the pay order all carry it, which ties them to one visit.
     */
    private val sessionId = "${System.currentTimeMillis()}_${UserRepository.getUid()}"

    /**
     * Stays UNKNOWN unless the launching intent carries a scene.
     */
    private var scene = EventScene.UNKNOWN

    val viewModel by lazy { ViewModelProvider(this).get(WelvoBexViewModel::class.java) }

    /**
     * Read once at construction; bindCardModel uses it on reloads to reselect the card type.
     */
    private val defaultCardType = PrefsStore.getStringWithDefault(
        ObfuscateConfig.decodeString("zmtcgevhchijeypxcxef"),
        ObfuscateConfig.decodeString("wytivcqsrxlp}cgevh")
    )

    /**
     * Not synchronised, so it relies on being touched only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainContentBinding.inflate(layoutInflater)
    }

    /**
     * Three titles produce three tabs, and a tab's position is used directly as an index into
     * monthlyCardList.
     */
    private val tabTitles = arrayListOf(
        ObfuscateConfig.decodeString("Wytiv Qsrxlp}"),
        ObfuscateConfig.decodeString("Py|yv} Qsrxlp}"),
        ObfuscateConfig.decodeString("Wytiv [iiop}")
    )

    /**
     * Read by showCardDetail to price the selected card; while it is null or has no matching
     * product, pricing is skipped.
     */
    var coinProducts: CoinProductsData? = null
    /**
     * May become -1 after a reload with no matching default type; getOrNull readers then find no
     * card.
     */
    var currentTabIndex = DEFAULT_INDEX

    override fun getLayoutId(): Int = R.layout.of2

    var cardModel: VipCardModel? = null

    override fun applyBackground() {

    }

    override fun initData() {
        CoinRepository.checkLpfrActivity(ObfuscateConfig.decodeString("ZmtGevhEgxmzmx}"))

        // Re-reads the extras that startWithIntent wrote, using the same keys.
        intent.getStringExtra(ObfuscateConfig.decodeString("te}Jvsq")) ?: ObfuscateConfig.decodeString("")
        intent.getStringExtra(ObfuscateConfig.decodeString("xevkixYmh")) ?: ObfuscateConfig.decodeString("")
        scene = intent.getSerializableExtra(ObfuscateConfig.decodeString("te}cwgiri")) as? EventScene
            ?: scene

        ReportSession.prepare()
        // Open event for this visit; cleanUp sends the matching close event with the same
        // sessionId and scene.
        ReportSender.sendLargeEvent(
            event = ObfuscateConfig.decodeString("te}c{mrhs{"),
            eventSub = ObfuscateConfig.decodeString("te}c{mrhs{cwls{"),
            refer1 = scene.name,
            refer2host = sessionId,
            eventSrc = ObfuscateConfig.decodeString("x}ticzmt"),
            eventInfo = ObfuscateConfig.decodeString("zmtcteki")
        )

        ReportSender.sendPending()

        // Observers are attached before loadCoinProducts runs so its results reach them, and
        // LiveData drops them when this lifecycle is destroyed.
        viewModel.vipCardResult.observe(
            this,
            Observer(VipCardPayResultHandler(this))
        )

        viewModel.coinProductsLive.observe(
            this,
            Observer(CoinProductsObserver(this))
        )

        viewModel.loadCoinProducts(
            this,
            ObfuscateConfig.decodeString("x}ticzmt"),
            PayRequest(PayOrder2(sessionId, ObfuscateConfig.decodeString("zmtcteki")))
        )
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        // Debounced listeners ignore rapid repeat taps on each control.
        binding.closeButton.setDebouncedClickListener(VipCardCloseAction(this))
        binding.purchaseButton.setDebouncedClickListener(PayButtonClick(this))
        binding.infoButton.setDebouncedClickListener(ShowDialogClick(this))
        binding.notificationTip.setDebouncedClickListener(OpenNotificationSettings(this))
        // Swiping the card stack reports its new front index through this listener.
        binding.cardStack.onIndexChangeListener = TabSelector(binding)
    }

    override fun afterInitConfig() {
        binding.originalPriceText.apply {
            // OR-ing keeps the existing paint flags and only adds strike-through for the old
            // price.
            paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }

        // If building a tab fails, the error is logged and setup continues, so the listener,
        // schedule list and reward grid are still wired.
        try {
            tabTitles.forEach { title ->
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab()
                        .setCustomView(
                            LayoutInflaters.from(this)
                                .inflate(R.layout.ppl, null)
                                .apply {
                                    this.findViewById<TextView>(R.id.i1o).text = title
                                }
                        )
                )
            }
        } catch (e: Exception) {
            ErrorLog.log("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, ObfuscateConfig.decodeString("|lw1psk"))
        }

        // Added after the tabs, so the selection TabLayout makes when the first tab is added is
        // not delivered to this listener.
        binding.tabLayout.addOnTabSelectedListener(VipTabSelectedListener(this))
        binding.scheduleListView.adapter = tabAdapter

        // Two-column vertical grid for the non-coin reward items.
        val layoutManager = WrapGridLayoutManager(this, 2, RecyclerView.VERTICAL, false, false)
        binding.rewardListView.apply {
            setLayoutManager(layoutManager)
            adapter = cardAdapter
        }
    }

    /**
     * Renders card i into the detail area. An index outside the list does nothing, and
     * isReloadPrice suppresses the view-tracking event so repricing is not counted as a new view.
     */
    fun showCardDetail(i: Int, isReloadPrice: Boolean) {
        Logger.info(ObfuscateConfig.decodeString("|lw1ZmtGevhEgxmzmx}"), ObfuscateConfig.decodeString("qshmj} gevh ym wm~i>") + cardModel?.monthlyCardList?.size)
        cardModel?.monthlyCardList?.getOrNull(i)?.let { card ->
            if (!isReloadPrice) {
                val eventValue = ObfuscateConfig.decodeString("wls{")
                val sceneName = scene.name
                val trackedCardType = card.cardType
                val tracker = AnalyticsTracker(ObfuscateConfig.decodeString("qsrxlp}cgevhcteki"))
                TrackerParams.addTwo("izirxcegxmsr", tracker, eventValue, "jvsq", sceneName)
                tracker.put(ObfuscateConfig.decodeString("qsrxlp}cgevhcx}ti"), trackedCardType)
                EventReporter.report(tracker, false, 3)
            }

            Logger.info(ObfuscateConfig.decodeString("|lw1ZmtGevhEgxmzmx}"), ObfuscateConfig.decodeString("qshmj} ym tswmxmsr>") + i)
            binding.run {
                cardImage.setImageResource(
                    when (card.cardType) {
                        "luxury_monthly_card" -> R.mipmap.pwl
                        "super_weekly_card" -> R.mipmap.pw9
                        else -> R.mipmap.pwm
                    }
                )

                // The coin entry is shown as the daily reward text, and 0 is used when the card
                // has no coin item.
                val totalDayReward = card.totalGet.find {
                    it.itemType == "coin"
                }?.itemAmount ?: 0

                extraRewardText.text = card.extraRewardAmount.toString()
                instantRewardText.text = card.instantRewardAmount.toString()
                instantRewardSummaryText.text = card.instantRewardAmount.toString()

                val isNotificationOpen = NotificationManagerCompat.from(this@VipCardActivity).areNotificationsEnabled()
                // The notification tip shows only when the card is already purchased and
                // notifications are off; onResume reapplies the same rule.
                setVisible(notificationTip, !isNotificationOpen && card.isPurchased)

                val cardType = card.cardType
                val isSuperMonthlyCard = cardType == "super_monthly_card"
                val rewardSuffix: String
                val buttonText: String

                // Three style sets: super monthly, luxury monthly, and every other type, including
                // the weekly card. Each branch sets the same views, so switching cards never
                // leaves colours from the previous one.
                if (isSuperMonthlyCard) {
                    rewardSuffix = decodeShifted("/syxjmxw")
                    buttonText = getStringById(R.string.n8t)
                    priceText.setTextColor(getColor(R.color.cq_))
                    purchaseButton.setBackgroundResource(R.drawable.dz_)
                    setGradientText(gradientTitle, R.color.cve, R.color.cyl, true)
                    coinRewardText.setTextColor(getColorById(R.color.cyj))
                    cardBackground.setBackgroundResource(R.mipmap.pw5)
                    cardBottomBackground.setBackgroundResource(R.mipmap.pw5)
                    titleBackground.setBackgroundResource(R.drawable.djh)
                    rewardTitle.setTextColor(getColorById(R.color.cq5))
                    scheduleTitle.setTextColor(getColorById(R.color.cq5))
                    benefitTitle.setTextColor(getColorById(R.color.cq5))
                } else if (cardType == "luxury_monthly_card") {
                    rewardSuffix = decodeShifted("/syxjmxw/jvii gevhw")
                    buttonText = getStringById(R.string.n8t)
                    priceText.setTextColor(getColor(R.color.cpt))
                    purchaseButton.setBackgroundResource(R.drawable.dz4)
                    setGradientText(gradientTitle, R.color.cy2, R.color.cr2, true)
                    coinRewardText.setTextColor(getColorById(R.color.cr7))
                    cardBackground.setBackgroundResource(R.mipmap.pwa)
                    cardBottomBackground.setBackgroundResource(R.mipmap.pwa)
                    titleBackground.setBackgroundResource(R.drawable.djb)
                    rewardTitle.setTextColor(getColorById(R.color.ckk))
                    scheduleTitle.setTextColor(getColorById(R.color.ckk))
                    benefitTitle.setTextColor(getColorById(R.color.ckk))
                } else {
                    rewardSuffix = decodeShifted("/syxjmxw")
                    buttonText = getStringById(R.string.nbe)
                    priceText.setTextColor(getColor(R.color.ck6))
                    purchaseButton.setBackgroundResource(R.drawable.dz7)
                    setGradientText(gradientTitle, R.color.cxl, R.color.cuw, true)
                    coinRewardText.setTextColor(getColorById(R.color.cxd))
                    cardBackground.setBackgroundResource(R.mipmap.pw8)
                    cardBottomBackground.setBackgroundResource(R.mipmap.pw8)
                    titleBackground.setBackgroundResource(R.drawable.dje)
                    rewardTitle.setTextColor(getColorById(R.color.ck9))
                    scheduleTitle.setTextColor(getColorById(R.color.ck9))
                    benefitTitle.setTextColor(getColorById(R.color.ck9))
                }

                coinRewardText.text = "$totalDayReward$rewardSuffix"
                purchaseButtonText.text = buttonText

                val cardSchedules = card.scheduleGetList
                // A null schedule list leaves the previous card's schedule in place.
                if (cardSchedules != null) {
                    tabAdapter.scheduleList.clear()
                    tabAdapter.scheduleList.addAll(cardSchedules)
                    tabAdapter.notifyDataSetChanged()
                }

                cardAdapter.items.clear()
                // Coin items are excluded here because the coin total is already shown in
                // coinRewardText.
                cardAdapter.items.addAll(card.totalGet.filter { it.itemType != "coin" })
                cardAdapter.cardType = card.cardType
                cardAdapter.notifyDataSetChanged()

                val product = coinProducts?.coinProducts?.find {
                    card.cardType == it.cardType
                }

                // Without a product of the same card type, the price and discount views keep
                // whatever the last card set.
                if (product == null) {
                    Logger.info(ObfuscateConfig.decodeString("|lw1ZmtGevhEgxmzmx}"), ObfuscateConfig.decodeString("zmt tvshygx rypp"))
                    return
                }

                // A store-provided SKU price takes precedence; otherwise the symbol and the raw
                // amount are joined.
                priceText.text = product.skuPrice ?: "${product.unitSymbol}${product.originPayAmount}"
                originalPriceText.text = product.formatDiscountAmountText()

                if (card.isPurchased) {
                    discountLabel.text = getStringById(R.string.n94)
                } else {
                    if (!product.discountPercent.isNullOrEmpty()) {
                        // The fraction becomes a whole percentage, e.g. "0.3" times 100 gives 30,
                        // which is then followed by the suffix.
                        discountLabel.text = "${((product.discountPercent?.toFloat() ?: 0.5f) * 100).toInt()}${decodeShifted(") SJJ")}"
                    }
                }
                // The label stays visible for purchased cards, which show a fixed string, or when
                // a discount value is present.
                setVisible(discountLabel, card.isPurchased || !product.discountPercent.isNullOrEmpty())
            }
        }
    }

    /**
     * Handles a tab choice from a user tap or from bindCardModel. It moves the card stack to
     * match, styles the chosen tab and refreshes the detail area.
     */
    fun onTabSelected(tab: TabLayout.Tab, isReloadPrice: Boolean) {
        currentTabIndex = tab.position

        Logger.info(ObfuscateConfig.decodeString("|lw1ZmtGevhEgxmzmx}"), ObfuscateConfig.decodeString("xef gpmgo ") + currentTabIndex)
        if (tab.position != binding.cardStack.getCurrentIndex()) {
            val cardStack = binding.cardStack
            val position = tab.position
            // The stack only jumps when no animation is running and it holds at least three cards;
            // in other cases only the tab styling and details update.
            if (!cardStack.isAnimating) {
                val cards = cardStack.cards
                if (cards.size >= 3) {
                    val frontIndex = cardStack.frontIndex
                    if (position != frontIndex) {
                        // Distance from the current front card to the selected one; not used further.
                        val steps = (cards.size + (position - frontIndex)) % cards.size
                        cardStack.frontIndex = position
                        cardStack.refreshLayout()
                        cardStack.playSwitchAnimation()
                        // The stack's own index listener is notified as if the user had swiped, so
                        // listeners see the new front card.
                        cardStack.onIndexChangeListener?.invoke(cardStack.frontIndex)
                    }
                }
            }
        }

        // Marks the chosen tab with its indicator view and highlight colour.
        makeVisible(tab.customView?.findViewById<View>(R.id.o5i))

        tab.customView?.findViewById<TextView>(R.id.i1o)?.setTextColor(
            getColorById(R.color.gqn)
        )
        showCardDetail(tab.position, isReloadPrice)
    }

    /**
     * The base cleanup runs first, then the three countdown views are stopped before the close
     * event is sent.
     */
    override fun cleanUp() {
        super.cleanUp()
        binding.run {
            cardStack.backCountDownView.stopCountDown()
            cardStack.middleCountDownView.stopCountDown()
            cardStack.frontCountDownView.stopCountDown()
        }
        ReportSender.sendLargeEvent(
            event = ObfuscateConfig.decodeString("te}c{mrhs{"),
            eventSub = ObfuscateConfig.decodeString("te}c{mrhs{cgpswi"),
            refer1 = scene.name,
            refer2host = sessionId,
            eventSrc = ObfuscateConfig.decodeString("x}ticzmt"),
            eventInfo = ObfuscateConfig.decodeString("zmtcteki")
        )
    }

    /**
     * Builds a view intent from a decoded action and a URI made of a decoded prefix plus this
     * app's package name. Any failure to start it, such as no handling activity, is printed and
     * otherwise ignored.
     */
    fun openAppMarket() {
        try {
            startActivity(
                Intent(
                    ObfuscateConfig.decodeString("erhvsmh2wixxmrkw2ETTPMGEXMSRcHIXEMPWcWIXXMRKW"),
                    Uri.parse("${ObfuscateConfig.decodeString("tegoeki>")}${DatingApplication.instance.packageName}")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so returning from system settings after enabling
        // notifications hides the tip.
        val isNotificationOpen = NotificationManagerCompat.from(this).areNotificationsEnabled()
        cardModel?.monthlyCardList?.getOrNull(currentTabIndex)?.let { card ->
            setVisible(binding.notificationTip, !isNotificationOpen && card.isPurchased)
        }
    }

    /**
     * Delivered on the main thread, so the view model can be reached directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(cmd: PaySuccessCmd) {
        // Only a "vip" callback with product kind 1 triggers a reload, and only when
        // GarveFenHelper.isInterviewee() is false.
        if (cmd.callbackType == "vip" && cmd.productKind == 1 && !GarveFenHelper.isInterviewee()) {
            // Launched in viewModelScope, so the reload is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(block = VipCardLoadCoroutine(viewModel, decodeShifted("te}cwyggiww"), null))
        }
    }

    // Shifts characters in the range 33..127 back by four, wrapping within the 94 codes starting at 33.
    private fun decodeShifted(encoded: String): String {
        // Output has the same length as the input, one character per input character.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Characters outside 33..127, such as a space, are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the sign, so this lifts negatives into 0..93. For example, '#'
                // (35) gives -2, then 92, and 92 + 33 is 125, '}'; 'E' (69) gives 32 and then 65,
                // 'A'.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }
}
