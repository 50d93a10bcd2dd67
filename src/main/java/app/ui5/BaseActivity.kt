/*
 * Base for the app's activities. It attaches a context whose configuration carries the chosen
 * locale and serves resources through a skin wrapper built from that context. onCreate runs a
 * fixed chain of overridable hooks: before-content, content view, config, data, background,
 * after-config, views, then listeners. initConfig styles the system bars for the running API
 * level, registers with the event bus and sets or clears FLAG_SECURE. An event can toggle
 * FLAG_SECURE again later. cleanUp runs once, from whichever of finish or onDestroy comes first,
 * and opted-in pages report launch time on their first window focus.
 */
package app.ui5

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.DB
import app.activity.EmptyCallback
import logging.Logger
import app.call.controller.CallActivity
import app.call.model.BooleanHolder
import app.contract.Marker
import app.core2.BoundedIntLog
import app.core2.ConfigHolder
import app.core2.LogSettings
import app.core3.AppApplication
import app.device.LocaleUtil
import app.device3.StatusBarHeight
import app.dispatch2.ModelDescriber
import app.dispatch2.OnlineCountState
import app.dispatch2.PlayerController
import app.dispatch2.RoomConfig
import app.dispatch2.ScreenBinding
import app.dispatch2.ScreenBindingApi26
import app.dispatch2.ScreenBindingApi28
import app.dispatch2.ScreenBindingLegacy
import app.dispatch2.WindowStyler
import app.fragment.DeviceUtils
import app.live.room.ui.LiveRoomActivity
import app.room.util.AppUtils
import app.skin.SkinResources
import app.strings.ReviewConfig
import app.ui.media.MediaPickerActivity
import app.ui2.ChatUiUtils
import app.ui6.ViewUtils
import app.user.UserRepository
import analytics.AnalyticsTracker
import analytics.EventCache
import FormatUtil.CharLoopHelper
import logutil.CharLog as DecodedLogHelper
import text.BuilderHelper
import app.di.EventReporter
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import eventbus.AppEventBus as EventBusHelper
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.GlideOptionsFactory
import java.util.Locale

@Subscribable
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set in onCreate through setMRootView, so reading it before that, or after an override of
     * setMRootView that skips the assignment, throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * True after onResume even if super.onResume threw, and false only after super.onPause returns
     * normally.
     */
    private var resumed = false
    /**
     * Captured at the very start of onCreate and used as the baseline for the launch duration in
     * onWindowFocusChanged.
     */
    private var startTime = 0L
    /**
     * Set by cleanUp so that finish followed by onDestroy, or the reverse, cleans up only once.
     */
    private var cleanedUp = false

    // ===== 外观配置 =====
    protected open fun getBackgroundRes(): Int {
        return R.drawable.dwa
    }

    protected open fun isDarkStatusBarAllowed(): Boolean {
        return true
    }

    protected open fun isDarkIconAllowed(): Boolean {
        return true
    }

    /**
     * By default only CallActivity instances draw edge to edge; the result is passed to
     * applyInsetsPadding in initConfig.
     */
    protected open fun isEdgeToEdge(): Boolean {
        return this is CallActivity
    }

    // ===== 行为开关 =====
    protected open fun shouldReportLaunchTime(): Boolean {
        return false
    }

    protected open fun shouldHideKeyboardOnTouch(): Boolean {
        return false
    }

    /**
     * Only drawer pages have their getScreenId value added to BoundedIntLog at the end of
     * onCreate.
     */
    protected open fun isDrawerPage(): Boolean = this is LiveRoomActivity

    open fun getScreenId(): Int {
        return -1
    }

    /** The status bar's height in pixels, for pages that pad their own title bar below it. */
    fun statusBarHeight(): Int = StatusBarHeight.getStatusBarHeight(this)

    /**
     * Both this and isTrackingEnabled are false only for MediaPickerActivity, and both are passed
     * to applyInsetsPadding.
     */
    protected open fun isLoggingEnabled(): Boolean {
        return this !is MediaPickerActivity
    }

    protected open fun isTrackingEnabled(): Boolean {
        return this !is MediaPickerActivity
    }

    /**
     * Null until attachBaseContext gets a non-null context, so until then getResources falls back
     * to the framework resources.
     */
    private var resourcesWrapper: SkinResources? = null
    /**
     * The language tag comes from AppUtils when a base context exists and from LocaleUtil
     * otherwise. The method is final so subclasses cannot skip the locale and skin setup.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val language = if (newBase != null) AppUtils.getLocaleTag(newBase) else LocaleUtil.getLanguageCode()

        val targetLocale = Locale(language)

        // This changes the process-wide default locale, which affects formatting everywhere in the
        // app, not just in this activity.
        Locale.setDefault(targetLocale)

        // The copy keeps the base context's own configuration object unchanged while the locale is
        // replaced.
        val config = Configuration(newBase?.resources?.configuration)
        config.setLocale(targetLocale)

        // When newBase is null this is null, super receives null, and no skin wrapper is made.
        val context = newBase?.createConfigurationContext(config)

        super.attachBaseContext(context)

        if (context != null) {
            resourcesWrapper = SkinResources.create(context)
        }
    }

    final override fun getResources(): Resources {
        return resourcesWrapper ?: super.getResources()
    }


    /**
     * Tied to the main looper; cleanUp removes every pending callback and message on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read once on the first isRtl call and never refreshed, and NONE means it must be called on
     * the UI thread. With the default getLayoutDirection2, onCreate forces the decor to LTR, so
     * isRtl returns false unless a subclass overrides that method.
     */
    private val rtlLazy = lazy(LazyThreadSafetyMode.NONE) {
        window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    fun isRtl(): Boolean = rtlLazy.value
    // ===== onCreate =====
    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        try {
            // Giving the bundle this class's loader lets restored parcelables of app classes
            // unmarshal. Any exception is logged instead of stopping onCreate.
            savedInstanceState?.classLoader = javaClass.classLoader
            Logger.debug(ReviewConfig.decodeString("yrqevwleppmrk"), ReviewConfig.decodeString("vitpegi ett gpeww psehiv2"))
        } catch (e: Exception) {
            val tag = ReviewConfig.decodeString("yrqevwleppmrk")
            CharLoopHelper.logError("ivvsv> ", StringBuilder(), e, tag)
        }

        val decor = window.decorView
        // The direction is set before super.onCreate so views and fragments restored there already
        // see it.
        decor.layoutDirection = getLayoutDirection2()
        super.onCreate(savedInstanceState)

        // 2. 在 setContentView 之前执行的业务逻辑
        beforeContentView()

        // 3. 设置布局
        var contentView = createContentView()
        // A custom view from createContentView takes priority; only when it returns null is
        // getLayoutId inflated.
        if (contentView != null) {
            setContentView(contentView)
        } else {
            // Inflating with a null parent means the layout root's XML layout params are not
            // resolved against a parent.
            contentView = LayoutInflaters.from(this).inflate(getLayoutId(), null)
            setContentView(contentView)
        }

        // Everything after this point reads rootView, so it must be assigned here.
        setMRootView(contentView)

        // 4. 初始化配置（系统栏样式、EventBus 注册、防截屏）
        initConfig(rootView)

        // 5. 初始化各项数据
        initData()

        // 6. 应用背景
        applyBackground()

        // 7. 在背景应用后执行
        afterInitConfig()

        initViews()
        initListeners()
        // 8. 记录页面 id
        if (isDrawerPage()) {
            // Example: a LiveRoomActivity returning screen id 5 appends 5 to the log each time one
            // is created.
            BoundedIntLog.add(getScreenId())
        }

    }

    open fun setMRootView(view: View?){
        if (view != null) rootView = view
    }
    open fun getLayoutDirection2():Int{
        return View.LAYOUT_DIRECTION_LTR
    }

    protected open fun afterInitConfig() {}

    protected open fun beforeContentView() {}

    /**
     * Runs after initData and before afterInitConfig, so a subclass may pick the drawable from
     * data it has already loaded.
     */
    protected open fun applyBackground() {
        rootView!!.setBackgroundResource(getBackgroundRes())
    }

    protected open fun createContentView(): View? {
        return null
    }

    protected abstract fun getLayoutId(): Int

    protected open fun initViews() {}

    abstract fun initData()
    protected open fun initListeners() {}


    // ===== initConfig：系统栏、EventBus、防截屏 =====
    protected open fun initConfig(rootView: View?) {
        applySystemBarStyle(this)
        EdgeToEdgeUtils.applyInsetsPadding(rootView, isEdgeToEdge(), isLoggingEnabled(), isTrackingEnabled())
        EventBusHelper.instance.registerIfAnnotated(this)
        val isSecure = EmptyCallback.check()
        setSecureScreen(isSecure)
    }

    /**
     * The flag is inverted: enable = true clears FLAG_SECURE so screenshots are allowed, while
     * false adds it. The log line carries the class name and the flag value.
     */
    private fun setSecureScreen(enable: Boolean) {
        val builder = StringBuilder()
        // 解码日志前缀
        val chars = CharArray(37)
        for (i in 0 until 37) {
            var code = "ythexiWigyviJpekw mwWgviirwlsxIrefpiA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        Logger.debug(javaClass.simpleName, builder.append(String(chars)).append(enable).toString())
        // The safe call skips the flag change when no window is attached.
        if (!enable) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        try {
            super.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        resumed = true
    }

    /**
     * resumed stays true if super.onPause throws, because the assignment follows it inside the
     * try.
     */
    override fun onPause() {
        try {
            super.onPause()
            resumed = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delivered on the main thread. event.value must be a Boolean or the cast throws, and the
     * value has the same inverted meaning as in setSecureScreen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEasterEggEvent(event: BooleanHolder) {
        setSecureScreen(event.value as Boolean)
    }

    // ===== dispatchTouchEvent：点击外部隐藏键盘 =====
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch resets this shared flag before anything else, whether or not keyboard hiding
        // is enabled.
        ConfigHolder.dispatchPending = false

        // The keyboard is hidden only on ACTION_UP when a view has focus and the touch lies
        // outside it. The event is still dispatched normally below.
        if (shouldHideKeyboardOnTouch() && ev?.action == MotionEvent.ACTION_UP) {
            currentFocus?.let { focus ->
                if (ViewUtils.isTouchOutside(ev, focus)) {
                    ChatUiUtils.hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // ===== finish / cleanUp =====
    override fun finish() {
        // super.finish comes first; cleanUp then runs here or from onDestroy, whichever comes
        // first.
        super.finish()
        if (cleanedUp) return
        cleanUp()
    }

    /**
     * Overrides must call super, or cleanedUp stays false and cleanUp runs again from onDestroy.
     */
    protected open fun cleanUp() {
        cleanedUp = true
        val simpleName = javaClass.simpleName
        // 解码日志内容
        val chars = CharArray(10)
        for (i in 0 until 10) {
            var code = "hu1vipiewi"[i].code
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
        DecodedLogHelper.log(chars, simpleName)

        // 清理 Handler
        mainHandler.removeCallbacksAndMessages(null)

        // True by default, so the device log is cleared on exit unless a subclass sets clearOnExit
        // to false first.
        if (clearOnExit) {
            LogSettings.clearDeviceLog()
        }

        // 取消 EventBus 注册
        EventBusHelper.instance.postIfRegistered(this)

        // The lock on RalraTia.Companion keeps other code that locks the same object out while the
        // Marker map is changed. The write happens only when that map exists.
        synchronized(RalraTia.Companion) {
            val interfaceMap = RalraTia.getInstance().softRouterInstanceMap.table[Marker::class.java]
            interfaceMap?.put("", null)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (cleanedUp) return
        cleanUp()
    }

    // ===== 启动耗时统计 =====
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && firstFocus && shouldReportLaunchTime()) {
            firstFocus = false
            val duration = System.currentTimeMillis() - startTime
            val className = componentName.className
            // The cast requires EventCache.cache to be a mutable map of class name to count, or it
            // throws ClassCastException.
            val m = EventCache.cache as MutableMap<String, Any?>
            // A missing entry counts as 0, so the first launch of a class records 1 and the next
            // records 2.
            val count = ((m[className] ?: 0) as Number).toInt() + 1
            m[className] = count
            
            val analyticsEvent = AnalyticsTracker(ReviewConfig.decodeString("egxmzmx}cstircxmqi"))
            val paramName = ReviewConfig.decodeString("hyvexmsr")
            // The key it returns is then used for the user id parameter.
            val extraKey = GlideOptionsFactory.putLongParam(duration, analyticsEvent, paramName, "ymh")
            analyticsEvent.putParam(extraKey, UserRepository.getUid())
            analyticsEvent.putParam(ReviewConfig.decodeString("egxmzmx}creqi"), className)
            analyticsEvent.putParam(ReviewConfig.decodeString("stircxmqiw"), count.toString())
            EventReporter.report(analyticsEvent, false, 3)
            val shortClassName = componentName.shortClassName
            val builder = StringBuilder()
            BuilderHelper.appendDecoded("sr[mrhs{JsgywGlerkih gswxXmqiA", builder, duration, " egxmzmx}ReqiA")
            Logger.log(shortClassName, builder.append(componentName.className).toString())
        }
    }

    /**
     * Per instance, so a recreated activity reports again.
     */
    private var firstFocus = true
    protected var clearOnExit = true


    companion object {

        /**
         * The defaults come from the activity's hooks. Each predicate is evaluated against the
         * decor's resources to decide light appearance before the chosen controller applies both
         * configs.
         */
        private fun applySystemBarStyle(
            activity: BaseActivity,
            statusBarDark: Boolean = activity.isDarkStatusBarAllowed(),
            navigationBarDark: Boolean = activity.isDarkIconAllowed()
        ) {
            val statusConfig = if (statusBarDark) {
                RoomConfig(0, 0, 1, PlayerController)
            } else {
                RoomConfig(0, 0, 2, OnlineCountState)
            }

            val navConfig = if (navigationBarDark) {
                RoomConfig(EdgeToEdgeUtils.WHITE, EdgeToEdgeUtils.BLACK, 1, PlayerController)
            } else {
                RoomConfig(EdgeToEdgeUtils.BLACK, EdgeToEdgeUtils.BLACK, 2, OnlineCountState)
            }

            val decorView = activity.window.decorView

            val isLightStatus = statusConfig.predicate.invoke(decorView.resources)
            val isLightNav = navConfig.predicate.invoke(decorView.resources)

            // The first matching branch wins, so API 29 gets ModelDescriber and API 27 gets
            // ScreenBindingApi26.
            val controller: ScreenBinding = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowStyler()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ModelDescriber()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> ScreenBindingApi28()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> ScreenBindingApi26()
                else -> ScreenBindingLegacy()
            }

            controller.applyStyle(
                statusConfig,
                navConfig,
                activity.window,
                decorView,
                isLightStatus,
                isLightNav
            )
            // applyWindow runs after applyStyle, on the same window.
            controller.applyWindow(activity.window)
        }
    }

    /**
     * Computed once on the first getLazyHeight call from the application context, then cached for
     * this activity's lifetime.
     */
    private val lazyHeight: Lazy<Int> = lazy {
        DeviceUtils.getScreenHeight(AppApplication.instance)
    }
    fun getLazyHeight(): Int = lazyHeight.value

}
