/*
 * Runs the login screen, where the user picks one of several login paths after accepting a policy
 * agreement. Setup happens in afterInitConfig, initData, initViews and initListeners. Together
 * they bind the views, build the clickable agreement text, read the launch extras, and register
 * the activity with a shared list and a config callback that onDestroy later removes. Clicks go
 * through onClick and then handleClickWithPolicyCheck, and each path sends a tracking event before
 * checkAndConfirmAgreement decides whether login may start. The agreedPolicy flag is shared by the
 * agree icon, the confirmation dialog and a persisted store entry, and provider results return
 * through onActivityResult and onThirdPartyInfo.
 */
package app.country

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.DB
import androidx.lifecycle.p7
import app.config3.ConfigSource
import app.core.feature.account.profile.ProfileSetupActivity
import app.ui5.BaseActivity
import analytics.AnalyticsTracker as BiInfo
import eventparams.TrackerParams
import tracking.EventSender
import app.event2.BaseResourceModel
import app.core2.AppConfigResolver as ClientCheck
import codec.StringCodec
import com.syradex.ext.model.ThirdInfo
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.cloudconfig.core.ConfigManager
import com.syradex.lib.nettier.okhttp.NetException
import com.syradex.lib.images.LayoutInflaters as Inflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.Country
import com.syradex.lite.vibe.app.lib_commons.model.login.LoginMethodKt
import app.chat.ChatViewHelper as ContentFactory
import coroutines.CoroutineContexts
import coroutines.CoroutineLaunchers
import app.response.ServiceLocator
import app.core2.AppConfigResolver as DevOptions
import app.ui5.FullBleedDialog as AppDialog
import features.FeatureFlags
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.IntRef as xK_2
import app.storage.PrefsStore as KeyValueStore
import layouts.LayoutSwitch
import logging.LogHelper as LogJoiner
import app.login.LoginPresenter
import app.login.PhoneAuthPresenter as LoginPresenterImpl
import app.login.LoginView
import app.login.CountryCache as LoginViews
import app.live.ui.ActionClickListener2 as AgreeClickListener
import app.live.ui.LoadCallback as ConfigChangeListener
import loginparts.DialogFirstLinkSpan
import loginparts.DialogLastLinkSpan
import loginparts.DismissClickListener
import loginparts.FirstLinkSpan
import loginparts.InitTask
import loginparts.LogoLongClickListener
import loginparts.NoticeLinkSpan
import app.live.ui.ReviewVersionConsumer as RequestObserver
import loginparts.SecondLinkSpan
import loginparts.SkipClickListener
import loginparts.TokenFetchTask
import marker.PageMarker
import mvp.BasePresenter
import notice.NoticeContent
import policy.PolicyChecks
import app.api3.UserApi
import app.net5.GsonFactory
import app.analytics.EventLogger as EventReporter
import app.util.AppUtils
import review.ReviewState
import app.prefs.PrefsAccess as SettingsStore
import unnamed.createLoadingDialog
import unnamed.LogHelper as Outlines
import app.facebook.FacebookLogin
import app.facebook.GoogleSignInHelper as GoogleLogin
import app.account2.AccountEvents as ThirdPartyLogin
import startup.StartupManager
import thirdparty.ThirdPartyBinder
import app.service2.ApiLocator
import app.tracking3.RequestParams as EventBuilder
import util.Apps
import util.ClickGuard
import common.DialogFactory as Dialogs
import util.FlagSpannableBuilder
import logging.Logger
import util.StateFlags
import util.Toasts

// 对可见 ASCII 字符做循环位移，还原混淆字符串
private fun decodeChars(encoded: String): CharArray {
    // Output has the same length as the input. Only codes 33 to 127 are shifted: 37 is subtracted
    // and the value is wrapped modulo 94 back to 33 or above, while any other code, such as a
    // space, is copied unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var shifted = c % 94
            // Kotlin's % keeps the sign of the dividend, so this fix-up is needed. Example: code
            // 33 gives 33 - 37 = -4, -4 % 94 = -4, adding 94 gives 90, and 90 + 33 = 123.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}

// 同上，位移计算交由 DB.hW 完成
private fun decodeCharsViaOutline(encoded: String): CharArray {
    // Uses the same range guard as decodeChars, but the shifted value comes from DB.hW with 33, 4
    // and 94. A negative result is lifted by 94 before 33 is added back.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = DB.hW(c, 33, 4, 94)
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}

/**
 * 登录页面
 */
@PageMarker
class LoginActivity : BaseActivity(), LoginView, View.OnClickListener {

    //logo视图
    private var logoImage: ImageView? = null
    //关闭视图
    private var closeImage: ImageView? = null
    /**
     * Declared lateinit and filled with !! in afterInitConfig, so any use before that method runs
     * throws. The same holds for the other lateinit views below.
     */
    private lateinit var emailLoginView: TextView
    //标题
    private var titleText: TextView? = null
    private lateinit var phoneLoginView: TextView
    private lateinit var otherLoginView: TextView
    private lateinit var secondLoginView: TextView
    private lateinit var policyText: TextView
    private lateinit var privacyText: TextView
    //同意图标
    private lateinit var agreeIcon: ImageView
    private var toggleImage: ImageView? = null
    private var contentLayout: LinearLayout? = null

    private var skipText: TextView? = null
    private var closeView: View? = null
    private var footerText: TextView? = null
    private var loadingView: View? = null
    private var backView: View? = null

    /**
     * Read from the intent in initListeners and forwarded by goToMainPage. These defaults match
     * the ones used there when an extra is missing.
     */
    private var fromNotification = false
    private var autoLogin = false
    private var showWelcome = true
    private var contentId: String? = StringCodec.decode("")

    /**
     * Stays null until loadPrivacyState fills it from a config entry whose default is true.
     */
    var welcomeShown: Boolean? = null

    private var extraData: String? = StringCodec.decode("")
    //国家列表
    private var countryList: List<Country>? = null
    //同意应用隐私协议
    var agreedPolicy = (SettingsStore.holder.value as KeyValueStore).getBoolean(
        String(decodeChars("ekviiqirxGpmgo")),
        false
    )

    companion object {
        @JvmStatic
        fun getConfigSource(): ConfigSource {
            // Throws instead of returning null when RalraTia has no ConfigSource registered.
            return RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java) as ConfigSource?
                ?: throw IllegalStateException("Riih mqtp ${ConfigSource::class.java} mrxivjegi")
        }
    }

    override fun getBackgroundRes() = R.drawable.dw8

    override fun getLayoutId(): Int {
        // Both layouts must define every id fetched with !! in afterInitConfig, otherwise the
        // first !! throws while the screen is set up.
        return if (LayoutSwitch.useAltLayout()) {
            R.layout.ppo
        } else {
            R.layout.ppt
        }
    }

    override fun afterInitConfig() {
        //logo
        logoImage = findViewById(R.id.lpv)
        //关闭
        closeImage = findViewById(R.id.ifw)
        // Forced visible here. initListeners hides it again when showWelcome and autoLogin are
        // both true.
        closeImage?.visibility = View.VISIBLE
        //标题
        titleText = findViewById(R.id.il6)
        // The !! makes a missing id fail here during setup instead of later at the first click.
        emailLoginView = findViewById(R.id.lu_)!!
        phoneLoginView = findViewById(R.id.lu8)!!
        otherLoginView = findViewById(R.id.lu5)!!
        secondLoginView = findViewById(R.id.lua)!!
        policyText = findViewById(R.id.lu4)!!
        privacyText = findViewById(R.id.lud)!!;
        //同意图标
        agreeIcon = findViewById(R.id.ldy)!!
        toggleImage = findViewById(R.id.ljw)
        contentLayout = findViewById(R.id.lo2)
        skipText = findViewById(R.id.ioj)
        closeView = findViewById(R.id.iq2)
        footerText = findViewById(R.id.ilx)
        loadingView = findViewById(R.id.fn3)
        backView = findViewById(R.id.l3s)

        // Picks the icon from the agreement state read at construction. refreshAgreementState
        // repeats this choice each time the state changes.
        if (agreedPolicy) {
            agreeIcon.setImageResource(R.mipmap.msi)
        } else {
            agreeIcon.setImageResource(R.mipmap.msf)
        }

        // Any exception while building the spans is swallowed, and policyText then keeps the text
        // from the layout. One such case is a string shorter than the fixed offsets.
        try {
            val agreeText = resources.getString(R.string.sk0);
            val builder = SpannableStringBuilder()
            builder.append(agreeText)

            // The fixed offsets assume the agreement string has at least 42 characters, because
            // setSpan end indexes are exclusive. FirstLinkSpan covers characters 9 to 22 and
            // SecondLinkSpan covers 28 to 41.
            val whStartIndex = 9
            val whEndIndex = 23
            val aaStartIndex = 28
            val aaEndIndex = 42
            builder.setSpan(
                FirstLinkSpan(this@LoginActivity),
                whStartIndex, whEndIndex,
                0
            )

            builder.setSpan(
                SecondLinkSpan(this@LoginActivity),
                aaStartIndex, aaEndIndex,
                0
            )
            // Without LinkMovementMethod the spans would be drawn but would not receive taps.
            policyText.movementMethod = LinkMovementMethod.getInstance()
            policyText.setText(builder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
        }

        try {
            val warnTotal = resources.getString(R.string.sq2)
            val warnText = resources.getString(R.string.sq6)
            val builder = FlagSpannableBuilder(warnTotal)
            builder.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            // The empty check keeps the loop finite. indexOf with an empty pattern returns start
            // itself, and adding a length of 0 would never move start forward.
            if (!TextUtils.isEmpty(warnText)) {
                var start = 0
                // Marks every non-overlapping occurrence of warnText. Example: for total "a X b X"
                // and warnText "X", it finds 2 and spans 2 to 3, then finds 6 and spans 6 to 7.
                // Once start is 7, indexOf returns -1 and the loop stops.
                while (start != -1) {
                    start = builder.toString().indexOf(warnText.toString(), start)
                    if (start != -1) {
                        val span = NoticeLinkSpan(this@LoginActivity)
                        val end = start + warnText.length
                        if (start < end) {
                            builder.setSpan(
                                span,
                                start,
                                end,
                                builder.flags
                            )
                        }
                        start += warnText.length
                    }
                }
            }
            privacyText.movementMethod = LinkMovementMethod.getInstance()
            privacyText.setText(builder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
        }

        // Assigning flags replaces every paint flag with the underline flag alone, so antialiasing
        // is switched back on next.
        skipText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        skipText?.paint?.isAntiAlias = true

        ReviewState.getInstance().refresh()
        // The check runs only after refresh. otherLoginView is only ever hidden here, and nothing
        // in this class shows it again.
        if (!ReviewState.getInstance().isOtherLoginAllowed()) {
            otherLoginView.visibility = View.GONE
        }
        // When the flag is off, agreement counts as given and is saved, so
        // checkAndConfirmAgreement opens no dialog unless the agree icon is tapped again.
        if (!FeatureFlags.policyRequired) {
            agreedPolicy = true
            refreshAgreementState()
        }

        welcomeShown == true
        // The phone option is only ever shown here, so with the flag off the visibility from the
        // layout applies.
        if (FeatureFlags.phoneLoginEnabled) {
            phoneLoginView.visibility = View.VISIBLE
        }

        val debugEnabled = DevOptions.isEnabled()
        val tag = StringCodec.decode("PskmrEgxmzmx}")
        LogJoiner.logFlag("mwPefA", StringBuilder(), debugEnabled, tag)
        // The logo long-press listener is attached only when DevOptions reports debug mode.
        if (debugEnabled) {
            logoImage?.setOnLongClickListener(LogoLongClickListener(this))
        }
        // Sends checkAndroidRisk with the form body from ServiceLocator. The wrapped request's
        // dataEvent is observed by RequestObserver for this activity's lifecycle and collected
        // with p7.u(lifecycle).
        val request = AppUtils.wrapFlow(GsonFactory.getInstance(UserApi::class.java, true, true).checkAndroidRisk(ServiceLocator.getFormBody()))
        request.dataEvent.observe(this, RequestObserver)
        BaseResourceModel.collectWith(request, p7.u(lifecycle))

        StartupManager.getInstance().prepare()
    }

    override fun initData() {
        // Fills welcomeShown from config before the activity-level flag is updated.
        loadPrivacyState()
        StateFlags.update(false)
    }

    override fun initViews() {
        // Every listener set here is this activity, so onClick dispatches by view id.
        emailLoginView.setOnClickListener(this)
        otherLoginView.setOnClickListener(this)
        secondLoginView.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        phoneLoginView.setOnClickListener(this)
        agreeIcon.setOnClickListener(this)

        backView?.setOnClickListener(this)

        // The instance is kept in configListener so that onDestroy can remove this same object
        // from the ConfigManager callbacks. The contains check avoids adding it twice.
        val listener = ConfigChangeListener(this)
        configListener = listener
        if (!ConfigManager.getCallbacks().contains(listener)) {
            ConfigManager.getCallbacks().add(listener)
        }

        skipText?.let {
            it.setOnClickListener(
                SkipClickListener(it, this)
            )
        }
    }

    override fun initListeners() {
        EventReporter.logDetail(contentId, StringCodec.decode("xlmvhcpskmr"))

        // Adds the activity to the shared LoginViews.countries list at most once. onDestroy
        // removes the entry again.
        val views = LoginViews.countries
        if (!views.contains(this)) {
            views.add(this)
        }
        val intent = intent
        if (intent != null) {
            // goToMainPage writes these extras under the same decoded keys. A key change on one
            // side must be mirrored on the other.
            fromNotification = intent.getBooleanExtra(StringCodec.decode("hifyk"), false)
            autoLogin = intent.getBooleanExtra(StringCodec.decode("fmrhctlsri"), false)
            showWelcome = intent.getBooleanExtra(StringCodec.decode("wls{cwomt"), true)
            contentId = intent.getStringExtra(StringCodec.decode("jvsq"))
            extraData = intent.getStringExtra(StringCodec.decode("xsoir"))
            // The extra defaults to -1, so only a positive resource id shows the notice dialog.
            // NoticeContent receives dialogRef before the dialog exists, and the dialog is stored
            // in it once Dialogs.create returns.
            val toastResId = intent.getIntExtra(StringCodec.decode("hipixicvikvixctivmsh"), -1)
            if (toastResId > 0) {
                val dialogRef = Ref.ObjectRef<AppDialog>()
                val noticeDialog =
                    Dialogs.create(
                        this,
                        ContentFactory.createContentView(
                            this,
                            NoticeContent(this, toastResId, dialogRef)
                        )
                    )
                dialogRef.element = noticeDialog
                noticeDialog.show()
            }
        }

        // Only two combinations change the views. With showWelcome and autoLogin the close icon
        // turns invisible. Without showWelcome but with autoLogin, the title switches to string
        // nt4.
        if (showWelcome) {
            if (autoLogin) {
                closeImage?.visibility = View.INVISIBLE
            }
        } else {
            if (autoLogin) {
                titleText?.setText(R.string.nt4)
            }
        }

        // The new object is not stored here. presenter is assigned only in attachPresenter, so the
        // next call relies on that having run, otherwise the lateinit access throws.
        LoginPresenterImpl(this, this)
        presenter.checkAccount(contentId, extraData, autoLogin)

        // Created on demand. startGoogleLogin and onActivityResult rely on this field.
        if (null == googleLogin) {
            googleLogin = GoogleLogin(this)
        }

        // InitTask runs on the worker context in a scope tied to this activity's lifecycle.
        CoroutineLaunchers.launchWith(p7.u(lifecycle), CoroutineContexts.worker, null, InitTask(this, null), 2)
    }

    fun getLoadingDialog() : Dialog {
        // The lazy delegate creates the dialog with createLoadingDialog(false) on first access.
        // Every later call returns the same instance.
        return loadingDialog as Dialog
    }

    override fun isDarkStatusBarAllowed() = false
    override fun isDarkIconAllowed() = false

    override fun onLoginSuccess(zone: String?, loginMethod: String?, account: String?, nickname: String?, grade: String?) {
        // Passes the login result together with the launch flags and contentId, then finishes so
        // that back navigation does not return to this screen.
        ProfileSetupActivity.start(this@LoginActivity, zone, loginMethod, account, nickname, autoLogin, showWelcome, grade, contentId)
        finish()
    }

    /**
     * Each call requests sign-in with true and sends a tracking event. The event carries
     * contentId, or a decoded default when contentId is null.
     */
    fun startGoogleLogin() {
        if (googleLogin==null){
            googleLogin = GoogleLogin(this)
        }

        googleLogin?.requestSignIn(true)
        val from = contentId
        val event = ApiLocator.getService(StringCodec.decode("pskmrcksskpicfxr")) as EventBuilder
        event.put(StringCodec.decode("jvsq"), from ?: StringCodec.decode(""))
        event.put(StringCodec.decode("wgiri"), StringCodec.decode("gligocviwxsvi"))
        event.send()
    }

    fun logoutFacebook() {
        // Creates FacebookLogin on demand and clears inProgress. When the login holds an activity,
        // sdkKey and sdkToken go to bD, and kg is called with the application context and
        // initCallback.
        if (facebookLogin == null) {
            facebookLogin = FacebookLogin(this)
        }
        val login = facebookLogin
        if (login != null) {
            FacebookLogin.inProgress = false
            val activity = login.activity
            if (activity != null) {
                com.facebook.bD.nc(login.sdkKey)
                com.facebook.bD.eI = login.sdkToken
                try {
                    com.facebook.bD.kg(activity.applicationContext, login.initCallback)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    EventReporter.logFailure(-1, e.message, StringCodec.decode("jfcpskmr"), StringCodec.decode(""))
                }
            }
        }
        val from = contentId
        val event = ApiLocator.getService(StringCodec.decode("pskmrcjegifssocfxr")) as EventBuilder
        event.put(StringCodec.decode("jvsq"), from ?: StringCodec.decode(""))
        event.put(StringCodec.decode("wgiri"), StringCodec.decode("gligocviwxsvi"))
        event.send()
    }

    fun goToMainPage() {
        // Opens CountryCodeActivity with the five launch values under the keys that initListeners
        // reads. This activity is not finished here.
        val intent = Intent(this@LoginActivity, CountryCodeActivity::class.java)
        intent.putExtra(StringCodec.decode("hifyk"), fromNotification)
        intent.putExtra(StringCodec.decode("fmrhctlsri"), autoLogin)
        intent.putExtra(StringCodec.decode("wls{cwomt"), showWelcome)
        intent.putExtra(StringCodec.decode("jvsq"), contentId)
        intent.putExtra(StringCodec.decode("xsoir"), extraData)
        startActivity(intent)
        val from = contentId
        val event = ApiLocator.getService(StringCodec.decode("pskmrctlsricfxr")) as EventBuilder
        event.put(StringCodec.decode("wgiri"), StringCodec.decode("gligocviwxsvi"))
        event.put(StringCodec.decode("jvsq"), from ?: StringCodec.decode(""))
        event.send()
    }

    override fun showError(message: String?) {
        Toasts.showText(message)
    }

    override fun onBindSuccess(
        baseUrl: String?,
        name: String?,
        nickname: String?,
        imageUrl: String?,
        location: String?
    ) {
    }

    override fun showCountries(country: List<Country>) {
        countryList = country;
    }

    override fun attachPresenter(presenter: BasePresenter) {
        // The cast throws unless the given presenter implements LoginPresenter. This is the only
        // assignment of the lateinit presenter.
        this.presenter = presenter as LoginPresenter;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each result is forwarded to both provider helpers when they exist. A provider that was
        // never created is skipped by the safe calls.
        facebookLogin?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        googleLogin?.onActivityResult(requestCode, resultCode)

        // Request code 444 closes this screen, but only when the result is RESULT_OK.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onClick(view: View) {
        // The close icon finishes the activity, and il2 also finishes after logging the screen.
        // lju sends an event and goes back, ldy toggles the agreement, and lu8 continues to
        // goToMainPage once agreement is confirmed. All other ids fall to the final branch.
        if (view.id == R.id.ifw) {
            finish()
        } else if (view.id == R.id.il2) {
            EventReporter.logScreen(contentId)
            finish()
        } else if (view.id == R.id.lju) {
            (ApiLocator.getService(String(decodeChars("pskmrcgpswicgpmgo"))) as EventBuilder).send()
            onBackPressed()
        } else if (view.id == R.id.ldy) {
            agreedPolicy = !agreedPolicy
            refreshAgreementState()
        } else if (view.id == R.id.lu8) {
            val choice = StringCodec.decode("tlsri")
            val hasList = LoginMethodKt.getHasGetLoginMethodList().toString()
            val info = BiInfo(StringCodec.decode("pskmrcx}ticwxexi"))
            TrackerParams.putPair("x}ti", info, choice, "zmwmxsvchexe", hasList)
            EventSender.Dispatcher.send(info, false, 3)
            if (
                checkAndConfirmAgreement(StringCodec.decode("tlsri"))
            ) {
                ClickGuard.block(800L, view)
                goToMainPage()
            }
        } else {
            // getConfigSource throws IllegalStateException when no ConfigSource is registered, and
            // that exception leaves this click handler.
            val token = getConfigSource().getLocale()

            // The && short-circuits, so debugFlag is cast only when the locale is empty. In that
            // case the loading dialog is shown if hidden, an event with the view id is sent, and
            // TokenFetchTask runs with a fresh IntRef instead of the normal routing.
            if (TextUtils.isEmpty(token) && ClientCheck.debugFlag.value as Boolean) {
                Logger.log(StringCodec.decode("PskmrEgxmzmx}"), StringCodec.decode("pskmrcrschmh"))
                if (!getLoadingDialog().isShowing) {
                    getLoadingDialog().show()
                }
                val info = BiInfo(StringCodec.decode("pskmrcrschmh"))
                info.put(StringCodec.decode("zmi{cmh"), view.id.toString())
                val flagKey = StringCodec.decode("mwcjewxcpskmr")
                info.put(
                    Outlines.sendStringValue(
                        view.id == R.id.iq2,
                        info, flagKey, "hmhcgpmirx"
                    ),
                    ClientCheck.resolveValue()
                )
                EventSender.Dispatcher.send(info, false, 3)

                val flagRef = xK_2()
                CoroutineLaunchers.launchWith(p7.u(lifecycle), null, null, TokenFetchTask(this, flagRef, view, null), 3)
            } else {
                LogJoiner.appendAndLog("pskmr {mhxl hmhA", StringBuilder(), token, Logger, StringCodec.decode("PskmrEgxmzmx}"))

                // A non-empty locale, or a debug flag that is off, goes straight to the per-view
                // routing.
                handleClickWithPolicyCheck(view)
            }
        }
    }

    /**
     * 根据点击的视图ID处理相应的业务逻辑
     */
    fun handleClickWithPolicyCheck(view: View) {
        // lu_ leads to logoutFacebook, lua to startOtherLogin, iq2 to startPhoneLogin, and both
        // lu5 and l3s to startGoogleLogin. Any other id does nothing. Each handled id first sends
        // the method-choice event. It continues only when checkAndConfirmAgreement returns true,
        // and then passes the view to ClickGuard.block with 800 ms.
        when {
            view.id == R.id.lu_ -> {
                val choice = StringCodec.decode("jegifsso")
                val hasList = LoginMethodKt.getHasGetLoginMethodList().toString()
                val info = BiInfo(StringCodec.decode("pskmrcx}ticwxexi"))
                TrackerParams.putPair("x}ti", info, choice, "zmwmxsvchexe", hasList)
                EventSender.Dispatcher.send(info, false, 3)
                if (
                    checkAndConfirmAgreement(StringCodec.decode("jegifsso"))
                ) {
                    ClickGuard.block(800L, view)
                    logoutFacebook()
                }
            }
            view.id != R.id.lu5 && view.id != R.id.l3s -> {
                if (view.id == R.id.lua) {
                    val choice = StringCodec.decode("kyiwx")
                    val hasList = LoginMethodKt.getHasGetLoginMethodList().toString()
                    val info = BiInfo(StringCodec.decode("pskmrcx}ticwxexi"))
                    TrackerParams.putPair("x}ti", info, choice, "zmwmxsvchexe", hasList)
                    EventSender.Dispatcher.send(info, false, 3)
                    if (checkAndConfirmAgreement(StringCodec.decode("kyiwx"))) {
                        ClickGuard.block(800L, view)
                        startOtherLogin()
                    }
                } else if (view.id == R.id.iq2) {
                    val choice = StringCodec.decode("jewx")
                    val hasList = LoginMethodKt.getHasGetLoginMethodList().toString()
                    val info = BiInfo(StringCodec.decode("pskmrcx}ticwxexi"))
                    TrackerParams.putPair("x}ti", info, choice, "zmwmxsvchexe", hasList)
                    EventSender.Dispatcher.send(info, false, 3)
                    if (checkAndConfirmAgreement(StringCodec.decode("jewx"))) {
                        ClickGuard.block(800L, view)
                        startPhoneLogin()
                    }
                }
            }
            else -> {
                val choice = StringCodec.decode("ksskpi")
                val hasList = LoginMethodKt.getHasGetLoginMethodList().toString()
                val info = BiInfo(StringCodec.decode("pskmrcx}ticwxexi"))
                TrackerParams.putPair("x}ti", info, choice, "zmwmxsvchexe", hasList)
                EventSender.Dispatcher.send(info, false, 3)
                if (checkAndConfirmAgreement(StringCodec.decode("ksskpi"))) {
                    ClickGuard.block(800L, view)
                    startGoogleLogin()
                }
            }
        }
    }

    fun startPhoneLogin() {
        // Shows the loading dialog before the request. hideLoading, onDestroy, or the last two
        // callbacks for types 0 and 4 in onThirdPartyInfo dismiss it again.
        getLoadingDialog().show()
        val login = ThirdPartyLogin.Holder.instance
        login.requestPhoneLogin(String(decodeCharsViaOutline("gligocviwxsvi")))
    }

    fun startOtherLogin() {
        getLoadingDialog().show()
        val login = ThirdPartyLogin.Holder.instance
        login.requestOtherLogin(String(decodeCharsViaOutline("gligocviwxsvi")))
    }

    override fun onDestroy() {
        // hideLoading runs first, while the activity is still valid. Then the helpers drop their
        // activity, an active Facebook token tracker is stopped, and the presenter is destroyed.
        // Finally the list entry and config callback are removed, with super.onDestroy last.
        hideLoading()
        googleLogin?.activity = null
        val fb = facebookLogin
        if (fb != null) {
            val tracker = fb.tokenTracker
            if (tracker != null && tracker.isTracking) {
                tracker.stopTracking()
            }
            FacebookLogin.inProgress = false
            fb.activity = null
        }

        presenter.onDestroy()
        val views = LoginViews.countries
        if (views.contains(this)) {
            views.remove(this)
        }

        configListener?.let {
            ConfigManager.getCallbacks().remove(it)
            this.configListener = null
        }
        super.onDestroy()
    }

    fun loadPrivacyState() {
        // The value falls back to true when the config entry has no such boolean.
        welcomeShown = ConfigManager.getConfigEntry(
            StringCodec.decode("fewi"),
            StringCodec.decode("pskmrcx}ticgsrjmk")
        ).getBoolean(StringCodec.decode("epps{cjfcpskmr"), true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms exits the app. Example: a press at 10000 shows
            // the toast and stores 10000. A press at 11500 differs by 1500 and exits, but one at
            // 12500 differs by 2500, so it shows the toast again and resets the time.
            if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000L) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                Toasts.showRes(R.string.sdv)
            } else {
                Apps.exit()
            }
            // Back is always consumed here, so the default back handling never runs.
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun showLoading() {
        getLoadingDialog().show()
    }

    override fun hideLoading() {
        // Dismisses only while Apps.isFinished reports false for this activity.
        if (!Apps.isFinished(this)) {
            getLoadingDialog().dismiss()
        }
    }

    override fun onThirdPartyInfo(type: Int, info: ThirdInfo?) {
        // Handles types 0, 2, 3 and 4 and ignores any other; types 2 and 3 return early when info
        // is null. Each call to bind gets a decoded key, plus info.id as the credential for types
        // 2 and 3 and null otherwise. Its boolean is true only for type 4, and two retry callbacks
        // repeat the same request, once with a decoded argument and once with null.
        when (type) {
            0 -> {
                // The lazy delegate creates one ThirdPartyBinder for this activity on first access
                // and reuses it for later types.
                val binder = viewModelLazy
                val decodedKey = String(decodeChars("hmh"))
                val onError: (Throwable) -> Unit = {
                    getLoadingDialog().dismiss()
                }
                binder.bind(
                    decodedKey, null, null, false,
                    { ThirdPartyLogin.Holder.instance.requestOtherLogin(String(decodeChars("viwxsvi"))) },
                    { ThirdPartyLogin.Holder.instance.requestOtherLogin(null) },
                    { getLoadingDialog().dismiss() },
                    { getLoadingDialog().dismiss() }
                )
            }
            2 -> {
                if (info == null) {
                    return
                }
                val binder = viewModelLazy
                val decodedKey = String(decodeChars("jegifsso"))
                val credential = info.id
                val onError: (Throwable) -> Unit = {}
                binder.bind(
                    decodedKey, credential, null, false,
                    { ThirdPartyLogin.Holder.instance.requestBindLogin(info, String(decodeChars("viwxsvi"))) },
                    { ThirdPartyLogin.Holder.instance.requestBindLogin(info, null) },
                    {},
                    {}
                )
            }
            3 -> {
                if (info == null) {
                    return
                }
                val binder = viewModelLazy
                val decodedKey = String(decodeChars("ksskpi"))
                val credential = info.id
                val onError: (Throwable) -> Unit = { e ->
                    if (e is NetException && e.code == "4041") {
                        val login = googleLogin
                        if (login != null) {
                            login.clearCredentials(String(decodeChars("xsoircivvsv")))
                        }
                    }
                    Logger.log(
                        StringCodec.decode("PskmrEgxmzmx}"),
                        StringCodec.decode("viuyiwx ksskpi pskmr gligo ywih eggsyrx ivvsv2")
                    )
                }
                binder.bind(
                    decodedKey, credential, null, false,
                    { ThirdPartyLogin.Holder.instance.requestBindLogin(info, String(decodeChars("viwxsvi"))) },
                    { ThirdPartyLogin.Holder.instance.requestBindLogin(info, null) },
                    {},
                    {}
                )
            }
            4 -> {
                val binder = viewModelLazy
                val decodedKey = String(decodeChars("hmh"))
                val onError: (Throwable) -> Unit = {
                    getLoadingDialog().dismiss()
                }
                binder.bind(
                    decodedKey, null, null, true,
                    { ThirdPartyLogin.Holder.instance.requestPhoneLogin(String(decodeChars("viwxsvi"))) },
                    { ThirdPartyLogin.Holder.instance.requestPhoneLogin(null) },
                    { getLoadingDialog().dismiss() },
                    { getLoadingDialog().dismiss() }
                )
            }
        }
    }

    fun refreshAgreementState() {
        if (agreedPolicy) {
            // toggleImage is hidden when agreeing, but revoking the agreement does not show it
            // again.
            toggleImage?.visibility = View.GONE;
        }
        if (agreedPolicy) {
            agreeIcon.setImageResource(R.mipmap.msi)
        } else {
            agreeIcon.setImageResource(R.mipmap.msf)
        }
        val agreed = agreedPolicy
        val store = SettingsStore.holder.value as KeyValueStore
        // Saved under the same decoded key that is read when the activity is constructed, so the
        // next launch starts with this choice.
        store.putBoolean(String(decodeChars("ekviiqirxGpmgo")), agreed)
    }

    fun checkAndConfirmAgreement(type: String): Boolean {
        // The check event with the current flag and the login type is sent on every call, whether
        // or not a dialog follows.
        val flag = agreedPolicy.toString()
        val event = ApiLocator.getService(StringCodec.decode("pskmrcekviiqirxcgligo")) as EventBuilder
        event.put(StringCodec.decode("mwGligo"), flag ?: StringCodec.decode(""))
        event.put(StringCodec.decode("texl"), type)
        event.send()
        // The dialog appears only when there is no agreement and PolicyChecks.isExempt is false.
        // An exempt user without agreement gets no dialog but still receives false.
        if (!agreedPolicy && !PolicyChecks.isExempt(
                this@LoginActivity
            )) {
            val builder = AlertDialog.Builder(this@LoginActivity)
            val view = Inflaters.from(this).inflate(R.layout.ole, null)
            val closeButton = view.findViewById<ImageView>(R.id.lju)!!
            val agreeButton = view.findViewById<TextView>(R.id.o2c)!!
            val text = view.findViewById<TextView>(R.id.o2p)!!

            try {
                // Links the first 14 and the last 14 characters. Example: a 60-character string
                // gets spans 0 to 14 and 46 to 60. A string shorter than 14 throws, the catch
                // swallows it, and the text stays unset.
                val totalText = resources.getString(R.string.nnf)
                val builder = SpannableStringBuilder()
                builder.append(totalText)
                builder.setSpan(
                    DialogFirstLinkSpan(this@LoginActivity),
                    0, 14, 0
                )
                val aStart = totalText.length - 14
                val aEnd = totalText.length
                builder.setSpan(
                    DialogLastLinkSpan(this@LoginActivity),
                    aStart, aEnd, 0
                )
                text.movementMethod = LinkMovementMethod.getInstance()
                text.setText(builder, TextView.BufferType.SPANNABLE)
            } catch (e: Exception) {

            }

            // AlertDialog builds its own content when shown, so the view and window attributes are
            // applied after show() to take effect. The dialog cannot be cancelled by tapping
            // outside it.
            val dialog = builder.create()
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            if (window != null) {
                // A BitmapDrawable without a bitmap replaces the default window background, so
                // only the inflated view is drawn.
                window.setBackgroundDrawable(BitmapDrawable())
                window.setContentView(view)
                val attributes = window.attributes
                val windowManager =
                    getSystemService(StringCodec.decode("{mrhs{")) as WindowManager
                val metrics = DisplayMetrics()
                val width: Int
                // The full-width bottom dialog takes its width from currentWindowMetrics on API 30
                // and later, and from defaultDisplay metrics on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    width = windowManager.currentWindowMetrics.bounds.width()
                } else {
                    windowManager.defaultDisplay.getMetrics(metrics)
                    width = metrics.widthPixels
                }

                attributes.width = width
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.BOTTOM
                window.attributes = attributes
            }

            agreeButton.setOnClickListener(
                AgreeClickListener(
                    type, this, dialog, 0
                )
            )
            closeButton.setOnClickListener(
                DismissClickListener(
                    0,
                    dialog,
                    type
                )
            )
        }

        // The dialog does not block, so when it is shown this returns false and the caller's login
        // does not start on this call.
        return agreedPolicy
    }


    /**
     * Holds the elapsedRealtime of the last back press that showed the toast, starting at 0.
     */
    private var lastBackPressTime = 0L

    /**
     * Holds the callback registered in initViews so that onDestroy can remove it and reset this
     * field.
     */
    private var configListener: ConfigChangeListener? = null
    private lateinit var presenter: LoginPresenter
    private var facebookLogin: FacebookLogin? = null
    private var googleLogin: GoogleLogin? = null
    private val viewModelLazy by lazy { ThirdPartyBinder(this@LoginActivity) }
    private val loadingDialog by lazy { this@LoginActivity.createLoadingDialog(false) }
}
