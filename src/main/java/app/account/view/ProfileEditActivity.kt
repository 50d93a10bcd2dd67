/*
 * Hosts the profile editing screen around a ProfileEditFragment. initData loads the stored user
 * and finishes the activity if there is none. Otherwise it builds the settings and launches a
 * UserInfoUpdater with the content view model's scope. initListeners reacts to view model results
 * by changing userInfo, saving the session and re-running updateButtonVisibility. afterInitConfig
 * sets up the header overlay and attaches the fragment. onDestroy clears the SessionManager
 * session once none of the related editing activities remain.
 */
package app.account.view

import analytics.AnalyticsTracker
import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.account.AlertActionClick
import app.account.AvatarImageUpdater
import app.account.AvatarUrlUpdater
import app.account.ClickListenerWithFlag
import app.account.HostActionClick
import app.account.LoadAvatarAction
import app.account.MediaSelectCallback
import app.account.ObserverDispatch
import app.account.ReportDialogShower
import app.account.SignInClick
import app.activity.ActivityTracker2
import app.activity.ClickUtils
import app.activity.DensityUtils
import logging.Logger
import app.activity.ToastUtils
import vmutil.CommonUtils
import app.avatar2.ContentViewModel
import app.avatar2.PublishViewModel
import app.avatar2.SessionManager
import app.avatar2.SettingsViewModel
import app.avatar2.UserInfoUpdater
import app.binding2.FrameBaseBinding
import app.dialog7.PictureSelectorFactory
import app.input2.BaseInputActivity
import app.locale.LocaleUtils
import app.offline.GarveFenHelper
import app.notification.NotificationLazies
import app.profile.ProfileEditFragment
import utils.ResUtils as ResourceStrings
import app.fragment.AppUtils
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import app.user.UserRepository
import app.utils.CoroutineLauncher
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import eventbus.Subscribable
import analytics.AnalyticsTracker as TrackEvent
import unnamed.DialogFactory

@Subscribable
class ProfileEditActivity : BaseActivity() {

    /**
     * This is assigned only in initData, when UserRepository returns a user. The observers and
     * updateButtonVisibility read it, so they rely on that assignment having happened.
     */
    lateinit var userInfo: UserInfo

    /**
     * This is created with SessionManager as its factory, the same object whose session onDestroy
     * clears.
     */
    lateinit var settingsViewModel: SettingsViewModel

    private val viewModelLazy = kotlin.lazy { ViewModelProvider(this)[ContentViewModel::class.java] }
    private val dialogLazy = kotlin.lazy { DialogFactory.createLoadingDialog(this, false, 62) }
    /**
     * This is the decoded tag that afterInitConfig uses both to find an existing
     * ProfileEditFragment and to add a new one.
     */
    private val fragmentTag = decodeShifted("ihmxXek")
    /**
     * LazyThreadSafetyMode.NONE inflates without locking, so the first access to binding must come
     * from a single thread.
     */
    private val bindingLazy: Lazy<FrameBaseBinding> = lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.inflate<FrameBaseBinding>(layoutInflater, R.layout.oir, null, false, null)
    }
    /**
     * This wraps binding.divider and exposes the header's icon, title and subtitle views.
     */
    private val overlayLazy = NotificationLazies.createLazy {
        this.binding.divider
    }

    lateinit var profileViewModel: PublishViewModel

    val viewModel: ContentViewModel
        get() = viewModelLazy.value

    val loadingDialog: Dialog
        get() = dialogLazy.value

    /**
     * This returns 0; the screen's view is the binding root returned by createContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        DensityUtils.adapt(this@ProfileEditActivity, 15.0f)
        profileViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        ).get(PublishViewModel::class.java)

        val factory = SessionManager
        settingsViewModel =
            ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras,
            ).get(SettingsViewModel::class.java)
        // Without a stored user, the activity finishes before any view model work or tracking, and
        // userInfo stays unassigned.
        val loadUser = UserRepository.getUserInfo2()
        if (loadUser != null) {
            userInfo = loadUser
            settingsViewModel.buildSettings(loadUser)

            AnalyticsTracker.track(TrackEvent(decodeShifted("ihmxctvsjmpictekicwls{")), false, 3)
            val contentViewModel = this@ProfileEditActivity.viewModel
            // The updater receives the loaded user and the content view model, and it runs with
            // that view model's scope.
            CoroutineLauncher.launch(
                CommonUtils.getViewModelScope(contentViewModel),
                null,
                null,
                UserInfoUpdater(this@ProfileEditActivity.userInfo, contentViewModel, null),
                3,
            )
        } else {
            finish()
        }
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun initViews() {
        // Each handler receives this activity, and three of them also receive the view they are
        // attached to.
        overlayLazy.value.icon?.setOnClickListener(ClickListenerWithFlag(this@ProfileEditActivity, 1))
        binding.iconView.setOnClickListener(HostActionClick(binding.iconView, this@ProfileEditActivity))
        binding.captionView.setOnClickListener(SignInClick(binding.captionView, this@ProfileEditActivity))
        binding.titleView.setOnClickListener(AlertActionClick(binding.titleView, this@ProfileEditActivity))
    }

    override fun isDarkStatusBarAllowed(): Boolean {
        return true
    }

    override fun initListeners() {
        profileViewModel.errorMessage.observe(this@ProfileEditActivity, ObserverDispatch(this, 0))
        settingsViewModel.avatarUrlLive.observe(this@ProfileEditActivity, LoadAvatarAction(this))
        settingsViewModel.avatarIconLive.observe(this@ProfileEditActivity, AvatarImageUpdater(this)::invoke)
        profileViewModel.successMessage.observe(this@ProfileEditActivity, AvatarUrlUpdater(this)::invoke)
        profileViewModel.resultState.observe(this@ProfileEditActivity, ReportDialogShower(this)::invoke)
        // A true follow result marks the user as inReal, saves the session and refreshes the
        // buttons. A false result changes nothing.
        viewModel.followState.observe(this@ProfileEditActivity) { success ->
            if (success) {
                val user = userInfo
                user.inReal = true
                UserRepository.saveSession(user)
                updateButtonVisibility(this@ProfileEditActivity)
            }
        }

        // A true live result clears inReal, resets the avatar URL and audit status to decoded
        // values, and pushes the user to settingsViewModel before saving the session.
        viewModel.liveState.observe(this@ProfileEditActivity) { liveSucc ->
            if (liveSucc) {
                userInfo.inReal = false
                userInfo.avatarUrl = ReviewConfig.decodeString("")
                userInfo.avatarAuditStatus = ReviewConfig.decodeString("5")
                settingsViewModel.updateAvatar(userInfo)

                UserRepository.saveSession(userInfo)
                updateButtonVisibility(this@ProfileEditActivity)
            }
        }
        // Empty texts are ignored, and only non-empty ones are shown as a long toast.
        viewModel.titleData.observe(this@ProfileEditActivity) { text ->
            if (text.length > 0) {
                ToastUtils.showLongToast(text)
            }
        }

        // Unlike followState, this copies the value in both directions before refreshing the
        // buttons.
        viewModel.vipState.observe(this@ProfileEditActivity) { inReal ->
            userInfo.inReal = inReal
            updateButtonVisibility(this@ProfileEditActivity)
        }
    }

    override fun afterInitConfig() {
        window.setBackgroundDrawableResource(R.color.gqn)
        // The header title comes from resource npw and the subtitle is hidden. In right-to-left
        // layouts, the back icon is swapped for the m26 mipmap.
        overlayLazy.value.let {
            it.titleView?.text = ResourceStrings.getString(R.string.npw)
            it.subtitleView?.setVisibility(View.GONE)
            if (isRtl()) {
                it.icon?.setImageResource(R.mipmap.m26)
            }
        }

        val fragment = supportFragmentManager
        val entry = fragment.beginTransaction()

        val contents = this@ProfileEditActivity.fragmentTag
        val entry1 = fragment.findFragmentByTag(contents)

        // When the fragment manager already holds a fragment under fragmentTag, as after
        // recreation, it is reattached rather than added again, so only one copy exists.
        if (entry1 != null) {
            entry.attach(entry1)
            Logger.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("wyvzmzi"))
        } else {
            entry.add(
                binding.container.id,
                ProfileEditFragment::class.java,
                null,
                contents
            )
        }

        // commitAllowingStateLoss commits even after the state has been saved, at the cost of
        // possibly losing this transaction when the state is restored.
        entry.commitAllowingStateLoss()
        ClickUtils.setThrottledClickListener(binding.subtitleView) {
            VideoDetailActivity.Launcher.launch(this@ProfileEditActivity)
        }
        // The subtitle, which opens VideoDetailActivity with a throttled click, is visible only
        // for interviewees.
        AppUtils.setVisible(binding.subtitleView, GarveFenHelper.isInterviewee())
    }

    override fun getLayoutDirection2(): Int {
        return if (LocaleUtils.isArabicLocale(this@ProfileEditActivity)) 1 else 0
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is kept while any activity of these four classes is still tracked, so that
        // sibling editing screens can keep sharing it.
        val tracker = ActivityTracker2.hasActivityOfClass(ProfileEditActivity::class.java) ||
                ActivityTracker2.hasActivityOfClass(BaseInputActivity::class.java) ||
                ActivityTracker2.hasActivityOfClass(LanguageSelectActivity::class.java) ||
                ActivityTracker2.hasActivityOfClass(NicknameActivity::class.java)
        if (!tracker) {
            SessionManager.clearSession()
        }
    }

    val binding: FrameBaseBinding
        get() = bindingLazy.value

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * This opens the gallery for one image with compression at quality 30, no GIFs and a 3:4
         * crop. The camera option is disabled for interviewees, and the result goes to
         * MediaSelectCallback.
         */
        fun openAvatarPicker(activity: ProfileEditActivity) {
            val factory = PictureSelectorFactory.create(activity).openGallery(1)
            factory.applyDefaults()
            val config = factory.config
            config.isCompress = true
            config.compressQuality = 30
            config.maxSelectNum = 1
            config.isGif = false
            config.enableCrop = true
            factory.withAspectRatio(3, 4)
            if (GarveFenHelper.isInterviewee()) {
                config.isCamera = false
            }
            factory.forResult(MediaSelectCallback(activity))
        }

        /**
         * For interviewees, captionView and titleView are shown one at a time depending on
         * userInfo.inReal. In every other case both are hidden.
         */
        fun updateButtonVisibility(activity: ProfileEditActivity) {
            if (GarveFenHelper.isInterviewee()) {
                val types = intArrayOf(7, 9, 8)
                var lock = false
                for (type in types) {
                    if (62 == type) {
                        lock = true
                        break
                    }
                }

                if (!lock) {
                    // An inReal user sees titleView, and any other user sees captionView.
                    if (activity.userInfo.inReal) {
                        activity.binding.captionView.setVisibility(View.GONE)
                        activity.binding.titleView.setVisibility(View.VISIBLE)
                    } else {
                        activity.binding.captionView.setVisibility(View.VISIBLE)
                        activity.binding.titleView.setVisibility(View.GONE)
                    }

                    return
                }
            }

            activity.binding.captionView.setVisibility(View.GONE)
            activity.binding.titleView.setVisibility(View.GONE)
        }
    }
}

/** Reverses the character shift applied to the encoded literals in this file. */
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // The same shift as in the intro input file applies here: codes 33 to 127 move back by 37,
        // wrap within 94 slots from 33, and are corrected when % yields a negative value.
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
