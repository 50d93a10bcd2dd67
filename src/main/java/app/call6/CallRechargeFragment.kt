/*
 * Runs an in-call recharge screen: it binds the call views, starts a lifecycle-bound countdown
 * when the call timer starts, and reacts to events from the user, anchor_user or all scopes by
 * reporting analytics, filling in a coin product and price, revealing a banner or opening the
 * purchase dialog. pendingCount is shared by the room-binding callback from onCreateView and one
 * handled event, so contentLoader.joinNext runs only once both have happened. retryCount limits
 * outgoing text messages; once it is used up, input is disabled and the purchase dialog opens.
 * requestCount and contentLoader.sendCount feed the duration report in trackDuration.
 */
package app.call6

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import app.account.DialogClickListener
import analytics.AnalyticsTracker
import app.annotations.Component
import app.block.UserInfoRepository
import common.DialogFactory
import logging.LogUtils
import app.bootstrap2.AppConfig
import app.binding2.BaseCardBinding2
import app.dialog3.DialogCallbackClickListener
import app.feed.MultiActionClickListener
import app.fragment.ActivityChecker
import app.guide.CoinRepository
import app.message.CallInviteMessage
import app.ringer.VideoChatController
import app.strings.StringTable
import app.text.EventSender
import app.user.UserRepository
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.SMCircleProgressBar
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Component
class CallRechargeFragment : ContextHolder() {

    @JvmField
    val logTag6 = StringTable.decodeString("JeoiZmhisGeppGsqtsrirx")
    /**
     * Used three ways: bindRoom in onCreateView fills contentList and uniqueId, joinNext in
     * loadContentIfReady consumes them, and sendCount is reported by trackDuration.
     */
    private val contentLoader = VideoChatController()
    @JvmField
    var countText: TextView? = null
    private var contentList: List<String>? = null
    private var uniqueId = StringTable.decodeString("")
    private var tipText: TextView? = null
    /**
     * Starts at 2 because two independent signals must arrive before content loads; each
     * decrements it, and joinNext fires only when it reaches exactly 0, so any later decrement
     * drives it negative and never fires again.
     */
    private var pendingCount = 2
    var waitDialog: Dialog? = null
    private var payDialog: Dialog? = null
    @JvmField
    var animator: ValueAnimator? = null
    private var loadJob: Job? = null
    private var coinsText: TextView? = null
    private var priceText: TextView? = null
    private var payButton: View? = null
    private var bannerView: View? = null
    /**
     * Counts text messages actually sent by sendTextMessage; blocked attempts are not counted.
     */
    private var requestCount = 0
    /**
     * Message budget: with the starting value 2, the first send leaves 1, the second leaves 0, and
     * the third finds -1 and opens the purchase dialog, so two messages get through.
     */
    private var retryCount = 2
    var isBusy = false
    var coinProductsData: CoinProductsData? = null
    /**
     * First product of the latest non-empty product list; while it is null the dialog shows fixed
     * fallback coin and price texts.
     */
    private var selectedProduct: Product? = null

    override fun getType() = R.layout.ofq

    /**
     * Binds views after the layout exists; the banner starts hidden and is only revealed by a
     * later event, and the hint is seeded from retryCount so it matches before any message is
     * sent.
     */
    override fun onFinish() {
        super.onFinish()
        bannerView = rootView?.findViewById(R.id.lot)
        bannerView?.setOnClickListener(DialogClickListener(this, 4))
        bannerView?.visibility = View.GONE

        tipText = rootView?.findViewById(R.id.o2b)
        val durationText = callRecord?.durationSec?.toString()
        tipText?.text = activity?.getString(R.string.s4e, durationText)

        val retryText = activity?.getString(R.string.nfv, retryCount.toString())
        messageInput?.setHint(retryText)
        remainingText?.text = retryText

        countText = rootView?.findViewById(R.id.fjd)

        payButton = rootView?.findViewById(R.id.l32)
        // The listener receives the button itself so it can switch off clicks on that view during
        // the debounce window.
        payButton?.let { button -> button.setOnClickListener(PayClickListener(button, this)) }

        val progressBar = rootView?.findViewById<SMCircleProgressBar>(R.id.iiv)
        coinsText = rootView?.findViewById(R.id.l60)
        priceText = rootView?.findViewById(R.id.l6w)
    }

    /**
     * Cancelling the previous job first keeps a single countdown running if the timer is
     * restarted; the job runs in the activity's lifecycle scope and is also cancelled in
     * onDestroy.
     */
    override fun startCallTimer() {
        super.startCallTimer()
        loadJob?.cancel()
        loadJob = activity?.let {
            it.lifecycle.coroutineScope.launch(block = CountdownCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        waitingView?.visibility = View.GONE
        chronometer?.visibility = View.VISIBLE
        trackEvent(StringTable.decodeString("jeoiczmhiscgeppcjewxcte}"), StringTable.decodeString("wls{"))
    }

    /**
     * onEventReceived and super.shouldConsume always run first; events from any other scope return
     * super's answer untouched, while each matched case below forces true.
     */
    override fun shouldConsume(safId: String, prn: String, p3: Any?): Boolean {
        onEventReceived(safId, prn, p3)
        var consumed = super.shouldConsume(safId, prn, p3)
        if (safId != "user"
            && safId != "anchor_user"
            && safId != "all"
        ) {
            return consumed
        }
        when (prn) {
            StringTable.decodeString("tekiJmrmwl") -> {
                trackDuration(StringTable.decodeString("jeoiczmhiscgepp"))
                consumed = true
            }
            StringTable.decodeString("ywivTe}Wyggiww") -> {
                trackDuration(StringTable.decodeString("jeoiczmhiscgeppcte}"))
                dispatchEvent(StringTable.decodeString("zmhis"), StringTable.decodeString("sttswmxiLerkyt"), true)
                consumed = true
            }
            StringTable.decodeString("jmvwxZmhisJveqi") -> {
                loadContentIfReady()
                val events = AnalyticsTracker(StringTable.decodeString("jeoiczmhiscgeppcgsrrigx"))
                events.putParam(StringTable.decodeString("glexcmh"), callRecord?.phoneNumber)
                events.putParam(StringTable.decodeString("xevkixcymh"), callRecord?.contactName)
                events.putParam(StringTable.decodeString("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
                events.put(StringTable.decodeString("kmjxcteripczmwmfpi"), AppConfig.featureFlag)
                events.putParam(
                    StringTable.decodeString("izirx"),
                    if (callRecord?.isVideo == true) StringTable.decodeString("jviicgevhcgepp") else StringTable.decodeString("tewwmzi")
                )
                EventSender.send(events, false, 3)
                consumed = true
            }
            // The payload is stored even when it is not CoinProductsData (then null) or has no
            // products; the UI and selectedProduct only change for a non-empty list.
            shiftDecode("te}TvshygxPmwx") -> {
                val products = (p3 as? CoinProductsData)?.coinProducts

                coinProductsData = p3 as? CoinProductsData
                if (products != null && products.size > 0) {
                    selectedProduct = products[0]
                    coinsText?.text = selectedProduct?.displayCoins?.toString()
                    priceText?.text = formatPrice()
                    payButton?.visibility = View.VISIBLE
                }
                consumed = true
            }
            shiftDecode("zmhisTpe}Gsqtpixi") -> {
                bannerView?.visibility = View.VISIBLE
                consumed = true
            }
            // The payload must be a String here because it is cast directly and passed on as the
            // dialog's source tag.
            shiftDecode("jeoiGeppTe}") -> {
                showPayDialog(p3 as String)
                consumed = true
            }
        }
        return consumed
    }

    /**
     * Prefers skuPrice; otherwise joins unitSymbol and originPayAmount, so a symbol "$" with
     * amount 5 yields "$5".
     */
    private fun formatPrice(): String {
        return selectedProduct?.skuPrice ?: (selectedProduct?.unitSymbol + selectedProduct?.originPayAmount).toString()
    }

    /**
     * Reports how long the call has been watched: real time is measured from the chronometer base
     * once the timer has started, otherwise from now, which gives 0.
     */
    private fun trackDuration(action: String) {
        val startBase = if (timerStarted.get()) {
            chronometer?.base ?: SystemClock.elapsedRealtime()
        } else {
            SystemClock.elapsedRealtime()
        }
        val realDuration = SystemClock.elapsedRealtime() - startBase
        // The reported play time never exceeds the configured call length.
        var playDuration = (callRecord?.playSeconds ?: 0) * 1000L
        // Caps the report at the configured length: with playSeconds 30, a real duration of 12000
        // ms is reported as 12000, but 45000 ms is reported as 30000.
        if (realDuration <= playDuration) {
            playDuration = realDuration
        }
        val scene = callRecord?.scene ?: shiftDecode("")
        val targetId = callRecord?.contactName ?: shiftDecode("")
        // Taken from the loader at report time, so it reflects sends made up to this moment.
        val anchorCount = contentLoader.sendCount
        val events = AnalyticsTracker(action)
        events.putParam(StringTable.decodeString("jvsq"), scene)
        events.putParam(StringTable.decodeString("glexcmh"), callRecord?.phoneNumber)
        events.putParam(StringTable.decodeString("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
        events.putParam(StringTable.decodeString("xevkixcymh"), targetId)
        events.put(StringTable.decodeString("tpe}cxmqi"), playDuration)
        events.put(StringTable.decodeString("viepp}cxmqi"), realDuration)
        events.put(StringTable.decodeString("ywivcwirhcryq"), requestCount)
        events.putParam(StringTable.decodeString("erglsvcwirhcryq"), anchorCount)
        events.putParam(
            StringTable.decodeString("izirx"),
            if (callRecord?.isVideo == true) StringTable.decodeString("jviicgevhcgepp") else StringTable.decodeString("tewwmzi")
        )
        events.putParam(StringTable.decodeString("yrmuyicmh"), uniqueId)
        EventSender.send(events, false, 3)
        // The log line repeats the analytics fields in the same order so reports and logs can be
        // matched.
        val builder = StringBuilder()
        builder.append(StringTable.decodeString("egxmsr > ")).append(action)
            .append(StringTable.decodeString(" 0 jvsq > ")).append(scene)
        builder.append(StringTable.decodeString(" 0 xevkixYmh > ")).append(targetId)
            .append(StringTable.decodeString(" 0 tpe}Xmqi > "))
        builder.append(playDuration).append(StringTable.decodeString(" 0 viepp}Xmqi > "))
        builder.append(realDuration).append(StringTable.decodeString(" 0 ywivWirhRyq >"))
        builder.append(requestCount).append(StringTable.decodeString(" 0 erglsvWirhRyq > "))
            .append(anchorCount).append(StringTable.decodeString(" 0 yrmuyiMh > "))
            .append(uniqueId).append(' ')
        LogUtils.info(logTag6, builder.toString())
    }

    /**
     * Shared base for simple events: the category plus call identifiers, with the target id
     * defaulting when the call record has no contact name.
     */
    private fun trackEvent(event: String, category: String) {
        val events = AnalyticsTracker(event)
        events.putParam(StringTable.decodeString("izirxcegxmsr"), category)
        events.putParam(StringTable.decodeString("glexcmh"), callRecord?.phoneNumber)
        events.putParam(StringTable.decodeString("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
        events.putParam(StringTable.decodeString("xevkixcymh"), callRecord?.contactName ?: StringTable.decodeString(""))
        EventSender.send(events, false, 3)
    }

    /**
     * Same fields as trackEvent plus the source that triggered the action.
     */
    fun trackClickEvent(event: String, category: String, source: String) {
        val events = AnalyticsTracker(event)
        events.putParam(StringTable.decodeString("izirxcegxmsr"), category)
        events.putParam(StringTable.decodeString("jvsq"), source)
        events.putParam(StringTable.decodeString("glexcmh"), callRecord?.phoneNumber)
        events.putParam(StringTable.decodeString("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
        events.putParam(StringTable.decodeString("xevkixcymh"), callRecord?.contactName ?: StringTable.decodeString(""))
        EventSender.send(events, false, 3)
    }

    /**
     * Debounces the pay button: clicks are switched off on the view, the dialog is opened and
     * tracked, and clicks come back after 600 ms.
     */
    class PayClickListener(
        private val view: View,
        private val fragment: CallRechargeFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val event = view
            event.isClickable = false
            fragment.showPayDialog(StringTable.decodeString("jewxcte}cgpmgo"))
            fragment.trackEvent(StringTable.decodeString("jeoiczmhiscgeppcjewxcte}"), StringTable.decodeString("gpmgo"))
            view.postDelayed(ClickableRestorer(view), 600)
        }

        class ClickableRestorer(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Dismisses both dialogs and stops the animator and countdown job so none outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        payDialog?.dismiss()
        waitDialog?.dismiss()
        animator?.cancel()
        loadJob?.cancel()
    }

    /**
     * Does nothing when the activity is invalid or null. The dialog is built once and cached in
     * payDialog, so its coin and price texts are fixed at first creation and later product updates
     * do not change an existing dialog.
     */
    fun showPayDialog(source: String) {
        if (!ActivityChecker.isInvalid(activity)) {
            activity?.let { ctx ->
                val account = UserInfoRepository.getCachedUser(callRecord?.contactName.orEmpty())
                val itemName = selectedProduct?.let { it1 -> it1.displayCoins.toString() }
                    ?: shiftDecode("56=")
                val itemPrice = if (selectedProduct != null) formatPrice() else shiftDecode("\u20b9544")
                var dialog = payDialog
                if (dialog == null) {
                    val avatarUrl = account?.avatarUrl ?: shiftDecode("")
                    val handler = PurchaseDialogHandler(this, source)
                    val action = ShowDialogAction(this, source, ctx)
                    val inflater = LayoutInflaters.from(ctx)
                    val binding = DataBindingUtil.inflate<BaseCardBinding2>(inflater, R.layout.ogs, null, false)
                    // The dialog can be neither cancelled nor dismissed by an outside touch; it
                    // closes only through the close button handler or the pay action.
                    val dialogView = DialogFactory.create(ctx, binding.dialogContent, true, 24)
                    dialogView.setCanceledOnTouchOutside(false)
                    dialogView.setCancelable(false)
                    binding.payButton.setOnClickListener(MultiActionClickListener(1, action, dialogView))
                    binding.coinsText.text = itemName
                    binding.priceText.text = itemPrice
                    binding.closeButton.setOnClickListener(DialogCallbackClickListener(handler, dialogView))
                    dialog = dialogView
                }

                payDialog = dialog
                // Showing, the shown-mark and click tracking happen only when the dialog is not
                // already visible, so repeated calls do not double count.
                if (payDialog?.isShowing == false) {
                    CoinRepository.markDialogShown(StringTable.decodeString("JewxTe}Hmepsk"))
                    payDialog?.show()
                    trackClickEvent(StringTable.decodeString("jeoiczmhiscgeppcjewxcte}chmepsk"), StringTable.decodeString("wls{"), source)
                }
            }
        }
    }

    /**
     * Called from the bindRoom callback and from one handled event; the second of the two calls
     * triggers joinNext.
     */
    private fun loadContentIfReady() {
        pendingCount -= 1
        if (pendingCount == 0) {
            // The first argument is a random value from 1 to 3 inclusive.
            contentLoader.joinNext(
                (1..3).random(),
                contentList,
                activity,
                callRecord
            )
        }
    }

    override fun onCreateView() {
        super.onCreateView()
        // Only outbound calls bind a room, so on other calls pendingCount only drops to 1 and
        // joinNext never runs.
        if (callRecord != null && callRecord!!.isOutbound) {
            activity?.let { ctx ->
                contentLoader.bindRoom(ctx, "") { content ->
                    contentList = content.content
                    uniqueId = content.uniqueId
                    loadContentIfReady()
                }
            }
        }
    }

    /**
     * Decrements the budget before checking it, so the call that drives retryCount below zero
     * disables input and opens the purchase dialog instead of sending.
     */
    override fun sendTextMessage(msg: String, sender: Boolean) {
        retryCount--
        if (retryCount < 0) {
            disableInput()
            showPayDialog(shiftDecode("szivcpmqmxcryq"))
            return
        }
        // Refreshes the hint and remaining counter with the new budget before the message goes
        // out.
        activity?.getString(R.string.nfv, retryCount.toString())
            .also { hint ->
                messageInput?.setHint(hint)
                remainingText?.setText(hint)
            }
        LogUtils.info(logTag6, StringTable.decodeString("kirivexiQwkGsrxirx qwk > ") + msg)
        val userInfo = UserRepository.getUserInfo2()
        // Wraps the text with the current user's profile (avatar URL-encoded, age defaulting to 0)
        // and the call's room and extra info.
        val im = CallInviteMessage().apply {
            setCallInfo(
                10, msg, CallUser(
                    userInfo?.uid,
                    userInfo?.nickName,
                    URLEncoder.encode(
                        userInfo?.avatarUrl ?: StringTable.decodeString(""), StringTable.decodeString("YXJ1<")
                    ),
                    0,
                    userInfo?.gender,
                    userInfo?.age ?: 0,
                    userInfo?.addressNew,
                ), RoomInfo(
                    callRecord?.phoneNumber
                ), callRecord?.extraInfo
            )
        }
        sendMessage(
            im, StringTable.decodeString(""), sender, true
        )
        // Incremented only after a successful send path, which is the value trackDuration reports.
        requestCount += 1
    }

    // Undoes the printable-ASCII rotation applied to inline string literals.
    private fun shiftDecode(encoded: String): String {
        // Maps each character independently into an output array of the same length.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33 to 127 are rotated; spaces, control characters and anything above 127
            // pass through unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's remainder keeps the sign, hence the correction: code 33 becomes -4,
                // wraps to 90, and ends as 123.
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

}
