package app.profile.avatar

import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.luck.picture.lib.entity.LocalMedia
import analytics.AnalyticsTracker
import app.activity.ActivityTracker2
import app.activity.DensityUtils
import app.activity.ToastUtils
import app.avatar2.EmptyWorkCoroutine
import app.avatar2.MediaUploadViewModel
import app.avatar2.PublishViewModel
import app.binding2.ItemDetailBinding2
import picker.PictureListener
import app.dialog7.PictureSelectorFactory as PictureSelector
import analytics.AnalyticsTracker as AnalyticsEvent
import app.guide.ChatTextStyler
import app.home.HomeActivity
import app.imageoptions.RequestOptions
import app.imagetransform.CenterCrop2
import app.imagetransform.RoundedCorners2
import app.listener.MediaSelectCallback
import app.listener.UploadClickListener
import app.strings.StringTable
import app.titlebar.TitleBarViews
import app.ui5.BaseActivity
import app.ui5.FullBleedDialog
import app.user.UserRepository
import app.utils.CommonUtils
import kotlinx.coroutines.launch

// Restores a string kept in a shifted printable-ASCII form.
private fun decodeShifted(encoded: String): String {
    // Each char whose code lies in 33..127 has 37 subtracted, is wrapped into 0..93 with a
    // remainder by 94, then is moved back up by 33; any other char is copied unchanged. For
    // example, code 33 becomes -4, stays -4 after the remainder, becomes 90 after the correction
    // and ends as 123.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes below 37 leave a negative
            // remainder that must be lifted into 0..93 here.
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
 * Lets the user take or pick an image, shows it with rounded corners, and sends the user to
 * HomeActivity once the media view model reports an uploaded URL and, for non-"M" users, the
 * publish step has answered.
 */
class AvatarEditActivity: BaseActivity(), View.OnClickListener {
    /**
     * Built lazily without locking because it is only touched on the main thread;
     * createContentView hands back its root, which is why getLayoutId returns 0.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemDetailBinding2.inflate(layoutInflater)
    }

    override fun createContentView(): View? {
        return binding.root
    }
    override fun getLayoutId(): Int = 0

    /**
     * Both view models stay null until initData runs, and initListeners dereferences them with !!,
     * so initData must come before initListeners.
     */
    private var avatarViewModel: MediaUploadViewModel? = null
    private var loadingDialog: FullBleedDialog? = null
    private var userViewModel: PublishViewModel?=null

    /**
     * True when no user info is stored as well as when isMale is false; it is computed once, so a
     * later change to the stored user is not seen.
     */
    private val isNotMale: Boolean by lazy {
        UserRepository.getUserInfo2()?.isMale != true
    }
    override fun initData() {
        // The loading dialog is only dismissed by the error observers and by navigateToHome.
        loadingDialog = CommonUtils.showLoadingDialog(this, false, 62)
        avatarViewModel = ViewModelProvider(this)[MediaUploadViewModel::class.java]
        userViewModel = ViewModelProvider(this)[PublishViewModel::class.java]
    }
    override fun afterInitConfig() {
        // Male users get the toolbar subtitle text with the icon hidden; everyone else gets the
        // subtitle hidden instead.
        if (!isNotMale) {
            toolbarViews.subtitleView?.setText(R.string.n_6)
            toolbarViews.icon?.visibility = View.GONE
        } else {
            toolbarViews.subtitleView?.visibility = View.GONE
        }
        // Applies the styler first and then overwrites the title text with the age, while the
        // nickname goes to countView.
        UserRepository.getUserInfo2()?.let { u ->
            ChatTextStyler.applyUserInfoStyle(binding.titleView, u)
            binding.titleView.text = u.age.toString()
            binding.countView.text = u.nickName
        }
        AnalyticsTracker.track(AnalyticsEvent(decodeShifted("mrjscezexevcwls{")), false, 3)
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    private val toolbarViews by TitleBarViews.lazyOf {
        binding.divider
    }


    override fun initViews() {
        toolbarViews.icon?.setOnClickListener(this)
        toolbarViews.subtitleView?.setOnClickListener(this)
        binding.avatarView.setOnClickListener(this)
        binding.subtitleView.setOnClickListener(UploadClickListener(binding.subtitleView, this))
    }

    override fun initListeners() {
        // Every emission is tracked with the URL as a parameter, even a null one; a non-null URL
        // sends "M" users home at once, while others start a publish with type 1, whose result
        // arrives through userViewModel.liveData.
        avatarViewModel!!.urlLiveData.observe(this, Observer { url->
            val event = AnalyticsEvent(StringTable.decode("ytpsehcezexev"))
            event.addParam(StringTable.decode("ezexevcyvp"), url)
            AnalyticsTracker.track(event, false, 3)
            if (url != null) {
                if (UserRepository.getUserInfo2()?.gender == "M") {
                    navigateToHome()
                }else{
                    userViewModel!!.viewModelScope.launch(block = EmptyWorkCoroutine(2, null))
                    userViewModel!!.publishImage(type = 1)
                }
            }
        })
        // The content of the publish result is not read; any emission leads home.
        userViewModel!!.liveData.observe(this, Observer { data ->
            navigateToHome()
        })
        // Errors from either view model end the loading state and show the message as a toast.
        userViewModel!!.errorMessage.observe(this, Observer { error ->
            loadingDialog?.dismiss()
            ToastUtils.showShortToast(error)
        })
        avatarViewModel!!.liveData.observe(this, Observer { data ->
            loadingDialog?.dismiss()
            ToastUtils.showShortToast(data)
        })
    }

    private val pictureSelector: PictureSelector by lazy {
        PictureSelector.create(this)
    }
    /**
     * Center-crops first and then rounds the corners by 9dp, converted to pixels for this screen.
     */
    private val requestOptions: RequestOptions by lazy {
        RequestOptions()
            .transform(CenterCrop2(), RoundedCorners2(DensityUtils.dp2px(this, 9f)))
    }
    /**
     * The camera is opened first with compression at quality 30; choosing the album from inside it
     * starts a gallery pick with crop at 83:110, whose result goes to MediaSelectCallback rather
     * than to onResult below.
     */
    fun openAvatarPicker() {
        AnalyticsTracker.track(AnalyticsEvent(decodeShifted("mrjscezexevcgpmgo")), false, 3)
        val model = pictureSelector.openCamera(1)
        model.applyDefaults()
        val config = model.config
        config.isCompress = true
        config.isUseCustomCamera = true
        config.compressQuality = 30
        config.buttonFeatures = 257
        model.forResult(object : PictureListener {
                override fun onPickFromAlbum() {
                    val albumModel = PictureSelector.create(this@AvatarEditActivity).openGallery(1)
                    albumModel.applyDefaults()
                    val albumConfig = albumModel.config
                    albumConfig.selectionMode = 1
                    albumConfig.isCompress = true
                    albumConfig.compressQuality = 30
                    albumConfig.isGif = false
                    albumModel.withAspectRatio(83, 110)
                    albumModel.setCropOption(true)
                    albumConfig.enableCrop = true
                    albumModel.forResult(MediaSelectCallback(this@AvatarEditActivity))
                }

                override fun onResult(data: List<LocalMedia?>?) {
                    // The selection is applied first, and only then is the first item's string
                    // form tracked.
                    onMediaSelected(this@AvatarEditActivity, data!!)
                    val event = AnalyticsEvent(StringTable.decode("mrjscezexevcgeqivectmg"))
                    event.addParam(StringTable.decode("mrjscezexevcpsgep"), data[0]?.toString() ?: StringTable.decode(""))
                    AnalyticsTracker.track(event, false, 3)
                }

                override fun onCancel() {}
            })
    }
    var selectedMedia: LocalMedia? = null
    companion object {
        /**
         * Kept in the companion so outside callbacks can apply a selection to a given activity; an
         * empty list or a destroyed activity makes it do nothing, otherwise the first item is
         * stored, the upload button updated and the media path loaded into avatarView with the
         * rounded options.
         */
        fun onMediaSelected(context: AvatarEditActivity, data: List<LocalMedia?>) {
            if (data.isNotEmpty() && !context.isDestroyed) {
                context.selectedMedia = data[0]
                context.updateUploadButton()
                var path = context.avatarViewModel!!.getMediaPath(selectedMedia = data[0]!!)
                Glide.with(context)
                    .load(path)
                    .apply(context.requestOptions)
                    .into(context.binding.avatarView)
            }
        }
    }

    /**
     * Holds the elapsedRealtime of the back press that last showed the exit toast.
     */
    private var lastBackPressTime: Long = 0


    /**
     * In the male branch, two back presses within 2000 ms close every tracked activity: a press at
     * 10000 shows the toast, a press at 11500 differs by 1500 and calls finishAll, while a press
     * at 12500 instead differs by 2500, shows the toast again and resets the time.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isNotMale) {
            onBackPressed()
            return false
        }else{
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
                    // 2秒内双击退出
                    lastBackPressTime = SystemClock.elapsedRealtime()
                    ToastUtils.showShortRes(R.string.sdv)
                } else {
                    ActivityTracker2.finishAll() // 退出应用
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Only switches the button text and background when media is selected and never reverts them;
     * the return value tells whether an image is present.
     */
    fun updateUploadButton(): Boolean {
        val hasImage = selectedMedia != null
        if (hasImage) {
            binding.subtitleView.setText(R.string.s5m)
            binding.subtitleView.setBackground(
                ImageResources.getDrawable(this,R.drawable.hcp)
            )
        }
        return hasImage
    }
    /**
     * NEW_TASK together with CLEAR_TASK removes the current task's activities so HomeActivity
     * becomes its root; the dialog is dismissed first so it does not outlive this screen.
     */
    fun navigateToHome() {
        loadingDialog?.dismiss()
        // 导航到首页
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // Each toolbar action runs before its event is tracked; the avatar view opens the picker.
        when (v?.id) {
            R.id.lex -> {
                onBackPressed()
                AnalyticsTracker.track(AnalyticsEvent(decodeShifted("mrjscezexevcfego")), false, 3)
            }
            R.id.ijt -> {
                navigateToHome()
                AnalyticsTracker.track(AnalyticsEvent(decodeShifted("ytpsehcwomt")), false, 3)
            }
            R.id.ivAvatar -> {
                openAvatarPicker()
            }
        }
    }
}
