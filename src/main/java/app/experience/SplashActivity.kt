package app.experience

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import app.activity.ToastUtils
import app.api.GameCenterService
import app.contract2.Session
import app.dispatch2.TaskRunner2
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.home.HomeActivity
import app.device.JsonUtil
import app.lazy.CommonUtils
import app.live.ui4.LivePreviewController
import app.live.ui4.LiveRoomOverlay
import app.notify4.RouteLoginCallback
import app.notify4.VipEntryRouter
import app.proto.splash.SplashScreen
import app.proto.splash.SplashScreenImgType
import app.room.GameJumpHandler
import app.room.LoadFailureHandler
import app.room.ScoreTextUpdater
import app.room.SdkInit
import app.room.ViewClickTracker
import app.strings.ReviewConfig
import app.strings.decodeString
import app.ui5.BaseActivity
import app.ui5.EdgeToEdgeUtils
import app.user.UserRepository
import app.utils.CoroutineLauncher
import com.bumptech.glide.Glide
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

/**
 * The launcher: shows the splash ad that SplashViewController prefetched (its image from the
 * cache) for its show time with a skip countdown, then goes on to the home screen, or to the
 * login screen while nobody is signed in (and in from there once the sign-in succeeds).
 */
class SplashActivity : BaseActivity() {

    lateinit var skipView: TextView
    var overlayHelper: LivePreviewController? = null

    /** The ad on show; null when no prefetched ad is at hand. */
    var splashAd: SplashScreen? = null

    /** Seconds the ad has been on show. */
    var counter = 0

    /** Loads and counts down the ad; when it ends, fails or is cancelled, the app goes on. */
    @JvmField
    var adJob: Job? = null

    private var leaving = false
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
        CommonUtils.sharedIndex = 1
        RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java)?.init(
            decodeTag("fieyx}cwixxmrkw")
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
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, SdkInit(this, UserRepository.getUid(), null))
    }

    override fun getLayoutId(): Int {
        return R.layout.ocf
    }

    override fun afterInitConfig() {
        val adContainer = rootView.findViewById<View?>(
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

        skipView = rootView.findViewById<TextView>(R.id.ffm)!!
        skipView?.setOnClickListener{
            // Clicks are disabled for 600 ms so repeated taps do not report the skip more than
            // once.
            it.isClickable = false
            ViewClickTracker(this)(it)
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
        val overlay = rootView.findViewById<ViewGroup?>(R.id.i6f)
        this.overlayHelper = LivePreviewController(
            overlay as ViewGroup?,
            this,
            "fieyx}cwixxmrkw".decodeString()
        )
        overlayHelper?.attach()
        LiveRoomOverlay(
            overlay as ViewGroup,
            this,
            "fieyx}cwixxmrkw".decodeString(),
            8
        ).attach()
    }

    override fun initViews() {
        val adContainer = rootView.findViewById<View?>(
            R.id.ffj
        )
        val adTap = GameJumpHandler(this)
        adContainer?.setOnClickListener { adTap(it) }
        showAd(adContainer as? ImageView)
    }

    /**
     * Shows the first prefetched image ad for its show time, counting down on the skip view; with
     * none, goes on at once.
     */
    private fun showAd(adView: ImageView?) {
        val ad = prefetchedAds().firstOrNull {
            it.imgUrl.isNotEmpty() && it.showTime > 0 && it.imgType in IMAGE_TYPES
        }
        if (ad == null || adView == null) {
            goToMain(0L)
            return
        }
        splashAd = ad
        val job = lifecycleScope.launch {
            // Only a cached image is shown: a miss fails the job, and the app goes on.
            val image = withContext(Dispatchers.IO) {
                Glide.with(this@SplashActivity).load(ad.imgUrl).onlyRetrieveFromCache(true).submit().get()
            }
            adView.setImageDrawable(image)
            skipView.visibility = View.VISIBLE
            val countdown = ScoreTextUpdater(this@SplashActivity, ad)
            for (left in ad.showTime.toInt() downTo 1) {
                countdown(left)
                delay(1000L)
            }
        }
        adJob = job
        job.invokeOnCompletion(LoadFailureHandler(this, ad))
    }

    /** The splash ads that SplashViewController stored on an earlier run. */
    private fun prefetchedAds(): List<SplashScreen> {
        val json = PrefsStore.getString(ReviewConfig.decodeString("wtpewlcwgviircmrjs"))
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            JsonUtil.fromJsonList(SplashScreen::class.java, json).filterIsInstance<SplashScreen>()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Leaves the splash after [delayMillis]: for the home screen when someone is signed in, else
     * for the login screen (GameCenterService). Runs once.
     */
    fun goToMain(delayMillis: Long) {
        if (leaving) return
        leaving = true
        mainHandler.postDelayed({
            if (UserRepository.isLoggedIn()) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra(EXTRA_TAB, getIntent().getIntExtra(EXTRA_TAB, -1))
                startActivity(intent)
            } else {
                // Once the sign-in succeeds, the user is routed in (RouteLoginCallback, VipEntryRouter).
                val gameCenter = RalraTia.RalraTiaCompanion.resolveInstance(GameCenterService::class.java)
                gameCenter?.addCallback(RouteLoginCallback(gameCenter, VipEntryRouter(), this))
                gameCenter?.openActivity(this, packageName, -1, false)
            }
            finish()
        }, delayMillis)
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

    companion object Launcher {
        const val ZERO_CODE: Int = 0

        /** The home tab to open after the splash, or -1 for the default one. */
        const val EXTRA_TAB = "tab"

        private val IMAGE_TYPES = setOf(
            SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_JPEG,
            SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG,
            SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF,
        )

        /** Starts the app over from the splash, in a new task. */
        @JvmStatic
        fun start(tab: Int, context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(EXTRA_TAB, tab)
            context.startActivity(intent)
        }
    }
}
