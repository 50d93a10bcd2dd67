package app.live.room.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.AnalyticsTracker
import app.binding2.MainScreenBinding2
import app.block.ContentListLoader
import app.block.UserInfoRepository
import app.di.FlagHelpers
import app.diag.MomentSource
import app.guide.FloatVideoController
import app.home2.ActionDispatcher
import app.home2.ClickListener
import app.home2.CloseAction
import app.home2.EmptyFragmentFactory
import app.home2.GiftAction
import app.home2.PageSelectionTracker
import app.home2.PreviewFragmentProvider
import app.home2.ResetAction
import app.home2.ShareAction
import app.home2.UserInfoLoadJob
import app.callbacks4.UiActionRunnable
import app.image3.ImageLoader
import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import app.tasks2.CallbackAdapter
import app.ui5.BaseActivity
import app.user.UserRepository
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.launch

/**
 * A user's page (the obfuscated build keeps it under this name): the target user's banner of
 * photos and videos, the information and moments tabs, the call icons and the menu. The intent
 * carries the target's uid and the entry source that picks the first tab.
 */
class LiveRoomActivity : BaseActivity() {

    companion object {
        /** The tab shown when the entry source picks none. */
        const val initialTab = 0

        /** The back button leaves the page. */
        @JvmStatic
        fun onCloseClick(activity: LiveRoomActivity) {
            activity.finish()
        }

        /** The retry button loads the target user again. */
        @JvmStatic
        fun onResetClick(activity: LiveRoomActivity) {
            activity.loadTargetUser()
        }
    }

    @JvmField
    var targetUid: String = ""

    /** The target user's info, once loaded. */
    @JvmField
    var userInfo: UserInfo? = null

    /** The signed-in user's properties; UserInfoLoadJob refreshes its call flag. */
    @JvmField
    var userProperties: UserProperties? = null

    @JvmField
    var entrySource: MomentSource? = null

    /** The tabs' title ids, in pager order. */
    @JvmField
    val tabIds: MutableList<Int> = arrayListOf(R.string.nno, R.string.stf)

    /** Set once the floating live window was closed: the live call no longer shows. */
    @JvmField
    var liveCallBlocked = false

    lateinit var binding: MainScreenBinding2

    /** The signed-in user, read on first use. */
    val sharedStateLazy: Lazy<UserInfo?> = lazy { UserRepository.getUserInfo2() }

    /** The floating live window of the target's live; its timers report through ActionHandler. */
    val liveController: FloatVideoController by lazy {
        FloatVideoController(this, ReviewConfig.decodeString("tvsjmpi"), ActionHandler(this))
    }

    val bannerAdapter = ContentBannerAdapter(ArrayList())


    override fun getLayoutId(): Int = R.layout.activity_user_profile

    override fun createContentView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_user_profile, null, false)
        binding.setViewState(this)
        return binding.root
    }

    override fun initData() {
        targetUid = intent.getStringExtra(ReviewConfig.decodeString("xevkixcymh")) ?: ""
        entrySource = intent.getSerializableExtra(ReviewConfig.decodeString("jvsq")) as? MomentSource
        userProperties = sharedStateLazy.value
    }

    override fun initViews() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabIds.size

            // The information tab is the profile; the moments tab is the moments module's screen.
            override fun createFragment(position: Int): Fragment =
                (if (tabIds[position] == R.string.stf) PreviewFragmentProvider(this@LiveRoomActivity)() else EmptyFragmentFactory()) as Fragment
        }
        TabLayoutMediator(binding.tabs, binding.viewPager, ActionDispatcher(this, 0)).attach()
        binding.viewPager.registerOnPageChangeCallback(PageSelectionTracker(this))
        binding.viewPager.setCurrentItem(initialTab, false)
        binding.tabs.post(UiActionRunnable(this, 2))
        binding.bannerView.setAdapter(bannerAdapter)
        binding.bannerView.setOnBannerListener(CallbackAdapter(this, 0))
        setCallIcons(false)
    }

    override fun initListeners() {
        binding.moreIcon.setOnClickListener(ClickListener(binding.moreIcon, this))
        val close = CloseAction(this)
        binding.backIcon.setOnClickListener { close(it) }
        val gift = GiftAction(this)
        binding.giftSvga.setOnClickListener { gift(it) }
        val share = ShareAction(this)
        binding.shareIcon.setOnClickListener { share(it) }
        val reset = ResetAction(this)
        binding.hintText.setOnClickListener { reset(it) }
        loadTargetUser()
        lifecycleScope.launch(block = UserInfoLoadJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Loads the target's info and contents; a failure shows the retry hint. */
    fun loadTargetUser() {
        binding.hintText.visibility = View.GONE
        lifecycleScope.launch {
            val info = UserInfoRepository.syncUser(targetUid, ReviewConfig.decodeString("tvsjmpi"))
            if (info == null) {
                binding.hintText.visibility = View.VISIBLE
                return@launch
            }
            userInfo = info
            binding.nameText.text = info.getNickNameForShow()
            binding.bannerView.setDatas(ContentListLoader.fetchContentList(targetUid, false) ?: emptyList<ContentData>())
            refreshLiveState()
        }
    }

    /** Shows the call icons of the bottom bar; never on one's own page. */
    fun setCallIcons(show: Boolean) {
        val visible = show && userInfo != null && !BoolFormatter.isSameUser(UserRepository, targetUid)
        binding.bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the living mark while the target is live and its live call is not blocked. */
    fun refreshLiveState() {
        val living = userInfo?.isLivingStatus() == true && !liveCallBlocked
        binding.svgaImage.visibility = if (living) View.VISIBLE else View.GONE
        setCallIcons(true)
    }

    /** Reports an event of this page about the target user. */
    fun trackEvent(eventName: String) {
        val tracker = AnalyticsTracker(eventName)
        tracker.putParam(ReviewConfig.decodeString("xevkixcymh"), targetUid)
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
    }

    /** The banner of the target's photos and videos: each page shows the content's cover. */
    class ContentBannerAdapter(items: MutableList<ContentData>) :
        BannerAdapter<ContentData, ContentBannerAdapter.Holder>(items) {

        /** The contents shown, in banner order. */
        val items: List<ContentData>
            get() = mDatas

        class Holder(val image: ImageView) : androidx.recyclerview.widget.RecyclerView.ViewHolder(image)

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return Holder(image)
        }

        override fun onBindView(holder: Holder, data: ContentData, position: Int, size: Int) {
            // A content without an attachment shows no cover.
            val cover = runCatching { data.toPreviewMediaData().coverUrl }.getOrNull() ?: return
            ImageLoader.loadUri(holder.image.context, holder.image, Uri.parse(cover))
        }
    }
}
