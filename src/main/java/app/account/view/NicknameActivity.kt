/*
 * Lets the user edit their nickname: initConfig binds the views, afterInitConfig fills the title
 * from an intent extra and the input from settings option 1, and updateConfirmState enables the
 * confirm button once the trimmed text has at least three characters. Submitting is handled by
 * SubmitTextClickListener, and results come back through PublishViewModel LiveData. On success the
 * new name is written to SettingsViewModel and its valueCache, a UserInfoHolder event is posted,
 * and the screen finishes. The shared session held by SessionManager is cleared when the last
 * related editing screen is destroyed.
 */
package app.account.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import app.account.BackPressClick
import app.account.SearchTextWatcher
import app.account.SubmitTextClickListener
import app.activity.ActivityTracker2
import app.activity.ToastUtils
import app.avatar2.PublishViewModel
import app.avatar2.SessionManager
import app.avatar2.SettingsViewModel
import app.call.model.UserInfoHolder
import app.input2.BaseInputActivity
import utils.ResUtils.getColor as getColorById
import utils.ResUtils.getStringById
import app.room.util.AppUtils
import app.ui5.BaseActivity
import app.user.UserRepository
import app.util.Logger2
import com.syradex.lite.vibe.app.R
import eventbus.AppEventBus

/**
 * Screen where the user sets their nickname.
 */
class NicknameActivity : BaseActivity() {

    // 用户设置ViewModel
    lateinit var settingViewModel: SettingsViewModel

    /**
     * Its errorMessage and liveData streams are observed in initListeners and drive the result
     * handling.
     */
    lateinit var userViewModel: PublishViewModel
    private var titleText: TextView? = null
    private var confirmButton: TextView?= null
    private var backButton: ImageView? = null
    var nicknameInput:EditText? = null
    private var errorView: TextView? = null

    /**
     * Holds the option 1 value loaded in afterInitConfig, or stays empty when that option is
     * absent.
     */
    var currentNickname = ""

    /**
     * Created on first access, so the dismiss calls in both observers also create it if nothing
     * used it earlier.
     */
    val loadingDialog by lazy {
        Logger2.showLoadingDialog(this)
    }

    /**
     * The settings ViewModel is built with SessionManager as its factory, while PublishViewModel
     * uses the default factory; both are kept in this activity's viewModelStore.
     */
    override fun initData() {
        // 初始化ViewModel
        settingViewModel = ViewModelProvider(
            viewModelStore, SessionManager, this.defaultViewModelCreationExtras
        )[SettingsViewModel::class.java]

        userViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PublishViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.oiy
    }

    override fun afterInitConfig() {
        // In right-to-left layouts the back arrow is swapped for a mirrored icon.
        if(isRtl()){
            backButton?.setImageResource(R.mipmap.m26)
        }
        titleText?.let { title ->
            // Decode the obfuscated extra key
            val keyChars = CharArray(5)
            // Builds the extra key one character at a time; codes outside 33..127 are copied
            // unchanged.
            for (index in 0 until 5) {
                var code = "xmxpi"[index].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // Wraps a negative offset back into 0..93 before it is shifted up by 33.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                keyChars[index] = code.toChar()
            }
            // If the extra is missing, the title text is set to null.
            title.text = intent.getStringExtra(String(keyChars))
        }
        confirmButton?.text = getString(R.string.n7f)

        // Option 1 holds the nickname
        val nickNameOption = settingViewModel.findOption(1)
        nickNameOption?.let { option->
            nicknameInput?.setText(option.value)
            currentNickname = option.value
        }
        // Runs after prefilling so the button and error view match the loaded nickname.
        updateConfirmState()
    }

    override fun isEdgeToEdge() = true

    override fun initViews() {
        backButton?.setOnClickListener(BackPressClick(this))
        nicknameInput?.addTextChangedListener(SearchTextWatcher(this))
        confirmButton?.let { submitButton ->
            submitButton.setOnClickListener(SubmitTextClickListener(submitButton, this))
        }
    }

    override fun isDarkStatusBarAllowed() = true

    /**
     * Called on every text change through SearchTextWatcher; for example "  ab " trims to "ab"
     * (length 2), which disables the button and shows the error view.
     */
    fun updateConfirmState(){
        val nickname = nicknameInput?.text?.trim()
        if(!nickname.isNullOrEmpty() && nickname.length>=3){
            confirmButton?.setTextColor(getColorById(R.color.cjc))
            confirmButton?.isEnabled = true
            errorView?.visibility = View.INVISIBLE
        }else{
            confirmButton?.setTextColor(getColorById(R.color.g61))
            confirmButton?.isEnabled = false
            errorView?.visibility = View.VISIBLE
        }
    }

    override fun initListeners() {
        userViewModel.apply {
            errorMessage.observe(this@NicknameActivity){ error->
                loadingDialog.dismiss()
                ToastUtils.showShortToast(error)
            }
            // Success handler; on the error path the screen stays open so the user can retry.
            liveData.observe(this@NicknameActivity){ resultInfo ->
                loadingDialog.dismiss()

                resultInfo.nickName?.let { newNickname ->
                    // 更新ViewModel中的数据
                    val settingOption = settingViewModel.findOption(1)
                    // Writes only when the name differs from the stored option value.
                    if (newNickname != settingOption?.value) {
                        settingViewModel.updateOptionValue(settingOption, newNickname)
                        val valueCache = settingViewModel.valueCache
                        // Decode the obfuscated cache key
                        val keyChars = CharArray(8)
                        for (index in 0 until 8) {
                            var code = "rmgoreqi"[index].code
                            if (code <= 127 && code >= 33) {
                                // Rotates the code within the printable range; for example 33
                                // becomes -4, and -4 % 94 is -4 in Kotlin, so it wraps to 90 and
                                // then to 123.
                                code -= 37
                                var shifted = code % 94
                                if (shifted < 0) {
                                    shifted += 94
                                }
                                code = shifted + 33
                            }
                            keyChars[index] = code.toChar()
                        }
                        valueCache[String(keyChars)] = newNickname
                    }

                }

                // Posted whether or not the nickname changed.
                AppEventBus.post(UserInfoHolder(resultInfo))

                UserRepository.getUserInfo2()?.let {
                    if(it.isAnchor){
                        ToastUtils.showShortToast(
                            getStringById(R.string.su3)
                        )
                    }
                }

                finish()
            }
        }
    }

    override fun getLayoutDirection2(): Int {
        return if (AppUtils.isArabicLocale(this)) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
    }
    /**
     * Until this runs, the view fields stay null and every ?. call on them elsewhere does nothing.
     */
    override fun initConfig(rootView: View?) {
        super.initConfig(rootView)
        titleText = rootView!!.findViewById(R.id.ijo)
        confirmButton = rootView.findViewById(R.id.ijt)
        backButton = rootView.findViewById(R.id.lex)
        errorView = rootView.findViewById(R.id.iuj)
        nicknameInput = rootView.findViewById(R.id.fvv)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is kept while any of these four screens is still tracked, including another
        // instance of this one.
        if (!ActivityTracker2.hasActivityOfClass(ProfileEditActivity::class.java) &&
            !ActivityTracker2.hasActivityOfClass(BaseInputActivity::class.java)&&
            !ActivityTracker2.hasActivityOfClass(LanguageSelectActivity::class.java)&&
            !ActivityTracker2.hasActivityOfClass(NicknameActivity::class.java)) {
            SessionManager.clearSession()
        }
    }
}
