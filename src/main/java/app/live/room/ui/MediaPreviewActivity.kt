/*
 * Full-screen pager for a list of PreviewMediaData items passed in the launch Intent, with call
 * controls driven by another user's loaded info. Launcher packs the list and flags into extras.
 * initData reads them back and creates the ContentViewModel. afterInitConfig builds the pager, the
 * counter and the inset margins, initViews starts the user load, and initListeners turns each
 * userInfoState value into visibility and rate text for the call views. Two EventBus subscribers
 * adjust the action and header icons afterwards, and onPause and onResume bracket a delayed task
 * and a TaggedValue broadcast.
 */
package app.live.room.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.account.ClickListenerWithFlag
import app.activity.ClickUtils
import logging.Logger
import app.activity.SpanImageHelper
import app.avatar2.ContentViewModel
import app.avatar2.LoadUserTask
import app.binding2.BannerPagerBinding
import app.call.model.ConfigSlotB
import app.collections.CollectionUtil
import app.common.isSameUser
import app.common.setText
import app.feed.PreviewPagerAdapter
import app.fragment.PrefsStore
import app.ext.setVisible
import app.guide.ChatTextStyler
import app.home2.PreferenceSyncTask
import app.home2.PreviewClickListener
import app.home2.PreviewPageListener
import extras.IntentStrings.getIntentString
import app.live.features.TaggedValue
import app.offline.GarveFenHelper.Companion.isInterviewee
import app.bootstrap2.UserStatus2
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import app.ui5.EdgeToEdgeUtils
import app.ui6.ViewUtils
import app.user.UserRepository
import app.util.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import eventbus.EventBus
import eventbus.Subscribable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

// Shifts each printable ASCII character back by 37 within the 94-character range starting at '!'.
private fun decodeChars(encoded: String): CharArray {
    // The output has exactly the input's length, and characters outside 33..127 are copied through
    // unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the sign of the dividend, so the negative check folds results back
            // into 0..93. For example, code 34 becomes -3, then 91, then 124, while code 40
            // becomes 3, then 36.
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

@Subscribable
class MediaPreviewActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_ZERO = 0
    }

    /**
     * Index of the page to open. It is read from the Intent in afterInitConfig and stays 0 when
     * that extra is absent. The subtitle click handler reads it to pick the current item.
     */
    var position: Int = DEFAULT_ZERO
    private var isPreviewOnly = false
    var isVideo = false
    var mediaList: ArrayList<PreviewMediaData> = arrayListOf()
    private var showCounter = true
    private var allowCall = true
    var sourceId = ""
    /**
     * Assigned in initData. initViews and initListeners both use it, so initData must run before
     * them or the lateinit access throws.
     */
    lateinit var viewModel: ContentViewModel
    private lateinit var adapter: PreviewPagerAdapter
    /**
     * Posted on the main handler 300 ms after each resume and removed on each pause.
     */
    private val hideControlsTask = PreferenceSyncTask(0)
    override fun applyBackground() {}

    override fun createContentView(): View {
        return getBinding().root
    }

    /**
     * Inflated once on first access and then reused by getBinding. LazyThreadSafetyMode.NONE
     * leaves that first access unguarded against concurrent callers.
     */
    private val bindingHolder: BannerPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        BannerPagerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
            ContentViewModel::class.java
        )
        // The list arrives as a Serializable extra, and only an ArrayList is accepted. Its
        // elements are cast unchecked, so a sender must put PreviewMediaData items or a later read
        // fails with ClassCastException.
        val mediaListExtra = intent.getSerializableExtra(ReviewConfig.decode("gsrxirxcpmwx"))
        isPreviewOnly =
            intent.getBooleanExtra(ReviewConfig.decode("mwcytpseh"), false)
        if (mediaListExtra != null && mediaListExtra is ArrayList<*>) {
            // 使用 Kotlin 的 @Suppress 注解忽略类型检查
            @Suppress("UNCHECKED_CAST")
            mediaList = mediaListExtra as ArrayList<PreviewMediaData>
        }
        // With no media, the remaining extras are never read, so showCounter, isVideo, allowCall
        // and sourceId keep their field defaults.
        if (mediaList.isEmpty()) {
            return
        }
        showCounter =
            intent.getBooleanExtra(ReviewConfig.decode("mwcwls{cgyvcteki"), true)
        isVideo =
            intent.getBooleanExtra(ReviewConfig.decode("oi}cywicjviicgevh"), false)
        allowCall =
            intent.getBooleanExtra(ReviewConfig.decode("oi}clewcvipexmsr"), true)
        sourceId =
            intent.getStringExtra(ReviewConfig.decode("oi}cjvsq")) ?: ReviewConfig.decode("")
    }

    /**
     * Returns 0; the screen's view comes from createContentView through the binding.
     */
    override fun getLayoutId(): Int {
        return DEFAULT_ZERO
    }

    override fun afterInitConfig() {
        val binding = getBinding()
        // Built from the list and preview flag that initData parsed.
        adapter = PreviewPagerAdapter(this, mediaList, isPreviewOnly)
        binding.pager.adapter = adapter
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // 获取传递的索引，并处理范围
        position = intent.getIntExtra(String(decodeChars("gsrxirxcmrhi|")), 0)
        // The page is set without animation only when the index fits the list. With 5 items,
        // position 3 opens the fourth page and position 5 is ignored.
        if (adapter.mediaList.size > position) {
            binding.pager.setCurrentItem(position, false)
        }
        // 设置当前页码
        if (!isPreviewOnly && showCounter) {
            binding.countView.visibility = View.VISIBLE
            // The counter is 1-based, so position 0 in a 5-item list shows 1/5.
            binding.countView.text = "${position + 1}/${mediaList.size}"
        } else {
            binding.countView.visibility = View.GONE
        }
        // 监听页面切换
        binding.pager.registerOnPageChangeCallback(PreviewPageListener(this, binding))
        // 根据回调的高度调整视图的上边距
        EdgeToEdgeUtils.observeNavBarHeight(getBinding().bodyIcon) { height ->
            val view = this@MediaPreviewActivity.getBinding().bodyIcon
            val layoutParams = view.layoutParams
                ?: throw NullPointerException(String(decodeChars("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2zmi{2Zmi{Kvsyt2QevkmrPe}syxTeveqw")))
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = height
            view.layoutParams = params
        }
        // Applies the same margin update to countView, so both views follow one reported height.
        EdgeToEdgeUtils.observeNavBarHeight(this@MediaPreviewActivity.getBinding().countView) { height ->
            val view = this@MediaPreviewActivity.getBinding().countView
            val layoutParams = view.layoutParams
                ?: throw NullPointerException(String(decodeChars("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2zmi{2Zmi{Kvsyt2QevkmrPe}syxTeveqw")))
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = height
            view.layoutParams = params
        }
        // subtitleView is shown and wired only when ReviewConfig.checkSecondaryFlag() is true;
        // otherwise it keeps its layout state.
        if (ReviewConfig.checkSecondaryFlag()) {
            ViewUtils.setVisible(getBinding().subtitleView)
            ClickUtils.setThrottledClickListener(getBinding().subtitleView) {
                // Looks up the item at the position field at click time and null-checks the
                // result. Only items whose mediaType is "picture" and whose coverUrl is non-null
                // reach SpanImageHelper.
                val currentData = CollectionUtil.getOrNull(this@MediaPreviewActivity.position, this@MediaPreviewActivity.mediaList)
                if (currentData?.mediaType == "picture") {
                    currentData.coverUrl?.let {
                        SpanImageHelper.requestPermissionAndRun(this@MediaPreviewActivity, it)
                    }
                }
            }
        }
    }

    override fun initViews() {
        val binding = getBinding()
        binding.bodyIcon.setOnClickListener(ClickListenerWithFlag(this, 2))
        // When the user id extra is missing or belongs to the current user, no user load starts
        // and the divider gets no click listener.
        getIntentString(decodeChars("oi}cymh"), intent)
            ?.takeIf { !UserRepository.isSameUser(it) }
            ?.let { userId ->
                viewModel.viewModelScope.launch(block = LoadUserTask(userId, viewModel, null) as suspend CoroutineScope.() -> Unit)
                binding.divider.setOnClickListener(
                    PreviewClickListener(
                        binding.divider,
                        this@MediaPreviewActivity,
                        userId
                    )
                )
            }
    }

    override fun isDarkStatusBarAllowed(): Boolean {
        return false
    }

    /**
     * Shown on back in preview-only mode. Only the trailing lambda, run from the dialog, finishes
     * the activity.
     */
    private fun showExitDialog() {
        Logger.debug(
            ReviewConfig.decode("hu1fego"),
                ReviewConfig.decode("qMwYtpsehA") + this@MediaPreviewActivity.isPreviewOnly)
        AppUtils.showConfirmDialog(this, ChatTextStyler.getStringById(R.string.nfa), 
        "", "", null, null) { this@MediaPreviewActivity.finish() }


    }

    override fun initListeners() {
        // Runs for each userInfoState value while this activity is at least started, recomputing
        // which call views are visible.
        viewModel.userInfoState.observe(this) { otherInfo ->
            val binding = this@MediaPreviewActivity.getBinding()
            val userOnlineStatus = otherInfo.userOnlineStatus

            // 判断是否可以拨打
            var canCall = true
            // With allowCall false, calling is blocked for an interviewee, or when the other party
            // is flagged isUser or isPartyAnchor. Null flags count as false.
            if (!allowCall && (isInterviewee() ||
                        (otherInfo.isUser ==true || otherInfo.isPartyAnchor==true))) {
                canCall = false
            }

            val manualConfig = app.util4.AppUtils.anchorConfig
            val outbound = manualConfig?.outboundCallConfig
            // && binds tighter than ||, so calling is blocked either when an interviewee has a
            // non-null outbound config with enableOutboundCall set, or whenever
            // checkTertiaryFlag() is true.
            if (isInterviewee() && manualConfig != null && outbound!=null &&  outbound.enableOutboundCall ||ReviewConfig.checkTertiaryFlag() ){
                canCall = false
            }

            // These three views follow canCall directly. The divider also carries the click
            // listener from initViews when one was set.
            binding.descriptionView.setVisible(canCall)
            binding.bannerView.setVisible(canCall)
            binding.divider.setVisible(canCall)
            val headerIcon = binding.headerIcon
            val actionIcon = binding.actionIcon
            val titleView = binding.titleView
            if (canCall) {

                // For an interviewee, the title, action and header icons keep whatever state they
                // already had.
                if(!isInterviewee()){
                    titleView.setVisible(!isVideo)
                    actionIcon.setVisible(isVideo)


                    // 根据抽成信息判断是否显示头部图标
                    val shouldShowHeader = !isVideo && otherInfo.callRebateMinute > 0
                    // The header shows only for pictures with a positive rebate. For example,
                    // callRebateMinute 3 on a picture shows it, while 0, or any video, hides it.
                    headerIcon.setVisible(shouldShowHeader)

                    // 处理 Rate 费率显示
                    val isStealth = PrefsStore.getBooleanOrDefault(
                        String(decodeChars("jmvwxcvizmi{cwmrgic7c4c5")),
                        true
                    )
                    // The preference defaults to true, so unless it was stored as false, the title
                    // shows a fixed string instead of getValidRate(). Either value fills the
                    // R.string.s4e format.
                    val rateText = if (isStealth) {
                        String(decodeChars("4"))
                    } else {
                        otherInfo.getValidRate().toString() ?: ""
                    }
                    titleView.text = getString(R.string.s4e, rateText)
                }
            } else {
                // All three call views hide whenever calling is blocked.
                titleView.setVisible(false)
                actionIcon.setVisible(false)
                headerIcon.setVisible(false)
                setText(CharArray(0), titleView)
            }
            // Picks a drawable, not a color: dq9 for UserStatus2.Offline and duw for any other
            // value.
            val color = if (userOnlineStatus == UserStatus2.Offline) R.drawable.dq9 else R.drawable.duw
            binding.divider.setBackgroundResource(color)
        }
    }

    override fun onBackPressed() {
        // Preview-only screens confirm before closing; all others use the default back behaviour.
        if (this@MediaPreviewActivity.isPreviewOnly) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so views are touched directly. Any
     * ConfigSlotB event hides the action icon, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: ConfigSlotB) {
        getBinding().actionIcon.setVisible(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(event: CallOffRefreshCmd) {
        val binding = getBinding()

        // 判断 actionIcon 是否可见（如果可见，则不更新头部图标）
        if (binding.actionIcon.visibility != View.VISIBLE) {
            // 更新 ViewModel 中的抽成信息
            val currentOtherInfo = viewModel.userInfoState.value
            // Writes into the held value in place without setValue, so the userInfoState observer
            // is not re-run, but it sees the new rebate on its next run. A null value skips the
            // write while the header below still updates.
            currentOtherInfo?.callRebateMinute = event.rebateMinute

            // 根据新的抽成信息判断是否显示头部图标
            val shouldShowHeader = event.rebateMinute > 0
            // For example, rebateMinute 2 shows the header and 0 hides it.
            getBinding().headerIcon.setVisible(shouldShowHeader)
        }
    }

    private fun getBinding(): BannerPagerBinding {
        return bindingHolder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate and keeps the screen on while this window is
        // visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()

        // Cancels a pending hideControlsTask so it cannot run while paused; onResume posts it
        // again.
        this@MediaPreviewActivity.mainHandler.removeCallbacks(this.hideControlsTask)
        // Paired with onResume: subscribers get the same TaggedValue id, with false here and true
        // there.
        EventBus.postEvent(TaggedValue(4153, false))
    }

    override fun onResume() {
        super.onResume()
        EventBus.postEvent(TaggedValue(4153, true))
        // Runs hideControlsTask once, 300 ms after each resume.
        this@MediaPreviewActivity.mainHandler.postDelayed(this@MediaPreviewActivity.hideControlsTask, 300L)
    }



    /**
     * The list and flag extras use the same ReviewConfig-decoded literals that initData reads.
     * Position uses the same decodeChars literal as afterInitConfig.
     */
    object Launcher {

        fun start(
            context: Context,
            position: Int? = null,
            mediaList: ArrayList<PreviewMediaData> = arrayListOf(),
            isPreviewOnly: Boolean = false,
            showCounter: Boolean = true,
            userId: String? = null,
            isVideo: Boolean? = false,
            allowCall: Boolean = true,
            sourceId: String? = null
        ) {
            val intent = Intent(context, MediaPreviewActivity::class.java)

            // 仅在 position 非空时放入
            position?.let { intent.putExtra(String(decodeChars("gsrxirxcmrhi|")), it) }

            intent.putExtra(ReviewConfig.decode("gsrxirxcpmwx"), mediaList)
            intent.putExtra(ReviewConfig.decode("mwcytpseh"), isPreviewOnly)
            intent.putExtra(ReviewConfig.decode("mwcwls{cgyvcteki"), showCounter)
            intent.putExtra(ReviewConfig.decode("oi}cymh"), userId)
            intent.putExtra(ReviewConfig.decode("oi}cywicjviicgevh"), isVideo)
            intent.putExtra(ReviewConfig.decode("oi}clewcvipexmsr"), allowCall)
            intent.putExtra(ReviewConfig.decode("oi}cjvsq"), sourceId)

            context.startActivity(intent)
        }

    }
}
