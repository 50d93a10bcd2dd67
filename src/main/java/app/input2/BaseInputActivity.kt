/*
 * Base screen for editing a single text value tied to the user's UserInfo. Subclasses supply
 * setupContent, submitInput and applyUserInfo, and this class handles the layout, the length
 * limits, the character counter and the enabled state of the action button. initData must run
 * before initListeners, because the listeners observe sharedModel's errorMessage and
 * successMessage. On success the progress dialog is dismissed, the returned UserInfo is applied
 * and broadcast on the event bus, a toast is shown and the screen finishes. Destroying the last of
 * the related editing screens clears the SessionManager session.
 */
package app.input2

import android.app.Dialog
import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import app.account.view.NicknameActivity
import app.account.view.ProfileEditActivity
import app.account.view.LanguageSelectActivity
import app.activity.ActivityTracker2
import app.activity.ToastUtils
import app.avatar2.PublishViewModel
import app.avatar2.SessionManager
import app.avatar2.SettingsViewModel
import app.binding2.InputFormBinding
import eventbus.AppEventBus as EventDispatcher
import app.dialog.SwitchClickListener
import app.call.model.UserInfoHolder as UserInfoEvent
import app.notification.NotificationLazies
import utils.ResUtils.getColor as getColorById
import utils.ResUtils.getStringById
import app.text.TextTools
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlin.LazyThreadSafetyMode
import unnamed.AppHelpers

abstract class BaseInputActivity : BaseActivity() {

    lateinit var model: SettingsViewModel
    lateinit var sharedModel: PublishViewModel

    /**
     * Built on first use. That is either the show in SubmitClickListener or the dismiss in the
     * first error or success observer.
     */
    val progressDialog: Dialog by lazy { AppHelpers.showLoadingDialog(this,false, 62) }

    /**
     * This lazy is unsynchronized, so it relies on first being read on the main thread through
     * createContentView.
     */
    val binding: InputFormBinding by lazy(LazyThreadSafetyMode.NONE) { InputFormBinding.inflate(layoutInflater) }

    val headerBinding by NotificationLazies { binding.titleBar }

    /**
     * Compared with the trimmed input on submit. If they are equal, the screen finishes without
     * submitting, and a null value never matches.
     */
    var originalText: String? = null

    /**
     * Overridable limit used both for the input's LengthFilter and as the counter's denominator.
     */
    open fun getMaxLength() = 200

    /**
     * Minimum trimmed length needed before the action button is enabled.
     */
    open fun getMinLength() = 1

    override fun createContentView(): View = binding.root

    override fun initData() {
        model = ViewModelProvider(this, SessionManager)[SettingsViewModel::class.java]
        sharedModel = ViewModelProvider(this)[PublishViewModel::class.java]
    }

    /**
     * Returns INITIAL_STATE, which is 0, while the content view itself comes from
     * createContentView.
     */
    override fun getLayoutId(): Int = INITIAL_STATE

    override fun afterInitConfig() {
        headerBinding.titleView?.let { titleView ->
            // decode the obfuscated extra key
            val keyChars = CharArray(5)
            for (i in 0 until 5) {
                var code = "xmxpi"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                keyChars[i] = code.toChar()
            }
            titleView.text = intent.getStringExtra(String(keyChars))
        }
        headerBinding.actionView?.text = getString(R.string.n7f)
        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(getMaxLength()))
        // Called once here so the counter and the action button start out matching the initial
        // text before any edit happens.
        updateCounter()
    }

    override fun isEdgeToEdge() = true

    override fun initViews() {
        headerBinding.leftView?.setOnClickListener(SwitchClickListener(this, 3))
        binding.inputField.addTextChangedListener(TextChangeWatcher(this))
        // The submit listener receives the action view itself so it can block repeated clicks on
        // that view.
        headerBinding.actionView?.let { it.setOnClickListener(SubmitClickListener(it, this)) }

        setupContent()
    }

    abstract fun setupContent()

    override fun initListeners() {
        sharedModel.errorMessage.observe(this) { message ->
            progressDialog.dismiss()
            ToastUtils.showShortToast(message)
        }
        sharedModel.successMessage.observe(this) { userInfo ->
            progressDialog.dismiss()
            applyUserInfo(userInfo)
            EventDispatcher.send(UserInfoEvent(userInfo))
            ToastUtils.showShortToast(getStringById(R.string.su6))
            finish()
        }
    }

    abstract fun applyUserInfo(info: UserInfo)

    abstract fun submitInput(current: String)

    /**
     * The counter shows the raw length, spaces included, while enabling uses the trimmed text. For
     * example, three spaces with a maximum of 200 show "3/200" but leave the action disabled.
     */
    fun updateCounter() {
        binding.contentView.text = "${binding.inputField.text.length}/${getMaxLength()}"
        val entered = binding.inputField.text?.let { TextTools.trimmed(it) }
        if (!entered.isNullOrEmpty() && entered.length >= getMinLength()) {
            headerBinding.actionView?.setTextColor(getColorById(R.color.cjc))
            headerBinding.actionView?.isEnabled = true
        } else {
            headerBinding.actionView?.setTextColor(getColorById(R.color.g61))
            headerBinding.actionView?.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is cleared only when none of these four screen classes is still tracked, so
        // it survives moving between them.
        if (!ActivityTracker2.hasActivityOfClass(ProfileEditActivity::class.java) &&
            !ActivityTracker2.hasActivityOfClass(BaseInputActivity::class.java) &&
            !ActivityTracker2.hasActivityOfClass(LanguageSelectActivity::class.java) &&
            !ActivityTracker2.hasActivityOfClass(NicknameActivity::class.java)) {
            SessionManager.clearSession()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
