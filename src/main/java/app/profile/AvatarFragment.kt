/*
 * Runs the avatar section of a profile screen. It creates two view models, toggles an embedded
 * ProfileEditFragment, and wires clicks on the title, subtitle and left icon to dialogs,
 * navigation and analytics events. LiveData observers push the avatar URL, the side icon and
 * upload results into the bound views. The firstResume flag makes initViews do the first user-info
 * load and leaves later reloads to main-tab events. The view models are lateinit and the binding
 * is cached by a lazy, so initViews must run before initListeners, the companion helpers or
 * AvatarUploadCallback touch them.
 */
package app.profile

import app.ext.compiledBlock
import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.view.VideoDetailActivity
import app.activity.Config
import logging.Logger
import app.activity.ToastUtils
import app.anim.MainTabsController
import app.binding2.CardBinding5
import app.chat4.BaseFragment
import app.di.FlagHelpers
import app.avatar2.PublishViewModel
import app.avatar2.SettingsViewModel
import app.image3.ImageLoader
import app.model6.TripleFlag
import app.screen.ScreenMetrics
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import config.AvatarThresholds
import eventbus.Subscribable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import unnamed.showLoadingDialog

@Subscribable
class AvatarFragment : BaseFragment() {
    /**
     * Stays true until userInfoLive first emits. While true, initViews loads user info and tab
     * events are ignored; afterwards only tab events trigger reloads.
     */
    private var firstResume = true //是否第一次打开
    /**
     * Both models are assigned in initViews; reading them earlier, from here or from the companion
     * helpers, throws UninitializedPropertyAccessException.
     */
    internal lateinit var profileModel: PublishViewModel
    internal lateinit var avatarModel: SettingsViewModel
    
    companion object {
        fun loadAvatar(fragment: AvatarFragment, view: ImageView, s: String?) {
            // The load only happens while the fragment has a context; a detached fragment silently
            // skips it.
            fragment.context?.let { ImageLoader.loadWithTransforms(it, view, s, 10F, R.mipmap.px5) }
        }
        
        /**
         * 头像点击率数据
         */
        fun buildAvatarClickEvent(fragment: AvatarFragment): AnalyticsTracker? {
            // Returns null until user info has loaded, so callers send no event then. The rate and
            // rank go in as strings, and callers add an action parameter before passing the
            // tracker to FlagHelpers.applyFlag.
            return fragment.avatarModel.userInfoLive.value?.let {
                AnalyticsTracker(ReviewConfig.decodeString("ihmxcywivcmrjs")).apply {
                    putParam(ReviewConfig.decodeString("ezexevcvexi"), "${it.avatarClickRate}")
                    putParam(ReviewConfig.decodeString("ezexevcvero"), "${it.avatarClickRank}")
                }
            }
        }
    }
    
    /**
     * Kotlin's lazy caches even a null result, so if rootView is null on first access, every later
     * binding use in this class is skipped for good.
     */
    private val bindingLazy = lazy {
        rootView?.let { CardBinding5.bind(it) }
    }

    override fun initViews() {
        profileModel = ViewModelProvider(this).get(PublishViewModel::class.java)
        avatarModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // Only the first creation loads here; once user info has arrived, reloads come from
        // onMainTabSelectedEvent instead.
        if (firstResume) {
            avatarModel.loadUserInfo()
        }
    }


    override fun getLayoutId(): Int = R.layout.pb3


    override fun initData() {}


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelectedEvent(event: TripleFlag) {
        // The event's count is compared with the tab index registered for Config.Edit, so only
        // selecting that tab reloads user info.
        val currentTabIndex = MainTabsController.TabRegistry.tabIndexOf(Config.Edit)
        if (!firstResume) {
            if (event.count == currentTabIndex) {
                avatarModel.loadUserInfo()
            }
        }
    }

    //标签字符串在运行时解码
    private val childFragmentTag: String = run {
        val encoded = "ihmxXek"
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            // Code points 33..127 are shifted down by 37 and wrapped modulo 94 back into 33..126;
            // other characters are copied unchanged.
            var c = encoded[i].code
            if (c in 33..127) {
                c = (c - 37) % 94
                // Kotlin's % keeps the sign of the dividend, so a code below 37 gives a negative
                // remainder that must be lifted by 94.
                if (c < 0) {
                    c += 94
                }
                c += 33
            }
            chars[i] = c.toChar()
        }
        String(chars)
    }

    override fun initLogic() {
        bindingLazy.value?.let { binding ->
            val transaction = childFragmentManager.beginTransaction()
            val oldFragment: Fragment? = childFragmentManager.findFragmentByTag(childFragmentTag)
            // This acts as a toggle: if a child with this tag already exists, it is removed rather
            // than kept, so a second call leaves the container empty.
            if (oldFragment != null) {
                transaction.remove(oldFragment)
            } else {
                transaction.add(binding.frameContainer.id,
                    ProfileEditFragment::class.java, null,
                    childFragmentTag)
            }
            // Commits even after the fragment's state is saved; the change may then be missing
            // after a restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Sizes the dialog's avatar from the frame image and then loads the current avatar URL into
     * it. The frame is 300x200, so the avatar becomes 280 wide (300*0.934=280.2) and 161 high
     * (200*0.805).
     */
    private suspend fun resizeAvatar(view: View, context: Context, fragment: AvatarFragment) {
        //按背景图尺寸比例设置头像宽高
        val delayMillis = 50L
        // The pause gives the just-shown dialog time to lay out; before layout frameView reports
        // 0, which would size the avatar to 0x0.
        delay(delayMillis)
        val avatarView = view.findViewById<ImageView>(R.id.lj_)
        val frameView = view.findViewById<ImageView>(R.id.lk8)
        val avatarLayoutParams = avatarView.layoutParams as ConstraintLayout.LayoutParams
        avatarLayoutParams.height = (frameView.height * 0.805).toInt()
        avatarLayoutParams.width = (frameView.width * 0.934).toInt()
        avatarView.layoutParams = avatarLayoutParams
        ImageLoader.loadWithTransforms(context,
            avatarView,
            fragment.avatarModel.avatarUrlLive.value,
            10F, R.mipmap.pvd)
    }

    override fun initListeners() {
        // Any error closes the loading dialog, shows the message as a toast and logs it.
        profileModel.errorMessage.observe(this) {
            loadingDialog?.value?.dismiss()
            ToastUtils.showShortToast(it)
            Logger.error(ReviewConfig.decodeString("hu1YwivMrjsGlerkiJvekqirx"), ReviewConfig.decodeString("ytpseh ivvsv ") + it)
        }

        // Every click handler and observer below, including the upload callback, is registered
        // only when the binding exists.
        bindingLazy.value?.let { binding ->
            binding.titleText.setOnClickListener {
                //避免过度点击
                binding.titleText.isClickable = false
                // With user info not yet loaded, the tracker is null and no event is sent.
                buildAvatarClickEvent(this)?.apply {
                    putParam(ReviewConfig.decodeString("ywivcegxmsr"), ReviewConfig.decodeString("tvizmi{"))
                }?.let { FlagHelpers.applyFlag(it) }
                val view = layoutInflater.inflate(R.layout.ogk, null)
                //AlertDialog
                val activity = binding.titleText.context
                val alertDialog = AlertDialog.Builder(activity).setView(view).show()
                // Touches outside the dialog do not close it, so the close view inside the layout
                // is the intended way out.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.window?.run {
                    setBackgroundDrawable(BitmapDrawable())
                    // Runs in the fragment's lifecycleScope, so resizing is cancelled if the
                    // fragment is destroyed. It is skipped when the dialog has no window.
                    lifecycleScope.launch { resizeAvatar(view, activity, this@AvatarFragment) }

                }
                view.findViewById<View>(R.id.lju).let { welcome ->
                    welcome.setOnClickListener {
                        // The close view throttles itself the same way as the title: disabled on
                        // tap and re-enabled 600 ms later.
                        welcome.isClickable = false
                        alertDialog.dismiss()
                        welcome.postDelayed({
                            welcome.isClickable = true
                        }, 600L)
                    }
                }
                binding.titleText.postDelayed({
                    binding.titleText.isClickable = true
                }, 600L)
            }
            binding.subtitleView.setOnClickListener {
                binding.subtitleView.isClickable = false
                // Taps here open VideoDetailActivity, with the same 600 ms throttle as the other
                // views.
                VideoDetailActivity.Launcher.launch(binding.root.context)
                binding.subtitleView.postDelayed({
                    binding.subtitleView.isClickable = true
                }, 600L)
            }
            // Opens a full-width dialog pinned to the bottom of the screen that shows thumbnails,
            // a tip and a photo-pick action.
            binding.iconLeft.setOnClickListener {
                binding.iconLeft.isClickable = false
                buildAvatarClickEvent(this)?.apply {
                    putParam(ReviewConfig.decodeString("ywivcegxmsr"), ReviewConfig.decodeString("wls{cezexevcverochmepsk"))
                }?.let { FlagHelpers.applyFlag(it) }
                //AlertDialog
                bindingLazy.value?.let { binding ->
                    binding.titleText?.context?.let { context ->
                        val view = layoutInflater.inflate(R.layout.ogp, null)
                        val alertDialog = AlertDialog.Builder(context).setView(view).show()
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.window?.run {
                            setBackgroundDrawable(BitmapDrawable())
                            val attributes = attributes
                            attributes.gravity = Gravity.BOTTOM
                            attributes.width = ScreenMetrics.screenWidth
                            setAttributes(attributes)
                            //控件展示
                            val tipText = view.findViewById<TextView>(R.id.o3v)
                            // Missing user info counts as a click rate of 0. The tip is hidden if
                            // the rate has reached AvatarThresholds.highClickRate or the audit
                            // status is "0"; otherwise it is shown.
                            val notShowMaxGrade =
                                (avatarModel.userInfoLive.value?.avatarClickRate ?: 0F) >= AvatarThresholds.highClickRate
                            val notShowItem = avatarModel.userInfoLive.value?.avatarAuditStatus == "0"
                            if (notShowMaxGrade || notShowItem) {
                                tipText.visibility = View.GONE
                            } else {
                                tipText.visibility = View.VISIBLE
                            }
                            val alertView = view
                            val ourBlocked = alertView.findViewById<ImageView>(R.id.lj_)
                            val future = alertView.findViewById<ImageView>(R.id.lj5)
                            val nearArn = alertView.findViewById<ImageView>(R.id.lja)
                            val greetings = alertView.findViewById<ImageView>(R.id.lj8)
                            // The four image views are handed to ThumbnailLoadTask, launched
                            // through compiledBlock in the fragment's lifecycleScope.
                            lifecycleScope.launch(
                                block = compiledBlock(ThumbnailLoadTask(this@AvatarFragment, ourBlocked, future, nearArn, greetings, null)))
                        }
                        val close = view.findViewById<View>(R.id.lju)
                        // Both handlers receive the dialog as well as their own view, so they can
                        // act on the open dialog.
                        close.setOnClickListener(DismissDialogClick(close, this@AvatarFragment, alertDialog))
                        val pickPhoto = view.findViewById<View>(R.id.o2c)
                        pickPhoto.setOnClickListener(PickPhotoClickAction(pickPhoto, this@AvatarFragment, alertDialog))
                    }
                }
                binding.iconLeft.postDelayed({
                    binding.iconLeft.isClickable = true
                }, 600L)
            }

            /**
             * 获取用户信息
             */
            avatarModel.userInfoLive.observe(this) {
                // Any emission, even one repeating a value, sets the flag; it never goes back to
                // true.
                firstResume = false
            }

            /**
             * avatar image url
             */
            avatarModel.avatarUrlLive.observe(this) { url ->
                ImageLoader.loadUrlWithDefaults(binding.iconLeft.context, binding.iconLeft, url)
            }
            /**
             * avatar icon
             */
            avatarModel.avatarIconLive.observe(this) {
                // The value 0 hides the right icon; any other value is used as a drawable resource
                // id.
                bindingLazy.value?.let { binding ->
                    when (it) {
                        0 -> {
                            binding.iconRight.visibility = View.GONE
                        }
                        else -> {
                            binding.iconRight.visibility = View.VISIBLE
                            binding.iconRight.setImageResource(it)
                        }
                    }
                }
            }
        }
        /**
         * 头像上传成功回调
         */
        bindingLazy.value?.let {
            // Upload results reach AvatarUploadCallback, which updates the left icon with the new
            // image.
            profileModel.successMessage.observe(this, AvatarUploadCallback(this, it.iconLeft))
        }

    }

    /**
     * Built on first access from this class or AvatarUploadCallback; if the fragment has no
     * context then, null is cached and no later dismiss has any effect.
     */
    internal val loadingDialog: Lazy<Dialog?> = lazy {
        context?.showLoadingDialog()
    }
}
