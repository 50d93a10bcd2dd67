package app.account.view

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import app.account.Config
import app.activity.ToastUtils
import app.contract2.Session
import app.dispatch2.TaskRunner2
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.lazy.CommonUtils
import app.live.ui4.LivePreviewController
import app.live.ui4.LiveRoomOverlay
import app.state.AppState
import app.strings.decodeString
import app.ui5.BaseActivity
import app.ui5.EdgeToEdgeUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R

// Shifts each character in the range 33..127 back by four, wrapping around a 94-character cycle starting at '!'.
private fun decodeTag(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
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
    return String(chars)
}

class SplashActivity : BaseActivity() {

    var skipView: View? = null
    var overlayHelper: LivePreviewController? = null
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 5005 matches the request code passed to requestPermissions in afterInitConfig.
        if (requestCode == 5005) {
            // grantResults can be empty if the request is interrupted. Only one permission is
            // requested, so only index 0 is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showOverlay()
                mainHandler.postDelayed(
                    TaskRunner2(this, 2),
                    1000L
                )
            } else {
                ToastUtils.showLongToast(getString(R.string.nix))
                finish()
            }
        }
    }

    override fun initData() {
        AppState.sharedIndex = 1
        RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java)?.init(
            tag = decodeTag("fieyx}cwixxmrkw")
        )
        // On an unsupported device, return before the delayed task is posted.
        if (!CommonUtils.isSupportedDevice()) {
            ToastUtils.showLongToast(
                getString(R.string.nk7)
            )
            finish()
            return
        }
        mainHandler.postDelayed(
            TaskRunner2(this, 2),
            1000L
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.ocf
    }

    override fun afterInitConfig() {
        val adContainer = mContentView.findViewById<View?>(
            R.id.ffj
        )
        if (adContainer != null) {
            EdgeToEdgeUtils.observeNavBarHeight(adContainer)  { navBarHeight: Int ->
                val statusBarHeightPx = navBarHeight
                val lp = (adContainer.layoutParams
                ) as ViewGroup.MarginLayoutParams
                // Top margin is 22dp plus the inset reported by the callback. For example, at
                // density 2 with a 48px inset: 44 + 48 = 92px.
                lp.topMargin = AppUtils.dipToPxInt(22) + statusBarHeightPx
                adContainer.layoutParams = lp
            }
        }

        skipView = mContentView.findViewById(R.id.ffm)
        skipView?.setOnClickListener{
            // Clicks are disabled for 600 ms so repeated taps do not report the skip more than
            // once.
            it.isClickable = false
            trackSkip()
            it.postDelayed({ it.isClickable = true }, 600)
        }
        // Without the permission, showOverlay is deferred to onRequestPermissionsResult and only
        // runs once the permission is granted.
        if (PermissionChecker.checkSelfPermission(
                this,
                "erhvsmh2tivqmwwmsr2GEQIVE".decodeString()
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>("erhvsmh2tivqmwwmsr2GEQIVE".decodeString()),
                5005
            )
        } else {
            showOverlay()
        }
    }

    override fun isDarkStatusBarAllowed(): Boolean {
        return false
    }

    fun showOverlay() {
        // When canDrawOverlays returns true, nothing is built and overlayHelper stays null.
        if (DeviceUtils.canDrawOverlays(this)) {
            return
        }
        val overlay = mContentView.findViewById<ViewGroup?>(R.id.i6f)
        this.overlayHelper = LivePreviewController(
            overlay as ViewGroup?,
            this,
            "fieyx}cwixxmrkw".decodeString()
        )
        overlayHelper?.show()
        LiveRoomOverlay(
            overlay as ViewGroup?,
            this,
            "fieyx}cwixxmrkw".decodeString(),
            8
        ).show()
    }

    override fun initViews() {
        val adContainer = mContentView.findViewById<View?>(
            R.id.ffj
        )
        adContainer?.setOnClickListener(Config(adContainer,this))
    }

    fun trackSkip() {
        val view = this.skipView
        if (view != null) {
            RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java)?.reportSkip()
        }
    }

    override fun finish() {
        super.finish()
        // overlayHelper is null when showOverlay returned early or never ran, as on the denial and
        // unsupported-device paths.
        overlayHelper?.release()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so both are in place before the base class's own onCreate
        // runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val ZERO_CODE: Int = 0
    }
}
