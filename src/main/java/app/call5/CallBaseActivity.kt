/*
 * Abstract base screen for a call. It reads the call's parameters from the launching intent into
 * fields that subclasses share, then asks for the media permissions the call type needs through a
 * dialog. initConfig runs parseIntent before the base setup, so every field is filled before
 * afterInitConfig calls checkPermissions. The grant and deny callbacks and onRestart call
 * checkPermissions again, and a GroupMarker event hands control to the subclass's exitOnLogout.
 * cleanUp undoes the online-status registration, restarts the coin sync job and runs the
 * registered listeners.
 */
package app.call5

import android.view.View
import app.activity.ConnectionStatus
import logging.Logger
import app.analytics5.EventTracker
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.call.model.ConfigSlotB
import app.call.model.GroupMarker
import app.config8.RtcManager
import app.core2.TrackingState
import app.diag.SimpleFlag
import app.diag.SyncFlags
import app.dialog3.ChatMessage
import app.dialog3.PermissionDialogs
import app.permission.PermissionRequester
import app.guide.SystemCallHandler
import app.media3.AutoCallStrategy as AutoCallMediaTypeLabel
import app.media3.DefaultCallStrategy as DefaultMediaTypeLabel
import app.media3.MediaTypeLabel
import app.msg.signal.LoginStateObserver
import app.ringer.ServiceRegistry
import app.strings.ReviewConfig
import app.di.EventReporter
import app.ui5.BaseActivity
import app.ui5.FullBleedDialog
import app.user.CoinRepository
import app.user.SyncCoinsAction
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.Transfer
import com.netease.nim.base.common.NimHelper
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.GlobalScope
import app.utils.gK
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY

@Subscribable
abstract class CallBaseActivity : BaseActivity(), PermissionRequester.ClickListener {
    /**
     * The same instance is registered with true in initListeners and removed with false in
     * cleanUp, so both calls must receive this object. Its callback body is empty.
     */
    val onlineStatusObserver = LoginStateObserver { }
    var permissionDialog: FullBleedDialog? = null
    var sourceType: Int? = null
    var callId: String? = null
    var callerId: String? = null
    var accountId: String? = null
    var fromPush = false
    var callStatus = 0
    /**
     * parseIntent overwrites this from callExtraInfo.callType. checkPermissions reads it to pick
     * one or two permissions, so the permission check is only correct after parseIntent has run.
     */
    var callType: CallType = CallType.VIDEO
    var callStartTime: Long = -1L
    var notificationId = -1
    var autoAnswer = false
    var videoMuted = false
    var timeoutSeconds = 0
    var transferKey: String? = null
    /**
     * This is built with the default VIDEO type at construction. parseIntent replaces it with the
     * intent's parcel, or with a new VIDEO instance when the extra is absent.
     */
    var callExtraInfo = CallExtraInfo(callType = callType)
    /**
     * parseIntent sets this to AutoCallStrategy when callScene is AutoCall and to
     * DefaultCallStrategy otherwise. It stays null if parseIntent returns early because callId is
     * empty.
     */
    var callHandler: MediaTypeLabel? = null

    companion object {
        /**
         * This code is passed to the permission dialog, and onPermissionsGranted and
         * onPermissionsDenied only react when the incoming requestCode equals it.
         */
        private const val REQUEST_CODE_PERMISSIONS = 1366

        init {
            ReviewConfig.decodeString("ri{cgepp")
            ReviewConfig.decodeString("jeoicgepp")
        }
    }

    override fun getBackgroundRes(): Int = R.drawable.dw8

    override fun initData() {
        SystemCallHandler.lastPromptTime = System.currentTimeMillis()
        SyncFlags.enabled = false
    }

    /**
     * Flag 8192 is added only when ConnectionStatus reports that it is not available.
     * checkPermissions depends on callType, which parseIntent has already set during initConfig.
     */
    override fun afterInitConfig() {
        window.addFlags(6815872)
        if (!ConnectionStatus.isAvailable()) {
            window.addFlags(8192)
        }
        checkPermissions()
    }

    override fun initViews() {}

    /**
     * parseIntent must come first so that the fields are set before the base flow continues.
     * super.initConfig still runs even when parseIntent has called finish().
     */
    override fun initConfig(view: View?) {
        parseIntent()
        super.initConfig(view)
    }

    override fun initListeners() {
        NimHelper.authServiceObserver()?.observeOnlineStatus(onlineStatusObserver, true)
    }

    override fun isDarkIconAllowed(): Boolean = false

    /**
     * The steps run in this order: base cleanup, removing the status observer, marking tracking as
     * not started for the call tag (with a decoded fallback when the tag is null), posting
     * ConfigSlotB, cancelling the previous coin job before storing a new one, and finally running
     * each listener.
     */
    override fun cleanUp() {
        super.cleanUp()
        NimHelper.authServiceObserver()?.observeOnlineStatus(onlineStatusObserver, false)

        TrackingState.instance.setStarted(ReviewConfig.decodeString("GeppcsrHiwxvs}"), callExtraInfo.callTagId ?: ReviewConfig.decodeString(""), false)
        callExtraInfo.callRebateMinute
        EventBus.post(ConfigSlotB())
        CoinRepository.sharedState?.cancel(null)
        CoinRepository.sharedState = gK.fg(GlobalScope, null, null, SyncCoinsAction(2, null), 3)

        // ServiceRegistry.listeners is read again on every pass, so the size is checked against
        // the current list. The index is advanced before run is called, and the method returns
        // once the index reaches the size. An empty list returns at once.
        var i = 0
        while (true) {
            val list = ServiceRegistry.listeners
            if (i >= list.size) {
                return
            }
            i = i + 1
            (list.get(i - 1)).run()
        }
    }

    /**
     * super is not called, so the back key never closes this screen.
     */
    override fun onBackPressed() {
        return
    }

    override fun onResume() {
        super.onResume()
        SimpleFlag.running.set(false)
    }

    /**
     * When the screen comes back to the foreground, permissions are checked again only if
     * hasVipAccess returns true.
     */
    override fun onRestart() {
        super.onRestart()
        if (PermissionDialogs.hasVipAccess()) {
            checkPermissions()
        }
    }

    /**
     * The result is forwarded to PermissionRequester with this activity as the listener, and that
     * leads to onPermissionsGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.log(ReviewConfig.decodeString("GeppEZEgxmzmx}"), ReviewConfig.decodeString("hu1srViuyiwxTivqmwwmsrwViwypx tivqmwwmsrwA") + permissions)
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Missing extras fall back to defaults: sourceType 0, accountId and callerId a decoded
     * fallback string, callStatus 0, notificationId -1, timeoutSeconds 30 and callStartTime -1.
     * Subclasses may override this method.
     */
    open fun parseIntent() {
        sourceType = intent.getIntExtra(ReviewConfig.decodeString("OI]cHMEPSKc[EMXcWIGSRH"), 0)
        callId = intent.getStringExtra(ReviewConfig.decodeString("OI]cXEVKIXcYMH"))
        accountId = intent.getStringExtra(ReviewConfig.decodeString("OI]cGLERRIPcMH")) ?: ReviewConfig.decodeString("")
        callerId = intent.getStringExtra(ReviewConfig.decodeString("OI]cEKSVEcXSOIR")) ?: ReviewConfig.decodeString("")
        callStatus = intent.getIntExtra(ReviewConfig.decodeString("OI]cWMKREP"), 0)
        fromPush = intent.getBooleanExtra(ReviewConfig.decodeString("SRPMRIcWXEXYW"), false)
        notificationId = intent.getIntExtra(ReviewConfig.decodeString("OI]cGEPPcGSHI"), -1)
        intent.getIntExtra(ReviewConfig.decodeString("OI]cVIXV]WIG"), -1)
        var extraInfo = intent.getParcelableExtra<CallExtraInfo>(ReviewConfig.decodeString("OI]cGEPPcI\\XVEcMRJS"))
        if (extraInfo == null) {
            extraInfo = CallExtraInfo(CallType.VIDEO)
        }
        callExtraInfo = extraInfo
        // When callId is null or empty, the method reports an event carrying accountId and the
        // call tag, finishes the screen and returns. callType, callHandler and all later fields
        // then keep their defaults.
        if (callId.isNullOrEmpty()) {
            AnalyticsTracker(ReviewConfig.decodeString("xevkixcymhcmwcrypp")).run {
                putParam(ReviewConfig.decodeString("glexcmh"), accountId)
                putParam(ReviewConfig.decodeString("geppcxekcmh"), callExtraInfo.callTagId)
                EventReporter.report(this, false, 3)
            }
            finish()
            return
        }

        val transfer = intent.getParcelableExtra<Transfer>(ReviewConfig.decodeString("OI]cGEPPcxverwjiv"))
        callType = callExtraInfo.callType
        callHandler = when(callExtraInfo.callScene) {
            CallScene.AutoCall -> AutoCallMediaTypeLabel()
            else -> DefaultMediaTypeLabel()
        }

        videoMuted = intent.getBooleanExtra(ReviewConfig.decodeString("OI]cMWcMRGSQMRK"), false)
        autoAnswer = intent.getBooleanExtra(ReviewConfig.decodeString("OI]cMWcIRSYKL"), false)
        timeoutSeconds = intent.getIntExtra(ReviewConfig.decodeString("OI]cVEXI"), 30)
        transferKey = intent.getStringExtra(ReviewConfig.decodeString("OI]cGEPPcJVSQ"))
        callStartTime = intent.getLongExtra(ReviewConfig.decodeString("OI]cVIUYIWXcGEPPcXMQI"), -1L)
        RtcManager
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(ReviewConfig.decodeString("GeppEZEgxmzmx}"), ReviewConfig.decodeString("hiwxvs} gepp"))
    }

    abstract fun exitOnLogout()

    /**
     * The event is tracked only for the matching request code, and the dialog flow runs again only
     * when hasVipAccess is true.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Logger.log(ReviewConfig.decodeString("GeppEZEgxmzmx}"), ReviewConfig.decodeString("hu1srTivqmwwmsrwHirmih"))
        if (REQUEST_CODE_PERMISSIONS == requestCode) {
            EventTracker.trackPair(ReviewConfig.decodeString("MrGepp"), ReviewConfig.decodeString("Hirmih"))
               if (PermissionDialogs.hasVipAccess()) {
                checkPermissions()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: ArrayList<String?>?) {
        Logger.log(ReviewConfig.decodeString("GeppEZEgxmzmx}"), ReviewConfig.decodeString("hu1srTivqmwwmsrwKverxih"))
        if (REQUEST_CODE_PERMISSIONS == requestCode) {
            EventTracker.trackPair(ReviewConfig.decodeString("MrGepp"), ReviewConfig.decodeString("Kverxih"))
        }
    }

    /**
     * An AUDIO call asks for one permission and any other type asks for two. If all are held, any
     * existing dialog is dismissed. Otherwise a dialog that is already showing is left as it is,
     * and a new one is shown and tracked. For example, a VIDEO call with only the first permission
     * granted opens a new dialog unless one is already visible.
     */
    fun checkPermissions() {
        val permissions: Array<String>
        if (this.callType == CallType.AUDIO) {
            permissions = arrayOf(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))
        } else {
            permissions = arrayOf(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"), ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"))
        }

        if (PermissionDialogs.hasAllPermissions(permissions)) {
            // The dialog reference is kept after dismiss, so a later call will check isShowing on
            // this same instance.
            permissionDialog?.dismiss()
        } else {
            permissionDialog?.let {
                if (it.isShowing) {
                    return  // Already displaying the dialog
                }
            }
            permissionDialog = PermissionDialogs.showPermissionRequestDialog(this, permissions, REQUEST_CODE_PERMISSIONS, ReviewConfig.decodeString("gepp"), 8)
            permissionDialog?.setOnCancelListener(CancelListener())
            permissionDialog?.setOnDismissListener(ChatMessage(this, 1))

            EventTracker.trackPrimary(ReviewConfig.decodeString("MrGepp"))
        }
    }

    /**
     * This runs on the main thread for each GroupMarker posted on the event bus, and it hands the
     * exit handling to the subclass.
     */
    @Suppress("unused")
    @jY(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: GroupMarker) {
        exitOnLogout()
    }
}
