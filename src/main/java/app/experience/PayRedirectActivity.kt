/*
 * Shows a payment step chosen from the launching intent's pay info, event scene and source tag.
 * Initialization either runs a direct pay check in a lifecycle coroutine or opens the pay
 * fragment. The activity closes through a tapped view or a subscribed event. Finish logs and,
 * unless that event cleared the restart flag, posts a startup task one second later. The scene and
 * tag providers read the intent lazily, on first access.
 */
package app.experience

import Builders.CharArrayAppender
import android.view.View
import androidx.lifecycle.coroutineScope
import app.diag.PaymentLauncher
import app.feed.Placeholder
import logging.Logger
import app.room.PayCheck
import app.room.StartupTask
import extras.IntentStrings
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import eventbus.Subscribable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.utils.Q5
import org.greenrobot.eventbus.Subscribe as jY

@Subscribable
class PayRedirectActivity : BaseActivity(){

    /**
     * Set in initData; reading it earlier throws because it is lateinit.
     */
    lateinit var payExtraInfo: PayExtraInfo

    private val sourceTag by lazy(PayTagProvider(this))

    val eventScene by lazy(EventSceneProvider(this))

    /**
     * Cleared only by handleTraderEvent, so a finish triggered by that event skips the delayed
     * startup task.
     */
    private var restartOnFinish = true

    override fun applyBackground() {

    }

    override fun getLayoutId() = R.layout.oih

    override fun initData() {
        // A missing extra falls back to a default PayExtraInfo, so the directPay check below
        // always has an object to read.
        payExtraInfo = intent.getParcelableExtra<PayExtraInfo>(String(decode("te}ci|xvecmrjs"))) ?: PayExtraInfo()
        // The three listed scenes show the pay fragment even when directPay is set.
        if (payExtraInfo.directPay
            && eventScene != EventScene.MeGems
            && eventScene != EventScene.PayActGuide
            && eventScene != EventScene.HOME_PAGE_PERMANENT_ENTRANCE){
            lifecycle.coroutineScope.launch(Q5.fg) {
                (PayCheck(this@PayRedirectActivity, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }else{
            PaymentLauncher.showPayFragment(this, eventScene!!, sourceTag as String?, payExtraInfo)
        }
    }

    override fun afterInitConfig() {
        // The !! makes a layout without this id fail here instead of at the click-listener call.
        val clearView = findViewById<View>(R.id.l7y)!!
        clearView.setOnClickListener(FinishOnClickListener(clearView, this))
    }

    override fun finish() {
        super.finish()
        val builder = StringBuilder()
        CharArrayAppender.append(decode("viep jmrmwl gligoKymhiA"), builder)
        Logger.info("K45aM3653jn", builder.append(restartOnFinish).append(' ').append(this).toString())
        // Unless finished by a trader event, schedule a follow-up task shortly after closing
        if (restartOnFinish)
            DatingApplication.instance.mainHandler.postDelayed(StartupTask(0), 1000)
    }

    @jY(threadMode = ThreadMode.MAIN)
    fun handleTraderEvent(event: Placeholder) {
        // Must be cleared before finish, which reads it to decide whether to post the delayed
        // task.
        restartOnFinish = false
        finish()
    }

    private class PayTagProvider(private val activity: PayRedirectActivity) : Function0<Any?> {
        override fun invoke(): Any? = IntentStrings.getIntentString(decode("te}cxevkixcymh"), activity.intent)
    }

    private class EventSceneProvider(private val activity: PayRedirectActivity) : Function0<EventScene?> {
        override fun invoke(): EventScene? = activity.intent.getSerializableExtra(String(decode("te}cwgiri"))) as EventScene?
    }

    private class FinishOnClickListener(private val view: View, private val activity: PayRedirectActivity) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            // Disabling the view blocks repeat taps for 600 ms, until ReenableClickRunnable turns
            // it back on.
            view.isClickable = false
            activity.finish()
            view.postDelayed(ReenableClickRunnable(view), 600)
        }
    }

    private class ReenableClickRunnable(private val view: View) : java.lang.Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

// Rotates each printable ASCII character by 37 positions within the range 33..126
private fun decode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the dividend's sign, so any code below 37 gives a negative
            // remainder; for example '!' (33) gives -4, then 90 after the wrap, then 123, which is
            // '{'.
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
