/*
 * Bottom sheet dialog that shows a room in two pages, configured by the arguments that Launcher
 * packs. Once the view is ready it requests the room's profile card by id. RoomDataObserver
 * receives the result, stores roomInfo, restyles the two action buttons from followStatus, and
 * then builds the tab titles, pager adapter and tab mediator in that order. Main-thread event bus
 * messages later change followStatus and restyle the buttons again. decodeKey turns encoded
 * argument keys and text pieces into the strings the code actually uses.
 */
package app.room.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activity.AppResources
import common.setThrottledClickListener
import app.utils.StringUtils
import app.databinding2.TabLayoutBaseBinding
import eventbus.AppEventBus as EventDispatcher
import app.feed3.DetailFragment
import app.feed3.FeedFragment
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.live.api.LiveApi
import app.live.features.TaggedValue
import app.live.model2.RoomInfo2
import app.net5.GsonFactory
import app.strings.ReviewConfig
import app.text.span2.DrawableImageSpan
import app.ui.handlers.SettingsViewModel
import app.ui5.BaseBottomDialog
import app.ui6.DialogHelper
import app.ext.setGone
import app.ext.setVisible
import app.utils.Coroutines
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import eventbus.Subscribable
import app.util.AppUtils.wrapFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class RoomTabFragment : BaseBottomDialog() {
    /**
     * Lazy, so it reads arguments only on first use, after Launcher has set them; it falls back to
     * an empty string when the key or the whole bundle is missing.
     */
    private val roomIdProvider = lazy {
        this.arguments?.getString(decodeKey("oi}cpmzicmh")) ?: ""
    }

    /**
     * Page index to open first; DEFAULT_TAB is used when the key or the bundle is absent.
     */
    private val initialTabProvider = lazy {
        this.arguments?.getInt(decodeKey("oi}ctswmxmsr"), DEFAULT_TAB) ?: DEFAULT_TAB
    }

    /**
     * Compact mode hides both action buttons and drops the pager padding in setupView, makes
     * RoomDataObserver skip refreshButtons, and is forwarded to the detail page.
     */
    val isCompact = lazy {
        this.arguments?.getBoolean(decodeKey("oi}cmwcs{riv")) ?: false
    }

    val roomModeProvider = lazy {
        // The fallback is -1 both when the key is missing and when there are no arguments.
        this.arguments?.getInt(decodeKey("oi}cvssqcx}ti"), -1) ?: -1
    }

    val modeTypeProvider = lazy {
        // Bundle.getInt without a default returns 0 for a missing key, so MODE_NONE.value is only
        // used when there are no arguments at all.
        this.arguments?.getInt(decodeKey("oi}cqshicx}ti")) ?: RoomModeType.MODE_NONE.value
    }

    val roomId: String
        get() = roomIdProvider.value

    /**
     * Assigned in getBinding, so it must run before onViewReady observes loadState.
     */
    lateinit var viewModel: SettingsViewModel
    private lateinit var binding: TabLayoutBaseBinding
    /**
     * Filled by RoomDataObserver and mutated by onRoomEvent; its followStatus selects the button
     * styling in refreshButtons.
     */
    var roomInfo: RoomInfo2? = null
    var isLoaded = true
    /**
     * Read from arguments only when roomId is non-empty; otherwise it stays false.
     */
    var isGuest = false
    var memberCount: Int = 0
    /**
     * Created by updateTabTitles; calling setupPager first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabTitles: ArrayList<String>

    /**
     * Fixed height of 480dp, converted to pixels for the current density.
     */
    override fun getWindowHeight() = AppUtils.dipToPxFloat(480).toInt()

    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0f

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Creates the view model before the binding, inflates the layout and binds this fragment as
     * the layout's viewModel variable.
     */
    override fun getBinding(): ViewDataBinding? {
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        binding = TabLayoutBaseBinding.inflate(layoutInflater)
        binding.setViewModel(this)
        return binding
    }

    /**
     * With an empty roomId no request is made, so the titles, pager and tab layout are never built
     * and the sheet stays without pages.
     */
    override fun onViewReady() {
        viewModel.loadState.observe(this, IndexChangedAction(this))
        if (!StringUtils.isEmpty(roomId)) {
            isGuest = this.arguments?.getBoolean(decodeKey("mwcwiqmcstircywiv")) ?: false
            val flowResource = GsonFactory.getInstance(LiveApi::class.java, true, true).getLiveProfileCard(roomId).wrapFlow()
            // The request runs in the view model's scope on the default dispatcher; its results
            // reach the fragment through the observed LiveData below.
            flowResource.collectInScope(viewModel.viewModelScope, Coroutines.CoroutineDispatchers.DEFAULT)
            flowResource.dataEvent.observe(this, RoomDataObserver(this))
            flowResource.errorEvent.observe(this, ResetStateAction(this))
            DialogHelper.dismissCallback(flowResource)
        }
    }

    /**
     * Dismisses the dialog if it is still showing while the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * Each call installs a new adapter built from the current titles. An offscreen limit of 2
     * keeps both pages alive, and passing false jumps to the initial page without animation;
     * ViewPager2 clamps an index outside 0 to itemCount - 1.
     */
    fun setupPager() {
        val adapter = TabPagerAdapter(this, tabTitles, this.roomId, this.isCompact.value)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 2
        binding.pager.setCurrentItem(this.initialTabProvider.value, false)
    }

    fun attachTabLayout() {
        // attach requires the pager adapter to be set already, so this must follow setupPager.
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager, true, true, com.google.firebase.remoteconfig.bD(this, 4))
        tabLayoutMediator.attach()
    }


    /**
     * Event values are cast unchecked, so a payload of another type throws ClassCastException.
     * When roomInfo is still null the assignment is skipped, and refreshButtons then matches no
     * branch and changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: TaggedValue) {
        when (event.tag) {
            4165 -> {
                val isFollowed = event.value as Boolean
                // True maps to status 1 and false to status 0, the two values refreshButtons
                // styles as followed and not followed.
                roomInfo?.followStatus = if (isFollowed) 1 else 0
                refreshButtons()
            }
            4169 -> {
                val status = event.value as Int
                // Only status 2 is applied; any other value from this event is ignored.
                if (status == 2) {
                    roomInfo?.followStatus = status
                    refreshButtons()
                }
            }
        }
    }

    override fun initViews() {
        binding.subtitleView.setThrottledClickListener(MicTipDismissAction)
        binding.titleView.setThrottledClickListener(BottomSheetActionsAction(this))
        binding.tabLayout.addOnTabSelectedListener(TabColorListener())
    }

    /**
     * In compact mode both action buttons disappear and the pager loses its padding to fill the
     * space.
     */
    override fun setupView() {
        if (isCompact.value) {
            binding.subtitleView.setGone()
            binding.titleView.setGone()
            binding.pager.setPadding(0, 0, 0, 0)
        }
    }


    /**
     * Status 2 hides subtitleView and leaves its styling untouched. Status 1 and 0 show both views
     * and differ only in the subtitleView style. A null roomInfo, a null status or any other value
     * leaves the views as they are.
     */
    fun refreshButtons() {
        when (roomInfo?.followStatus) {
            2 -> {
                binding.subtitleView.setGone()
                binding.titleView.setVisible()
                updateRejectButton(true)
            }
            1 -> {
                binding.subtitleView.setVisible()
                binding.titleView.setVisible()
                updateAcceptButton(true)
                updateRejectButton(false)
            }
            0 -> {
                binding.subtitleView.setVisible()
                binding.titleView.setVisible()
                updateAcceptButton(false)
                updateRejectButton(false)
            }
        }
    }

    /**
     * Switches subtitleView between its followed style (true) and its default style (false) by
     * setting background, text and text color together.
     */
    private fun updateAcceptButton(isFollowed: Boolean) {
        if (isFollowed) {
            binding.subtitleView.setBackgroundResource(com.syradex.lite.vibe.app.R.drawable.dkt)
            binding.subtitleView.text = AppResources.getStringById(com.syradex.lite.vibe.app.R.string.nd8)
            binding.subtitleView.setTextColor(AppResources.getDimensionById(com.syradex.lite.vibe.app.R.color.cqx))
        } else {
            binding.subtitleView.setBackgroundResource(com.syradex.lite.vibe.app.R.drawable.dqq)
            binding.subtitleView.text = AppResources.getStringById(com.syradex.lite.vibe.app.R.string.nda)
            binding.subtitleView.setTextColor(AppResources.getDimensionById(com.syradex.lite.vibe.app.R.color.cs0))
        }
    }

    /**
     * Styles titleView. True applies the accepted style. False applies the default style, whose
     * text may carry a member fee.
     */
    private fun updateRejectButton(isAccepted: Boolean) {
        if (isAccepted) {
            binding.titleView.setBackgroundResource(com.syradex.lite.vibe.app.R.drawable.dkt)
            binding.titleView.text = AppResources.getStringById(com.syradex.lite.vibe.app.R.string.s5e)
            binding.titleView.setTextColor(AppResources.getDimensionById(com.syradex.lite.vibe.app.R.color.cqx))
        } else {
            binding.titleView.setBackgroundResource(com.syradex.lite.vibe.app.R.drawable.dx5)
            // A missing roomInfo or profile counts as fee 0, which takes the plain-text branch.
            val memberFee = roomInfo?.profile?.memberFee ?: 0
            val substrContent = AppResources.getStringById(com.syradex.lite.vibe.app.R.string.s59)
            if (memberFee > 0) {
                val spannable = SpannableStringBuilder()
                spannable.append(substrContent)
                spannable.append(decodeKey(", "))
                // The drawable is scaled to 90% of its intrinsic size, so a 40 by 40 image gets
                // bounds of 36 by 36.
                val myDrawable = AppResources.getDrawableById(com.syradex.lite.vibe.app.R.drawable.h3e)
                myDrawable?.let {
                    it.setBounds(0, 0, (myDrawable.intrinsicWidth * 0.9f).toInt(), (myDrawable.intrinsicHeight * 0.9f).toInt())
                    val imageSpan = DrawableImageSpan(myDrawable)
                    // The image span covers the last character just appended from the separator,
                    // so the icon replaces that character. The fee and the suffix follow, for
                    // example fee 30 gives base text, icon, "30" and then the suffix. If the
                    // drawable is null, only the base text and separator remain.
                    spannable.setSpan(imageSpan, spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.append(memberFee.toString())
                    spannable.append(decodeKey("-"))
                }
                binding.titleView.text = spannable
            } else {
                binding.titleView.text = substrContent
            }
            binding.titleView.setTextColor(AppResources.getDimensionById(com.syradex.lite.vibe.app.R.color.gqn))
        }
    }

    /**
     * Rebuilds the list on each call with exactly two titles, a fixed one and one formatted with
     * the member count, so the pager always gets two pages.
     */
    fun updateTabTitles(memberCount: Int) {
        this.memberCount = memberCount
        tabTitles = ArrayList()
        tabTitles.add(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ndv))
        tabTitles.add(AppResources.getFormattedString(com.syradex.lite.vibe.app.R.string.sht, memberCount))
    }

    /**
     * The page count comes from the titles list. Position DEFAULT_TAB gets a DetailFragment with
     * the room id and compact flag, and every other position gets a FeedFragment with only the
     * room id.
     */
    class TabPagerAdapter(
        fragment: Fragment,
        private val titles: MutableList<String>,
        private val roomId: String?,
        private val isCompact: Boolean
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = titles.size

        override fun createFragment(position: Int): Fragment {
            return if (position == DEFAULT_TAB) {
                DetailFragment().apply {
                    arguments = Bundle().apply {
                        putString(ReviewConfig.decodeString("oi}cpmzicmh"), roomId)
                        putBoolean(ReviewConfig.decodeString("oi}cmwcs{riv"), isCompact)
                    }
                }
            } else {
                FeedFragment().apply {
                    arguments = Bundle().apply {
                        putString(decodeKey("pmzicmh"), roomId)
                    }
                }
            }
        }
    }

    /**
     * Shows the sheet for an activity, reusing an existing instance found by tag.
     */
    object Launcher {
        fun show(
            activity: FragmentActivity,
            roomId: String,
            tabPosition: Int,
            isCompact: Boolean,
            isGuest: Boolean,
            roomMode: Int,
            modeType: Int,
        ) {
            if (DeviceUtils.isActivityDestroyed(activity)) return

            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // An existing instance is only shown again, so the new roomId, tab and flags passed in
            // are ignored for it.
            val prev = fragmentManager.findFragmentByTag(ReviewConfig.decodeString("VssqTvsjmpiMrjsHmepsk"))
            if (prev != null) {
                transaction.show(prev)
            } else {
                val fragment = RoomTabFragment().apply {
                    // These keys are the same encoded strings that the fragment reads back through
                    // decodeKey.
                    arguments = Bundle().apply {
                        putString(ReviewConfig.decodeString("oi}cpmzicmh"), roomId)
                        putInt(ReviewConfig.decodeString("oi}ctswmxmsr"), tabPosition)
                        putBoolean(ReviewConfig.decodeString("oi}cmwcs{riv"), isCompact)
                        putBoolean(ReviewConfig.decodeString("mwcwiqmcstircywiv"), isGuest)
                        putInt(ReviewConfig.decodeString("oi}cvssqcx}ti"), roomMode)
                        putInt(ReviewConfig.decodeString("oi}cqshicx}ti"), modeType)
                    }
                }
                transaction.add(fragment, ReviewConfig.decodeString("VssqTvsjmpiMrjsHmepsk"))
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity has saved its state, but the transaction can then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Index of the detail page and the default for the initial tab.
         */
        const val DEFAULT_TAB = 0
    }
}

// Reverses the character shift applied to stored keys: printable ASCII codes move back by 37 within a 94-character range.
internal fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are shifted, and every other character is copied unchanged, so the
        // output length always equals the input length.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend. For code 33, subtracting 37 gives -4, -4
            // % 94 is still -4, adding 94 gives 90, and the result is 123. Code 40 gives 3 and
            // then 36.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
