/*
 * Base activity for a call screen that subclasses extend by implementing onLogout. initConfig
 * reads the room id, peer account, extra info and flags from the launching intent, and calls
 * finish when a required value is missing or the boolean flag is false. afterInitConfig sets
 * window flags, checks permissions and switches between the audio and video layouts using the
 * callType that initConfig set. Permission requests use request code 1366 and return through
 * onRequestPermissionsResult to PermissionRequester. finish unregisters the online-status
 * observer, resets tracking, restarts the coin sync and posts a CallStateChangeEvent, while
 * event-bus handlers on the main thread show a balance warning and forward logout.
 */
package app.call5

import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
import android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.activity.ConnectionStatus
import app.activity.DensityUtils
import logging.Logger
import app.analytics5.EventTracker
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.call.card.CallCardCallback
import app.core2.TrackingState
import app.diag.SimpleFlag
import app.diag.SyncFlags
import app.dialog3.DismissHandler
import app.dialog3.PermissionDialogs
import app.dispatch2.ActionRunner
import app.events.CallStateChangeEvent
import app.events.CallWarningEvent
import app.events.ClearHistoryEvent
import app.media2.CancelHandler
import app.media3.AutoCallStrategy
import app.media3.DefaultCallStrategy
import app.media3.MediaTypeLabel
import app.msg.signal.LoginStateObserver
import app.offline.GarveFenHelper
import app.permission.PermissionRequester
import app.ringer.ServiceRegistry
import app.strings.StringDecoder
import app.ui5.BaseActivity
import app.ui5.FullBleedDialog
import app.user.CoinRepository
import app.user.SyncCoinsAction
import app.utils.CoroutineLauncher
import app.utils.MainDispatcher
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.Transfer
import com.netease.nim.base.common.NimHelper
import eventbus.AppEventBus as EventBusHelper
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as OnEvent

@Subscribable
abstract class BaseCallActivity : BaseActivity(), PermissionRequester.ClickListener {
    var roomId: String? = null
    var peerAccount: String? = null
    /**
     * Video default, kept when the intent carries no parcelable extra; initConfig otherwise
     * replaces it with the intent's instance.
     */
    var callExtraInfo: CallExtraInfo = CallExtraInfo(callType = CallType.VIDEO)
    /**
     * Copied from callExtraInfo.callType in initConfig; it picks the layout in afterInitConfig,
     * the permission set in checkPermissions and the balance text view in onBalanceNotEnough.
     */
    var callType: CallType = CallType.VIDEO
    /**
     * Read from an int extra and left at 30 when the extra is absent.
     */
    var timeoutSeconds: Int = 0
    var cameraEnabled: Boolean = false
    /**
     * Read from a boolean extra that defaults to false; when false, initConfig calls finish and
     * skips reading the camera and timeout values.
     */
    var valid: Boolean = false
    /**
     * AutoCallStrategy when callExtraInfo.callScene is AutoCall, DefaultCallStrategy for any other
     * scene.
     */
    var callStrategy: MediaTypeLabel? = null
    /**
     * The same instance is passed with true in initListeners and with false in finish, so the
     * second call refers to the observer that the first one registered.
     */
    val onlineStatusObserver: LoginStateObserver =
        LoginStateObserver { /* no-op */ }
    /**
     * Holds the permission dialog so checkPermissions can skip showing a second one while it is up
     * and can dismiss it once every permission is granted.
     */
    var loadingDialog: FullBleedDialog? = null

    var balanceWarningIcon: ImageView? = null

    var videoContainer: View? = null
    var videoControls: View? = null
    var audioOnlyView: View? = null
    /**
     * Only one of the two balance texts is used per call, chosen by callType in
     * onBalanceNotEnough.
     */
    var videoBalanceText: TextView? = null
    var audioBalanceText: TextView? = null
    var presenter: CallCardCallback? = null

    final override fun getLayoutId(): Int = R.layout.ocm

    final override fun initViews() {}

    /**
     * findViewById returns null for ids missing from the layout, and every later use goes through
     * ?. or a null check, so absent views are skipped.
     */
    override fun initData() {
        findViewById<FrameLayout>(R.id.l30)
        findViewById<ImageView>(R.id.le2)
        audioOnlyView = findViewById<View>(R.id.fko)
        videoContainer = findViewById<View>(R.id.fns)
        videoControls = findViewById<View>(R.id.ft9)
        videoBalanceText = findViewById<TextView>(R.id.i08)
        audioBalanceText = findViewById<TextView>(R.id.ig8)
        balanceWarningIcon = findViewById<ImageView>(R.id.lcj)

        SyncFlags.enabled = false
    }

    override fun afterInitConfig() {
        // Lets the call screen appear over the lock screen, wake the display and keep it on for
        // the whole call.
        getWindow().addFlags(
            FLAG_DISMISS_KEYGUARD or
                FLAG_SHOW_WHEN_LOCKED or
                FLAG_TURN_SCREEN_ON or
                FLAG_KEEP_SCREEN_ON
        )
        // FLAG_SECURE is added only when ConnectionStatus.isAvailable() returns false; it blocks
        // screenshots of the window and its display on non-secure outputs.
        if (!ConnectionStatus.isAvailable()) {
            getWindow().addFlags(FLAG_SECURE)
        }
        checkPermissions()
        // AUDIO shows only the audio view, and every other call type shows the video container and
        // controls.
        if (callType == CallType.AUDIO) {
            audioOnlyView?.visibility = View.VISIBLE
            videoControls?.visibility = View.GONE
            videoContainer?.visibility = View.GONE
        } else {
            audioOnlyView?.visibility = View.GONE
            videoControls?.visibility = View.VISIBLE
            videoContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Audio calls need one permission and other call types need two. The dialog is shown only when
     * some are missing and none is already showing; when all are present, any earlier dialog is
     * dismissed.
     */
    fun checkPermissions() {
        val requiredPermissions: Array<String>
        if (callType == CallType.AUDIO) {
            // Decodes the string inline
            val chars = CharArray(31)
            // Each character from code 33 to 127 is moved back by 37 and wrapped into 33..126 with
            // a floored modulo of 94; for example, code 33 gives -4, then 90, then 123. Codes
            // outside that range are copied unchanged.
            for (i in 0 until 31) {
                var code = "erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"[i].code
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
            requiredPermissions = arrayOf(String(chars))
        } else {
            // The same encoded literal used by the audio branch goes through StringDecoder.decode
            // here, together with a second literal.
            requiredPermissions = arrayOf(
                StringDecoder.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"),
                StringDecoder.decode("erhvsmh2tivqmwwmsr2GEQIVE")
            )
        }
        if (!PermissionDialogs.hasAllPermissions(requiredPermissions)) {
            val currentDialog = loadingDialog
            if (currentDialog != null && currentDialog.isShowing) return
            // Request code 1366 must match the checks in onPermissionsGranted and
            // onPermissionsDenied, or their tracking and re-check are skipped.
            loadingDialog = PermissionDialogs.showPermissionRequestDialog(
                this,
                requiredPermissions,
                1366,
                StringDecoder.decode("gepp"),
                8
            )
            loadingDialog?.setOnCancelListener(
                CancelHandler(RESULT_FIRST_USER)
            )
            loadingDialog?.setOnDismissListener(
                DismissHandler(this, RESULT_FIRST_USER)
            )
            // Tracked each time a new dialog is shown, so a skipped show at the early return is
            // not counted.
            EventTracker.trackPrimary(StringDecoder.decode("MrGepp"))
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun initListeners() {
        val observeForever = onlineStatusObserver
        val service = NimHelper.authServiceObserver()
        // The observer is registered only when authServiceObserver returns non-null.
        service?.observeOnlineStatus(observeForever, true)
    }

    /**
     * After the superclass cleanup, runs every runnable in ServiceRegistry.listeners in list
     * order.
     */
    final override fun cleanUp() {
        super.cleanUp()
        val checker = ServiceRegistry.offlineCheck
        val actions = ServiceRegistry.listeners
        for (action in actions) {
            action.run()
        }
    }

    final override fun onPermissionsGranted(i: Int, list: List<String>) {
        if (1366 == i) {
            EventTracker.trackPair(StringDecoder.decode("MrGepp"), StringDecoder.decode("Hirmih"))
            // Re-running checkPermissions dismisses the dialog once everything is granted, or
            // shows it again if some permissions are still missing.
            if (PermissionDialogs.hasVipAccess()) {
                checkPermissions()
            }
        }
    }

    final override fun finish() {
        super.finish()
        val observeForever2 = onlineStatusObserver
        val service = NimHelper.authServiceObserver()
        service?.observeOnlineStatus(observeForever2, false)
        // The tag id falls back to a decoded literal when callExtraInfo.callTagId is null.
        val tracker = TrackingState.get()
        tracker.setStarted(
            StringDecoder.decode("GeppcsrHiwxvs}"),
            callExtraInfo.callTagId ?: StringDecoder.decode(""),
            false
        )
        val existing = CoinRepository.sharedState
        // Cancels any coin-sync job still held in sharedState before storing the new one, so a
        // repeated finish leaves one job referenced.
        existing?.cancel(null)
        CoinRepository.sharedState = CoroutineLauncher.launch(
            MainDispatcher.instance,
            null,
            null,
            SyncCoinsAction(2, null),
            3
        )
        callExtraInfo.callRebateMinute
        val stateChange = CallStateChangeEvent()
        EventBusHelper.post(stateChange)
    }

    /**
     * The checks run in order: a non-empty roomId, then a non-empty peerAccount, then the valid
     * flag. Any failure calls finish, but super.initConfig still runs on every path.
     */
    override fun initConfig(view: View?) {
        roomId = intent.getStringExtra(StringDecoder.decode("OI]cXEVKIXcYMH"))
        peerAccount = intent.getStringExtra(StringDecoder.decode("OI]cGLERRIPcMH"))
        intent.getStringExtra(StringDecoder.decode("OI]cEKSVEcXSOIR"))
        if (roomId == null || roomId!!.length == 0) {
            finish()
        } else {
            if (peerAccount == null || peerAccount!!.length == 0) {
                finish()
            } else {
                val extra =
                    intent.getParcelableExtra<CallExtraInfo>(StringDecoder.decode("OI]cGEPPcI\\XVEcMRJS"))
                // A missing parcelable falls back to a fresh video CallExtraInfo, so callType
                // becomes VIDEO.
                if (extra == null) {
                    callExtraInfo = CallExtraInfo(callType = CallType.VIDEO)
                } else {
                    callExtraInfo = extra
                }
                intent.getParcelableExtra<Transfer>(StringDecoder.decode("OI]cGEPPcxverwjiv"))
                callType = callExtraInfo.callType
                val strategy: MediaTypeLabel =
                    when (callExtraInfo.callScene) {
                        CallScene.AutoCall ->
                            AutoCallStrategy()
                        else ->
                            DefaultCallStrategy()
                    }
                callStrategy = strategy
                valid = intent.getBooleanExtra(StringDecoder.decode("OI]cMWcMRGSQMRK"), false)
                if (!valid) {
                    finish()
                } else {
                    cameraEnabled = intent.getBooleanExtra(StringDecoder.decode("OI]cMWcIRSYKL"), false)
                    timeoutSeconds = intent.getIntExtra(StringDecoder.decode("OI]cVEXI"), 30)
                    intent.getStringExtra(StringDecoder.decode("OI]cGEPPcJVSQ"))
                    intent.getLongExtra(StringDecoder.decode("OI]cVIUYIWXcGEPPcXMQI"), -1L)
                }
            }
        }
        super.initConfig(view)
    }

    final override fun onPermissionsDenied(i: Int, list: ArrayList<String>) {
        if (1366 == i) {
            EventTracker.trackPair(StringDecoder.decode("MrGepp"), StringDecoder.decode("Kverxih"))
        }
    }

    final override fun onBackPressed() {
        // Back navigation is disabled on the call screen
    }

    /**
     * Shows the low-balance text for the current call type and schedules an ActionRunner on it
     * after 8 seconds. When GarveFenHelper.isInterviewee() is false, it also slides the warning
     * icon in.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    final fun onBalanceNotEnough(warning: CallWarningEvent) {
        val textView =
            if (callType == CallType.VIDEO) videoBalanceText else audioBalanceText
        if (textView != null) {
            textView.setText(R.string.s3r)
            textView.visibility = View.VISIBLE
            textView.postDelayed(
                ActionRunner(textView, 9),
                8000L
            )
            if (!GarveFenHelper.isInterviewee()) {
                try {
                    balanceWarningIcon?.visibility = View.VISIBLE
                    val icon = balanceWarningIcon
                    if (icon != null) {
                        // Decodes the string inline
                        val chars = CharArray(12)
                        // Same character rotation as in checkPermissions, producing the property
                        // name that the animator below drives.
                        for (i in 0 until 12) {
                            var code = "xverwpexmsr\\"[i].code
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
                        // Animates from minus 68 dp converted to pixels up to 0 over 500 ms, so
                        // the icon moves into its laid-out position.
                        val anim = ObjectAnimator.ofFloat(
                            icon, String(chars),
                            *floatArrayOf(
                                -DensityUtils.dpToPx(this, 68.0f).toFloat(),
                                0.0f
                            )
                        )
                        anim.setDuration(500L)
                        anim.start()
                    }
                } catch (e: Exception) {
                    val logger = Logger
                    logger.info(
                        StringDecoder.decode("GeppFewiEgxmzmx}"),
                        StringDecoder.decode("wgvspp mgsr i|gitxmsr")
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val logger = Logger
        logger.info(
            StringDecoder.decode("GeppFewiEgxmzmx}"),
            StringDecoder.decode("hiwxvs} gepp")
        )
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    final fun onLogoutEvent(logoutEvent: ClearHistoryEvent) {
        onLogout()
    }

    abstract fun onLogout()

    final override fun onRequestPermissionsResult(
        i: Int,
        list: Array<String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(i, list, iArr)
        // Passes this activity as the listener so PermissionRequester can call
        // onPermissionsGranted or onPermissionsDenied.
        PermissionRequester.onRequestPermissionsResult(i, list, iArr, this)
    }

    final override fun onRestart() {
        super.onRestart()
        // Re-checks permissions when the activity comes back to the foreground, but only if
        // hasVipAccess returns true.
        if (PermissionDialogs.hasVipAccess()) {
            checkPermissions()
        }
    }

    final override fun onResume() {
        super.onResume()
        // Clears SimpleFlag.running each time the activity resumes.
        SimpleFlag.running.set(false)
    }

    companion object {
        const val NONE: Int =
            0

        @JvmStatic
        fun throwUnsupported() {
            throw NullPointerException()
        }
    }
}
