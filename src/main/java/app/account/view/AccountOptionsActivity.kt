/*
 * Builds an account options screen: it resolves a DeleteAccountViewModel, caches two preference
 * flags, wires a click handler onto each row and measures the app's cache size on the IO
 * dispatcher. Until initConfig binds PlayerBinding, binding is null and every binding?. call does
 * nothing. Union data from the view model reveals the union id row. A non-null delete response
 * starts AccountDeletedTask and an app-wide LogoutCoroutine. A bound-email event refreshes the
 * email row, then stores the pair's second value as a token and as an AccountInfo row off the main
 * thread.
 */
package app.account.view

import app.ui5.BaseActivity
import app.strings.StringTable.ReviewConfig

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.util.LayoutDirection
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.account.ActionClick
import app.account.BindGmailDialog
import app.account.DialogClickListener
import app.account.DispatchClick
import app.account.FormClickListener
import app.account.GiftWallClick
import app.account.LanguageClick
import app.account.OpenActivityAction
import app.account.ShowDialogClick
import app.account.TextLoadCoroutine
import app.account.ToastClickListener

import app.avatar2.DeleteAccountViewModel
import app.avatar2.LoadUnionCoroutine

import app.block.ConnectionState
import app.block.LogoutCoroutine
import app.call.model.StringPair
import common.setDebouncedClickListener
import app.coroutine2.AppScope
import app.di.FlagHelpers.DefaultFlags
import app.dialogs.ShowDialogsClick
import app.facebook.GoogleSignInHelper
import scopes.ScopeUtils as ScopeProvider
import app.logging.CharLog
import app.net5.TokenInterceptor
import app.offline.GarveFenHelper
import app.prefs.PrefsAccess
import app.popup.ClickDispatcher
import app.room.util.AppUtils
import app.ext.setVisible
import app.ext.compiledBlock
import app.user.UserRepository
import androidx.lifecycle.viewModelScope
import app.activity.AppResources
import logging.Logger
import app.binding2.PlayerBinding
import analytics.AnalyticsTracker
import eventbus.Subscribable

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.me.MyLanguageActivity
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo
import com.syradex.lite.vibe.app.lib_commons.model.Union
import com.syradex.lite.vibe.app.lib_commons.model.account.DeleteUserResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class AccountOptionsActivity : BaseActivity() {
    @JvmField
    var binding: PlayerBinding? = null
    @JvmField
    var notificationDialog: Dialog? = null
    lateinit var viewModel: DeleteAccountViewModel
    var activityResultHelper: GoogleSignInHelper? = null
    @JvmField
    var isMember: Boolean = false
    @JvmField
    var isSecondaryEnabled: Boolean = false
    /**
     * calculateCacheSize writes this from an IO coroutine, and Volatile makes that write visible
     * to other threads; until then it holds the value decoded by decodeChars.
     */
    @Volatile
    @JvmField
    var cacheSize: String = String(decodeChars("4 OF"))
    /**
     * The DAO is fetched on first use only, which here happens inside the IO block of
     * onBindAccountSuccessEvent; Kotlin's default lazy is synchronized, so concurrent first reads
     * get one instance.
     */
    val databaseLazy = lazy { DatingDataBase.getInstance().configDao() }

    override fun initData() {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[DeleteAccountViewModel::class.java]
        // Union loading starts only when either repository check marks the user as an anchor, so
        // the union id row filled in initListeners depends on this branch.
        if (UserRepository.isAnchorRole() || UserRepository.getUserInfo2()?.isAnchor == true) {
            viewModel.viewModelScope.launch(block = LoadUnionCoroutine(viewModel))
        }
        // These flags are read once here and later pick the images in updateAvatarImage and
        // updateSecondaryImage.
        isMember = PrefsAccess.readFlagM()
        isSecondaryEnabled = PrefsAccess.readFlagK()

        // lifecycleScope ties the size calculation to this activity, so destroying the screen
        // cancels it.
        lifecycleScope.launch(Dispatchers.IO) { calculateCacheSize(this@AccountOptionsActivity) }
    }

    override fun getLayoutId(): Int {
        return R.layout.oim
    }

    override fun getLayoutDirection2(): Int =
        if (AppUtils.isArabicLocale(this)) LayoutDirection.RTL else LayoutDirection.LTR

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun initViews() {
        // Each row gets its own listener object built from this activity and a small integer; the
        // two let blocks also pass the clicked view itself.
        rootView.findViewById<ImageView?>(R.id.lex)?.setOnClickListener(DialogClickListener(this, 0))

        binding?.detail?.let { it.setOnClickListener(LanguageClick(it, this)) }

        binding?.subtitle?.setOnClickListener(FormClickListener(this, 0))

        binding?.extra?.setOnClickListener(ClickDispatcher(this, 1))

        binding?.badge?.setOnClickListener(DispatchClick(this, 0))

        binding?.summary?.setOnClickListener(ToastClickListener(this, 0))

        binding?.title?.setOnClickListener(ShowDialogsClick(this, 1))

        binding?.message?.setOnClickListener(ActionClick(this, 0))

        binding?.name?.let { it.setOnClickListener(ShowDialogClick(it, this)) }

        binding?.caption?.setOnClickListener(GiftWallClick(this, 0))

        // These two rows use the debounced listener, so rapid repeat taps do not start the action
        // twice.
        binding?.total.setDebouncedClickListener(BindGmailDialog(this))
        binding?.action.setDebouncedClickListener(OpenActivityAction(this))
    }

    override fun initListeners() {
        // Each union emission makes the bottom bar and value row visible and formats the union id
        // into the string resource.
        viewModel.liveData.observe(this) { union: Union ->
            CharLog.write(decodeChars("kix yrmsr"), logTag)
            binding?.bottomBar?.visibility = View.VISIBLE
            binding?.value?.visibility = View.VISIBLE
            binding?.value?.setText(resources.getString(R.string.naw, union.getUnionId()))
        }

        // A null response is ignored. A non-null one starts two jobs: AccountDeletedTask on IO in
        // the activity's scope, and LogoutCoroutine on AppScope with Main.immediate, so logout is
        // not tied to this activity's lifetime. The Deferred from async is discarded.
        viewModel.deleteResult.observe(this) { response: DeleteUserResponse? ->
            response?.let {
                CharLog.write(decodeChars("ywiv eggsyrx hipixi wyggiww"), logTag)
                ScopeProvider.scopeOf(this@AccountOptionsActivity).launch(
                    Dispatchers.IO,
                    block = AccountDeletedTask(this@AccountOptionsActivity)
                )
                // canRestore and regretPeriod from the server response are carried into the
                // Connected state handed to the logout coroutine.
                val state = ConnectionState.Connected(it.canRestore, it.regretPeriod)
                val reason = String(decodeChars("hipixiceggsyrx"))
                AppScope.scope.async(Dispatchers.Main.immediate, block = LogoutCoroutine(reason, state))
            }
        }
    }

    override fun afterInitConfig() {
        // In right-to-left layouts the back icon is replaced with the m26 image.
        if (isRtl()) {
            rootView.findViewById<ImageView>(R.id.lex).setImageResource(R.mipmap.m26)
        }
        rootView.findViewById<TextView>(R.id.ijo).setText(R.string.n43)

        updateAvatarImage()
        updateSecondaryImage()

        // Interviewees have the name, action and frame rows hidden; everyone else sees them.
        binding?.name?.setVisibility(if (GarveFenHelper.isInterviewee()) View.GONE else View.VISIBLE)
        binding?.action?.setVisible(!GarveFenHelper.isInterviewee())
        binding?.frame?.setVisible(!GarveFenHelper.isInterviewee())

        // The email row shows only for guest logins; if user info is null, the row's visibility is
        // left unchanged.
        UserRepository.getUserInfo2()?.let {
            binding?.total?.setVisible(it.isGuestLogin())
            if (it.isGuestLogin()) {
                updateEmail(it.gmail)
            }
        }

        binding?.tagline?.setText(MyLanguageActivity.LANGUAGE_NAMES.get(AppUtils.getLocaleTag(this)))
    }

    /**
     * For a null email, isEmpty is true: the button is enabled, the hint is shown, the counter is
     * hidden and the min drawable is set at the end. For a non-empty email, the button is
     * disabled, the counter shows the address and no end drawable is set.
     */
    fun updateEmail(email: String?) {
        binding?.let {
            val isEmpty = email.isNullOrEmpty()
            // Set button enabled based on email empty state
            it.total.setEnabled(isEmpty)
            // Set hint visible only when email is empty
            it.hint.setVisible(isEmpty)
            // Set counter visible only when email is NOT empty
            it.counter.text = email
            it.counter.setVisible(!isEmpty)
            // Show end drawable when email is empty (clickable state)
            val drawableEnd = if (isEmpty) {
                AppResources.getDrawableById(R.mipmap.min)
            } else {
                null
            }
            it.total.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawableEnd,
                null
            )
        }
    }

    fun updateAvatarImage() {
        // The miq image is used when the flag is set and mik otherwise; updateSecondaryImage
        // applies the same pair for isSecondaryEnabled.
        if (isMember) {
            binding?.image?.setImageResource(R.mipmap.miq)
        } else {
            binding?.image?.setImageResource(R.mipmap.mik)
        }
    }

    fun updateSecondaryImage() {
        if (isSecondaryEnabled) {
            binding?.thumbnail?.setImageResource(R.mipmap.miq)
        } else {
            binding?.thumbnail?.setImageResource(R.mipmap.mik)
        }
    }

    public override fun initConfig(rootView: View?) {
        super.initConfig(rootView)

        // The non-null assertion throws if the base class passes a null root view.
        binding = PlayerBinding.bind(rootView!!)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the result Intent is not passed on, and
        // nothing happens while no helper is set.
        activityResultHelper?.onActivityResult(requestCode, resultCode)
    }

    /**
     * EventBus delivers this on the main thread. The pair's first value is the email shown in the
     * row, and its second value is saved both as a token and with the current uid in the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindAccountSuccessEvent(bindEmailSuccessEvent: StringPair) {
        updateEmail(bindEmailSuccessEvent.first)
        lifecycleScope.launch(Dispatchers.IO) {
            TokenInterceptor.Session.saveToken(
                String(decodeChars("fmrhcksskpiceggsyrx")),
                bindEmailSuccessEvent.second
            )
            databaseLazy.value.insertAccount(
                AccountInfo(
                    UserRepository.getUid(),
                    bindEmailSuccessEvent.second
                )
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing the helper's activity reference keeps it from holding on to the destroyed
        // screen.
        if (activityResultHelper != null) {
            activityResultHelper!!.activity = null
        }
    }

    public override fun onResume() {
        super.onResume()
        // The flag is applied with a new tracker on every resume, not only the first.
        DefaultFlags.applyFlag(AnalyticsTracker(String(decodeChars("tekicqicwixxmrkw"))), false)
    }

    companion object {
        @JvmField
        val logTag: String = String(decodeChars("WixxmrkEgxmzmx}"))

        /**
         * The internal cache directory is always summed, and the external one only when storage is
         * mounted and the directory exists. Any exception is logged and leaves the default text,
         * which is still assigned before TextLoadCoroutine runs on the main dispatcher.
         */
        suspend fun calculateCacheSize(activity: AccountOptionsActivity) {
            var cacheSize = ReviewConfig.decodeString("4 OF")

            try {
                var totalSize = 0L

                // 内部缓存（必须有）
                totalSize += AppUtils.getDirectorySize(activity.cacheDir)

                // 外部缓存（如果有）
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    activity.externalCacheDir?.let {
                        totalSize += AppUtils.getDirectorySize(it)
                    }
                }

                // The byte total is converted to Double for formatting into readable text.
                cacheSize = AppUtils.formatByteSize(totalSize.toDouble())
            } catch (e: Exception) {
                Logger.error(
                    ReviewConfig.decodeString("EttGegliYxmp"),
                    e.message ?: ReviewConfig.decodeString("")
                )
            }

            activity.cacheSize = cacheSize

            withContext(Dispatchers.Main, compiledBlock<Any?>(TextLoadCoroutine(activity, null)))
        }

        // Decodes a stored string by shifting each printable character back within the 33..126 range
        private fun decodeChars(text: String): CharArray {
            val chars = CharArray(text.length)
            for (i in text.indices) {
                var code = text[i].code
                // Codes outside 33..127 pass through unchanged. For code 33: 33 - 37 = -4,
                // Kotlin's % keeps the sign so -4 % 94 = -4, adding 94 gives 90, and adding 33
                // gives 123.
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
            return chars
        }
    }
}
