/*
 * Hosts a web page in a BaseWebView and bridges it to app events through a ComInfoJsImp object.
 * afterInitConfig creates the bridge, then either loads the page via setupWebView or, if required
 * permissions are missing, shows a permission dialog under request code 1368 and defers loading to
 * the grant callback; denial closes every tracked activity. EventBus events are forwarded to the
 * page: AnchorRecordFinishData events as JSON through the bridge, BeAnchorCmd as a script URL.
 * Resume and pause are relayed to the bridge, and the back key needs two presses within 2000 ms to
 * close everything.
 */
package app.profile.avatar

import android.os.SystemClock
import android.view.KeyEvent

import androidx.appcompat.widget.DB

import app.activity.ActivityTracker2
import logging.Logger
import app.activity.OverlayPermission
import app.activity.ToastUtils
import app.bridge6.ServiceLocator
import app.codec.StringCodec
import app.dialog3.PermissionDialogs
import org.greenrobot.eventbus.Subscribe
import app.format.FormatUtil
import app.json3.JsonUtil
import app.listener.DialogCancelListener
import app.listener.DismissHandler
import app.permission.PermissionRequester
import app.prefs.PrefsAccess
import app.experience.WebPayActivity
import app.ui5.FullBleedDialog
import app.user.UserRepository
import app.utils.MainDispatcher
import kotlinx.coroutines.launch

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.syradex.lite.vibe.app.lib_commons.event.AnchorRecordFinishData
import com.syradex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.BeAnchorCmd

import eventbus.Subscribable

import org.greenrobot.eventbus.ThreadMode

/**
 * Basic Web Container Activity
 */
@Subscribable
class WebActivity : ServiceLocator(),
    PermissionRequester.ClickListener {

    /**
     * Resolved without synchronization on first access; stays null if the layout lacks the view,
     * which makes every webView?. call below a no-op.
     */
    private val webView: BaseWebView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<BaseWebView>(R.id.o95) }
    /**
     * Only created when webView exists, so a missing view also turns every jsBridge?. call into a
     * no-op.
     */
    private var jsBridge: ComInfoJsImp? = null
    @JvmField var loadingDialog: FullBleedDialog? = null
    /**
     * Time of the last back press in elapsedRealtime milliseconds; 0 until the first press.
     */
    private var lastBackPressTime: Long = 0

    override fun getLayoutId(): Int = R.layout.oi2

    override fun initListeners() {
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun afterInitConfig() {
        webView?.let { jsBridge = ComInfoJsImp(this, it) }
        // The early return skips setupWebView after showing a new dialog; loading resumes in
        // onPermissionsGranted once the user grants code 1368.
        if (PermissionDialogs.hasAllRequiredPermissions().not()) {
            if (loadingDialog?.isShowing != true) {
                // Request code 1368 links this dialog to the checks in both permission callbacks
                // and onRequestPermissionsResult.
                loadingDialog = PermissionDialogs.showPermissionDialogWithTitle(1368, this, null)
                loadingDialog?.setOnCancelListener(DialogCancelListener())
                loadingDialog?.setOnDismissListener(DismissHandler(this, 0))
                return
            }
        }
        setupWebView()
    }

    override fun cleanUp() {
        super.cleanUp()
        jsBridge?.release()
    }

    override fun isDarkStatusBarAllowed() = true


       private fun setupWebView() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        OverlayPermission.overlayPermissionLazy()
           val entryUrl = WebPayActivity.entryUrl
           val url = WebPayActivity.webUrl
           // The name registered here must match the one removed in onDestroy, which decodes the
           // same literal.
           webView?.addJavascriptInterface(jsBridge!!, decodeLiteral("HexmrkNw"))
           webView?.loadUrl(url, JsHelper.buildCommonParams())
        webView?.let {
            (jsBridge?.uploadModel?.liveData?.observe(this) {
                ToastUtils.showText(it)
            })
        }
    }

    /**
     * Permission denial callback
     *
     * @param requestCode Request code
     * @param perms List of denied permissions
     */
    override fun onPermissionsDenied(requestCode: Int, perms: ArrayList<String?>?) {
        // Denying the permission dialog closes all tracked activities, not just this one.
        if (1368 == requestCode) {
            ActivityTracker2.finishAll()
            finish()
        }
    }

    /**
     * Permission grant callback
     *
     * @param requestCode Request code
     * @param result List of granted permissions
     */
    override fun onPermissionsGranted(requestCode: Int, result: List<String?>?) {
        if (1368 == requestCode) {
            setupWebView()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are handed to PermissionRequester with this activity as the listener.
        PermissionRequester.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )

        if (requestCode == 1368) {
            // Set for code 1368 whatever the grant results were.
            PrefsAccess.setFlagTrue()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppNotifyByH5Event(appNotifyByH5Event: AppNotifyByH5Event) {
        Logger.info(
            StringCodec.decode("[ifGsqMrjsEgxmzmx}"),
            StringCodec.decode("EttRsxmj}F}L9Izirx ") + appNotifyByH5Event
        )
        // Other event data is only logged above, never forwarded to the page.
        if (appNotifyByH5Event.data !is AnchorRecordFinishData) {
            return
        }
        // Serialization or bridge failures are logged here instead of escaping the EventBus
        // subscriber.
        try {
            val h5EventJson = JsonUtil.toJson2(appNotifyByH5Event)
            Logger.d(
                StringCodec.decode("[ifGsqMrjsEgxmzmx}"),
                StringCodec.decode("EttRsxmj}F}L9Izirx hexeA") + h5EventJson
            )
            jsBridge?.onAppNotify(h5EventJson)
        } catch (e: Exception) {
            e.printStackTrace()
            val tag = StringCodec.decode("[ifGsqMrjsEgxmzmx}")
            FormatUtil.logException("EttRsxmj}F}L9Izirx ivvsvA", StringBuilder(), e, tag)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        try {
            webView?.removeJavascriptInterface(decodeLiteral("HexmrkNw"))
        } catch (e: Exception) {
            Logger.d(
                StringCodec.decode("|lw1psk"),
                StringCodec.decode("viqszi nw mrxivjegi ") + e
            )
        }
        // The web view is cleared and destroyed after super.onDestroy, and the user info refresh
        // is launched afterwards on MainDispatcher.
        super.onDestroy()
        (webView)?.removeAllViews()
        webView?.destroy()
        MainDispatcher.launch {
            UserRepository.requestUserInfo()
        }
    }

    private val backPressIntervalMs = 2000
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms then another at 11500 ms gives 1500, not above 2000, so
            // finishAll runs; a press 2500 ms later only resets the timer and toasts again.
            if ((SystemClock.elapsedRealtime() - lastBackPressTime) > backPressIntervalMs) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                ToastUtils.showShortToast(R.string.sdv)
            } else {
                ActivityTracker2.finishAll()
            }
            // Consumes the back key, so super.onKeyDown is never reached for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        jsBridge?.onAppLifecycle(decodeLiteralRange("srViwyqi"))
    }

    override fun onPause() {
        super.onPause()
        jsBridge?.onAppLifecycle(decodeLiteralRange("srTeywi"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(cmd: BeAnchorCmd) {
        // The argument is escaped so that quotes or backslashes in cmd.after cannot end the
        // script's string literal.
        webView?.loadUrl(StringCodec.decode("nezewgvmtx>wls{ErglsvKymhi,+") + escapeJsString(cmd.after.toString()) + StringCodec.decode("+-"))
    }

    // Escapes every character other than ASCII letters and digits as a \uXXXX sequence for use inside a script string literal
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c.code < 128 && c.isLetterOrDigit()) {
                sb.append(c)
            } else {
                sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
            }
        }
        return sb.toString()
    }

    // Reverses the fixed character shift applied to printable characters of an obfuscated literal
    private fun decodeLiteral(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes outside 33..127, such as spaces or non-ASCII characters, are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the sign of the dividend, so code 35 gives -2 here, corrected
                // to 92 and then 125, keeping results in 33..126.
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

    // Same reversal for printable characters, with the shift computed by DB.hW
    private fun decodeLiteralRange(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // As in decodeLiteral, only a negative result is corrected before adding 33.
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

    companion object {
        const val ZERO = 0
    }
}
