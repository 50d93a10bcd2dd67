/*
 * Implements GameCenterApi on top of app services. The account getters read a StateStore resolved
 * through RalraTia, and attachActivity opens OcrActivity with a string built in place. release
 * launches a background coroutine, and addResultCallback shows a centered confirm dialog on the
 * top activity. No state is kept between calls; each method looks up what it needs when called.
 */
package app.session4

import app.ui5.FullBleedDialog
import android.app.Activity
import android.view.View
import android.widget.TextView
import app.account.view.OcrActivity
import app.activity.ActivityTracker2
import app.activity.AppResources
import common.DialogFactory
import logging.Logger
import app.api.ResultCallback
import app.api.GameCenterApi
import app.country.LoginActivity
import app.dialog3.DialogButtonClickListener
import app.format.MessageBuilder2
import app.guide.FeedbackPathCoroutine
import app.state2.StateStore
import app.text.StringCodec
import app.ui3.ClickDispatcher
import app.utils.CoroutineLauncher
import app.utils.Dispatchers as TaskDispatchers
import app.utils.CoroutineScopeKt.createScope
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

/**
 * Every account getter looks up StateStore afresh and throws IllegalStateException if no
 * implementation is registered with RalraTia.
 */
class PromptDialog : GameCenterApi {
    override fun getUserName(): String {
            val service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
                ?: throw IllegalStateException(
                    MessageBuilder2.build("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi")
                )
            // getUserName returns StateStore.value, getUserId returns its userId and getAppKey
            // returns its state.
            return (service as StateStore).value
        }
    override fun getUserId(): String {
            val service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
                ?: throw IllegalStateException(
                    MessageBuilder2.build("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi")
                )
            return (service as StateStore).userId
        }
    override fun getAppKey(): String {
            val service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
                ?: throw IllegalStateException(
                    MessageBuilder2.build("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi")
                )
            return (service as StateStore).state
        }

    /** A setting (res/values/start.xml), as no client id is shown anywhere. */
    override fun getGoogleClientId(): String = AppResources.getStringById(R.string.google_client_id)

    override fun attachActivity(loginActivity: LoginActivity?) {
        // Rotate each printable ASCII character of the encoded argument
        val chars = CharArray(5)
        for (i in 0 until 5) {
            // Each code in 33..127 becomes ((code - 37) mod 94) + 33, which lands in 33..126.
            // Kotlin's % keeps the dividend's sign, hence the correction below: 33 gives -4, then
            // 90, then 123. Codes outside the range pass through unchanged.
            var code = "pskmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // A null loginActivity throws NullPointerException here.
        OcrActivity.Launcher.start(loginActivity!!, String(chars))
    }

    override fun release() {
        // Each call makes a new scope that exists only in this method, for the log line and the
        // launch.
        val b = createScope(TaskDispatchers.background)
        Logger.info(
            StringCodec.decode("JiihFegoLipt"),
            StringCodec.decode("uyiv}QmhJiihfegoTexl vyr gsvsyxmriWgsti>") + b
        )
        CoroutineLauncher.launchDefault(b, null, null, FeedbackPathCoroutine(2, null), 3)
    }

    override fun refresh() {
    }

    override fun addResultCallback(resultCallback: ResultCallback?) {
        val activity: Activity? = ActivityTracker2.getTopActivity()
        // With no top activity nothing is shown and resultCallback is never called.
        if (activity != null) {
            val view = LayoutInflaters.from(activity).inflate(R.layout.omb, null)
            var tvCancel: View? = null
            // These null checks let both buttons stay null, so the ?. calls below skip them; a
            // missing id also leaves a button null.
            if (view != null) {
                tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            }
            var tvSubmit: View? = null
            if (view != null) {
                tvSubmit = view.findViewById<TextView>(R.id.tvConfirm)
            }
            val showInCenter: FullBleedDialog = DialogFactory.showCenterDialog(
                activity, view,
                false, false, false, false,
                false, false, 0.0f, 508
            )
            // Both listeners are set before show(), and the confirm handler calls onResult only
            // for a non-null callback.
            tvCancel?.setOnClickListener(DialogButtonClickListener(showInCenter, 0))
            tvSubmit?.setOnClickListener(ClickDispatcher(2, showInCenter) {
                if (resultCallback != null) {
                    resultCallback.onResult()
                }
            })
            showInCenter.show()
        }
    }
}
