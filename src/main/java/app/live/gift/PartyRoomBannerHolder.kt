/*
 * Drives the banner strip of a party live room. bindView looks up five views, wires throttled
 * click handlers that open room fragments, report analytics events or start a follow request, and
 * applies a fixed layout in the owner's own room. refreshButtons picks which of the follow icon
 * and the two Lottie views is shown from owner, interviewee and room-mode state. It runs again
 * after room info arrives, around a follow request and on several bus events. followUser sends the
 * follow or unfollow call, then rewrites the cached room info in viewModel and may open a guide
 * fragment. The view fields are lateinit and set only in bindView, so refreshButtons and the
 * view-touching event handlers need bindView to have run first.
 */
package app.live.gift

import android.os.Bundle
import app.offline.GarveFenHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner as ue
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.netease.nim.base.common.util.NetworkUtil
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.DialogFactory
import app.activity.ToastUtils
import common.setThrottledClickListener
import analytics.AnalyticsTracker
import app.call.model.CallStatus
import app.room.util.AppUtils as BuildVariant
import app.net5.GsonFactory
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import app.live.api.LiveApi
import app.live.features.TaggedValue
import app.live.model.StatusEvent
import app.live.model2.EntranceType
import app.live.room.LiveRoomBase
import app.live.ui3.TabbedSheetFragment
import app.report2.ReportSender
import app.room.ui.ContainerFragment
import app.room.ui.GuideDialogFragment
import app.room.ui.RoomPayDialogFragment
import app.room.ui.RoomPayListFragment
import app.room.ui.RoomTabFragment
import app.room.ui.RoomTaskFragment
import app.strings.StringTable
import app.text.EventSender
import app.di.EventReporter
import app.ui5.FullBleedDialog
import app.ui6.DialogHelper
import app.ui6.ViewUtils
import app.util.AppUtils
import app.utils.CoroutineDispatchers

@Subscribable
class PartyRoomBannerHolder(liveRoomBase: View, lifecycleOwner: ue) :
    LiveRoomBase(liveRoomBase, lifecycleOwner) {

    /**
     * All five view fields are assigned only in bindView. Reading one earlier, for example through
     * refreshButtons from onRoomInfo, throws UninitializedPropertyAccessException.
     */
    lateinit var followIcon: ImageView
    lateinit var badgeLottie: LottieAnimationView
    lateinit var partyLottie: LottieAnimationView
    lateinit var marqueeText: MarqueeTextView
    lateinit var avatarView: ImageView

    override fun bindView(view: View) {
        followIcon = view.findViewById(R.id.ivFollow)
        badgeLottie = view.findViewById(R.id.lux)
        partyLottie = view.findViewById(R.id.lur)
        marqueeText = view.findViewById(R.id.iyi)
        avatarView = view.findViewById(R.id.ll3)
        // Interviewees outside the owner's room get the ContainerFragment panel, and every other
        // user gets openFansPanel. In both cases a click event is reported afterwards.
        avatarView.setThrottledClickListener {
            if (GarveFenHelper.isInterviewee() && !isOwnerRoom()) {
                val activity = host
                val roomId = viewModel.getRoomTitle()
                val sameRoom = isSameRoom()
                // The fragment manager is touched only when DeviceUtils reports the host as not
                // destroyed. Otherwise no panel opens, but the analytics below still fire.
                if (!DeviceUtils.isActivityDestroyed(activity)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    val fragment = supportFragmentManager.findFragmentByTag(
                        StringTable.ReviewConfig.decodeString("VssqTvsjmpiMrjsF}ErglsvHmepsk")
                    )
                    // Show the existing panel or add a new one under its tag.
                    if (fragment != null) {
                        transaction.show(fragment)
                    } else {
                        // A new panel gets the room title and the isSameRoom flag as arguments. A
                        // reused panel keeps the arguments it was first created with.
                        val containerFragment: Fragment = ContainerFragment()
                        val bundle = Bundle()
                        bundle.putString(StringTable.ReviewConfig.decodeString("oi}cpmzicmh"), roomId)
                        bundle.putBoolean(StringTable.ReviewConfig.decodeString("oi}cmwcs{riv"), sameRoom)
                        containerFragment.arguments = bundle
                        transaction.add(
                            containerFragment,
                            StringTable.ReviewConfig.decodeString("VssqTvsjmpiMrjsF}ErglsvHmepsk")
                        )
                    }
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state, at the cost of the change being dropped if that state is
                    // restored.
                    transaction.commitAllowingStateLoss()
                }
            } else {
                openFansPanel()
            }
            // Three parameters are added: a fixed action value, the user id from userIdLiveData
            // (with a decoded fallback when it is null), and roomMode as text.
            val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("tevx}cmrxvshygi"))
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("izirxcegxmsr"),
                StringTable.ReviewConfig.decodeString("gpmgo")
            )
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("s{rivcymh"),
                viewModel.userIdLiveData.value ?: StringTable.ReviewConfig.decodeString("")
            )
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("qshicx}ti"),
                viewModel.roomMode.toString()
            )
            EventReporter.report(tracker, false, 3)
        }
        followIcon.setThrottledClickListener {
            // In the owner's own room this icon shows R.mipmap.mtp, set at bind time, and opens
            // the pay list. Elsewhere it opens the task sheet for the cached liveId.
            if (isOwnerRoom()) {
                val activity = host
                val title = viewModel.roomInfoLiveData.value?.liveId
                    ?: StringTable.ReviewConfig.decodeString("")
                // This guard checks isFinishing and isDestroyed directly instead of using
                // DeviceUtils, so a finishing activity also skips the transaction.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    val fragment = supportFragmentManager.findFragmentByTag(
                        StringTable.ReviewConfig.decodeString("JerwGpyfS{rivXewoHmepsk")
                    )
                    // Show the existing list or add a new one under its tag.
                    if (fragment != null) {
                        transaction.show(fragment)
                    } else {
                        val payListFragment: Fragment = RoomPayListFragment()
                        val bundle = Bundle()
                        // Only the liveId is passed. When roomInfoLiveData has no value, the
                        // decoded fallback string is passed instead.
                        bundle.putString(StringTable.ReviewConfig.decodeString("oi}cpmzicmh"), title)
                        payListFragment.arguments = bundle
                        transaction.add(
                            payListFragment,
                            StringTable.ReviewConfig.decodeString("JerwGpyfS{rivXewoHmepsk")
                        )
                    }
                    transaction.commitAllowingStateLoss()
                }
            } else {
                RoomTaskFragment.Companion.Launcher.show(
                    host,
                    viewModel.roomInfoLiveData.value?.liveId ?: StringTable.ReviewConfig.decodeString("")
                )
            }
        }
        badgeLottie.setThrottledClickListener {
            // This is the same event as the avatar click plus a fourth parameter built from the
            // literal "4". The 4164 bus branch reports the same event with "5" instead.
            val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("tevx}cjspps{cfyxxsr"))
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("izirxcegxmsr"),
                StringTable.ReviewConfig.decodeString("gpmgo")
            )
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("s{rivcymh"),
                viewModel.userIdLiveData.value ?: StringTable.ReviewConfig.decodeString("")
            )
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("jvsq"),
                StringTable.ReviewConfig.decodeString("4")
            )
            tracker.putParam(
                StringTable.ReviewConfig.decodeString("qshicx}ti"),
                viewModel.roomMode.toString()
            )
            EventReporter.report(tracker, false, 3)

            // refreshButtons shows this view only in the branch where isRoomModeOne is false, so
            // from here showConfirmDialog usually calls followUser directly.
            showConfirmDialog()
        }
        partyLottie.setThrottledClickListener {
            // modeLiveData falls back to -1 when it has no value, and the entrance type passed is
            // ClickMemberEntrance.
            RoomPayDialogFragment.RoomPayLauncher.show(
                host,
                viewModel.getRoomTitle(),
                EntranceType.ClickMemberEntrance.value(),
                viewModel.isSwitchOn(),
                viewModel.modeLiveData.value ?: -1,
                viewModel.roomMode
            )
        }
        // Owner layout: only the follow icon is shown, with a fixed image. refreshButtons returns
        // at once for owners, so this layout is not overwritten later.
        if (isOwnerRoom()) {
            followIcon.setImageResource(R.mipmap.mtp)
            ViewUtils.setVisible(followIcon)
            ViewUtils.setGone(badgeLottie)
            ViewUtils.setGone(partyLottie)
        }
    }

    /**
     * Entry point for both the badge click and bus tag 4164. It returns silently when roomParams
     * or its liveId is null. When isRoomModeOne is true, it asks for confirmation in a centered
     * dialog that back or an outside touch can dismiss, and only the confirm button reaches
     * followUser. Otherwise followUser runs at once with the same liveId.
     */
    fun showConfirmDialog() {
        val roomId = this.roomParams?.liveId ?: return
        if (viewModel.isRoomModeOne()) {
            val contentView: View =
                LayoutInflaters.from(host).inflate(R.layout.oj1, null)
            val mDialog: FullBleedDialog =
                DialogFactory.showCenterDialog(host, contentView)
            mDialog.setCanceledOnTouchOutside(true)
            mDialog.setCancelable(true)
            val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = contentView.findViewById<TextView>(R.id.tvConfirm)
            tvCancel.setThrottledClickListener { mDialog.dismiss() }
            tvConfirm.setThrottledClickListener {
                mDialog.dismiss()
                followUser(roomId)
            }
            // The dialog is built before this check but shown only when the host is not destroyed.
            // Otherwise it is never displayed.
            if (!DeviceUtils.isActivityDestroyed(host)) {
                mDialog.show()
            }
        } else {
            followUser(roomId)
        }

    }

    /**
     * Without network it shows a toast and stops. Otherwise it calls refreshButtons and sends
     * unfollowRoom when isRoomModeOne is true, followRoom when it is false. On success it rewrites
     * the cached room info, posts bus events and, in mode one, opens the guide fragment. Errors
     * are observed but ignored, so after a failed request the cached state stays as it was.
     */
    fun followUser(roomId: String) {
        if (!NetworkUtil.isNetAvailable(host)) {
            ToastUtils.showLong(R.string.ss2)
            return
        }
        refreshButtons()

        AppUtils.wrapFlow(
            if (viewModel.isRoomModeOne()) {
                GsonFactory.getInstance(LiveApi::class.java, true, true).unfollowRoom(
                    roomId,
                    StringTable.ReviewConfig.decodeString("jspps{iv")
                )
            } else {
                GsonFactory.getInstance(LiveApi::class.java, true, true).followRoom(
                    roomId,
                    StringTable.ReviewConfig.decodeString("jspps{iv")
                )
            }
        ).apply {
            // Collection is tied to lifecycleOwner and runs on CoroutineDispatchers.DEFAULT. The
            // two observers below are registered with a null owner.
            observeWithLifecycle(lifecycleOwner, CoroutineDispatchers.DEFAULT)
            dataEvent.observe(null) {
                // isRoomModeOne is read again when the response arrives: true gives modeType 0 and
                // false gives 1.
                val mode = if (viewModel.isRoomModeOne()) 0 else 1
                viewModel.roomInfoLiveData.value?.modeType = mode
                if (mode != 2) {
                    (viewModel.roomInfoLiveData.value)?.fansInfo = null
                }
                // The TaggedValue carries tag 4165 and the current isRoomModeOne flag for other
                // subscribers.
                EventBus.postEvent(
                    TaggedValue(4165, viewModel.isRoomModeOne())
                )
                // Buttons are refreshed again after modeType changes, so the visible view follows
                // the new state.
                refreshButtons()

                // After a success in mode one, this opens the guide fragment with title, switch
                // state, owner id, mode value and room mode, then sends a timed report.
                if (viewModel.isRoomModeOne()) {
                    val activity = host
                    val roomTitle = viewModel.getRoomTitle()
                    val switchOn = viewModel.isSwitchOn()
                    val ownerId = viewModel.userIdLiveData.value
                        ?: StringTable.ReviewConfig.decodeString("")
                    val modeValue = viewModel.modeLiveData.value ?: -1
                    val roomMode = viewModel.roomMode
                    if (!DeviceUtils.isActivityDestroyed(activity)) {
                        val supportFragmentManager = activity.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        val fragment = supportFragmentManager.findFragmentByTag(
                            StringTable.ReviewConfig.decodeString("JerwGpyfKymhiHmepsk")
                        )
                        val existing = fragment as? GuideDialogFragment
                        // Show the existing guide or add a new one under its tag.
                        if (existing != null) {
                            transaction.show(existing)
                            // A reused guide has its onDismissCallback cleared, the same as the
                            // new-fragment branch, where it is also set to null.
                            existing.onDismissCallback = null
                        } else {
                            val guideFragment = GuideDialogFragment()
                            val bundle = Bundle()
                            bundle.putString(StringTable.ReviewConfig.decodeString("oi}cpmzicmh"), roomTitle)
                            bundle.putBoolean(StringTable.ReviewConfig.decodeString("mwcwiqmcstircywiv"), switchOn)
                            bundle.putString(StringTable.ReviewConfig.decodeString("erglsvcymh"), ownerId)
                            bundle.putInt(StringTable.ReviewConfig.decodeString("vssqcx}ti"), modeValue)
                            bundle.putInt(StringTable.ReviewConfig.decodeString("qshicx}ti"), roomMode)
                            guideFragment.arguments = bundle
                            guideFragment.onDismissCallback = null
                            transaction.add(
                                guideFragment,
                                StringTable.ReviewConfig.decodeString("JerwGpyfKymhiHmepsk")
                            )
                        }
                        transaction.commitAllowingStateLoss()
                    }
                    ReportSender.sendTimedEvent(
                        StringTable.ReviewConfig.decodeString("eyhmscvssqcferrivcjspps{"),
                        BuildVariant.selectVariantName(),
                        StringTable.ReviewConfig.decodeString("vssq"), viewModel.getRoomTitle(),
                        viewModel.modeLiveData.value.toString(), viewModel.userIdLiveData.value
                            ?: StringTable.ReviewConfig.decodeString("")
                    )
                }

                // Sent last, after every success, in any mode.
                EventSender.send(4177, null)
            }
            errorEvent.observe(null) {
                // Failures are ignored here.
            }
            // DialogHelper.showNow receives the wrapped request and the host. It is called only
            // after both observers are attached.
            DialogHelper.showNow(this, host)
        }
    }

    /**
     * Opens RoomTabFragment with the room title, a fixed 0 argument, the same-room flag, the
     * switch state and the mode values, using -1 when modeLiveData is empty. Used by the avatar
     * click and bus tag 4201.
     */
    fun openFansPanel() {
        RoomTabFragment.Launcher.show(
            host,
            viewModel.getRoomTitle(),
            0,
            isSameRoom(),
            viewModel.isSwitchOn(),
            viewModel.modeLiveData.value ?: -1,
            viewModel.roomMode
        )
    }

    /**
     * States are checked in order. Owner rooms keep the bindView layout. Interviewees see none of
     * the three views. isRoomModeOne shows and plays partyLottie. isRoomCloseMode shows followIcon
     * with the cached memberIcon. Any other state shows and plays badgeLottie. In the last three
     * branches, each Lottie view that is hidden has its animation cancelled.
     */
    fun refreshButtons() {
        if (isOwnerRoom()) return
        if (GarveFenHelper.isInterviewee()) {
            followIcon.visibility = View.GONE
            badgeLottie.visibility = View.GONE
            partyLottie.visibility = View.GONE
            return
        }
        if (viewModel.isRoomModeOne()) {
            badgeLottie.cancelAnimation()
            badgeLottie.visibility = View.GONE
            followIcon.visibility = View.GONE
            partyLottie.visibility = View.VISIBLE
            partyLottie.playAnimation()
        } else if (viewModel.isRoomCloseMode()) {
            badgeLottie.visibility = View.GONE
            partyLottie.visibility = View.GONE
            partyLottie.cancelAnimation()
            badgeLottie.cancelAnimation()
            followIcon.visibility = View.VISIBLE
            // memberIcon comes from the cached fansInfo, which the 4169 bus branch may clear and
            // onFansLevelUpdateEvent fills in.
            val imageUrl = viewModel.roomInfoLiveData.value?.fansInfo?.memberIcon
            Glide.with(followIcon.context)
                .load(imageUrl)
                .into(followIcon)

        } else {
            followIcon.visibility = View.GONE
            partyLottie.visibility = View.GONE
            badgeLottie.visibility = View.VISIBLE
            partyLottie.cancelAnimation()
            badgeLottie.playAnimation()
        }
    }

    /**
     * The profile is bound only when present, but refreshButtons runs either way, so bindView must
     * already have set the views.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        roomInfo.profileInfo?.let {
            bindPartyProfile(it)
        }
        refreshButtons()
    }

    override fun onRelease() {

    }

    /**
     * The cover loads into avatarView cropped to a circle, with R.mipmap.px4 as the fallback
     * image.
     */
    fun bindPartyProfile(profileInfo: PartyProfileInfo) {
        ImageLoader.loadWithFallbackDefaults(
            context,
            avatarView,
            profileInfo.cover,
            R.mipmap.px4,
            requestTransform = { it.circleCrop() }
        )
        marqueeText.text = profileInfo.title
        // isSelected is set because TextView marquee scrolling runs only while the view is
        // selected or focused.
        marqueeText.isSelected = true
        marqueeText.setMarquee(true)
    }

    /**
     * Dispatches on the event's tag, and tags not listed are ignored. Tags 4164 and 4169 cast the
     * value to Boolean and Int, so a null value or a value of another type makes the cast throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: TaggedValue) {
        val tag = event.tag
        val value = event.value
        when (tag) {
            4164 -> {
                // Only a true value starts the follow flow and reports the button event with the
                // literal "5" as its fourth parameter.
                if (value as Boolean) {
                    showConfirmDialog()
                    val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("tevx}cjspps{cfyxxsr"))
                    tracker.putParam(
                        StringTable.ReviewConfig.decodeString("izirxcegxmsr"),
                        StringTable.ReviewConfig.decodeString("gpmgo")
                    )
                    tracker.putParam(
                        StringTable.ReviewConfig.decodeString("s{rivcymh"),
                        viewModel.userIdLiveData.value ?: StringTable.ReviewConfig.decodeString("")
                    )
                    tracker.putParam(
                        StringTable.ReviewConfig.decodeString("jvsq"),
                        StringTable.ReviewConfig.decodeString("5")
                    )
                    tracker.putParam(
                        StringTable.ReviewConfig.decodeString("qshicx}ti"),
                        viewModel.roomMode.toString()
                    )
                    EventReporter.report(tracker, false, 3)
                }
            }

            4201 -> {
                openFansPanel()
            }

            4169 -> {
                // Example: value 2 sets modeType to 2 and keeps fansInfo, while value 1 sets
                // modeType 1 and clears fansInfo. refreshButtons then redraws from the current
                // viewModel state.
                viewModel.roomInfoLiveData.value?.modeType = value as Int
                if (value != 2) {
                    (viewModel.roomInfoLiveData.value)?.fansInfo = null
                }
                refreshButtons()
            }

            4172 -> {
                // Opens the tabbed sheet only when the host is alive and a liveId is cached. The
                // preselected tab is picked in order: isSelfUser, then isManager, then a default.
                // For example, a manager who is not the self user gets the second choice. modeType
                // falls back to -1.
                if (!DeviceUtils.isActivityDestroyed(host)) {
                    val title = viewModel.roomInfoLiveData.value?.liveId
                    if (title != null) {
                        val selectedTab =
                            if (viewModel.isSelfUser())
                                StringTable.ReviewConfig.decodeString("s{riv")
                            else when {
                                viewModel.isManager() -> StringTable.ReviewConfig.decodeString("qerekiv")

                                else -> StringTable.ReviewConfig.decodeString("eyhmirgi")
                            }
                        TabbedSheetFragment.TabbedSheetLauncher.newInstance(
                            host.supportFragmentManager,
                            title,
                            selectedTab,
                            viewModel.roomInfoLiveData.value?.modeType ?: -1,
                            viewModel.roomMode
                        )
                    }
                }
            }
        }

    }

    /**
     * Applies only to events whose message equals the room title. code is used as the member level
     * and detail as the icon URL. It creates fansInfo when none is cached and otherwise updates it
     * in place; if roomInfoLiveData has no value, nothing is stored. In every matching case it
     * then loads the icon and shows followIcon, without checking room mode or ownership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansLevelUpdateEvent(event: CallStatus) {
        if (event.message != viewModel.getRoomTitle()) {
            return
        }
        val level = event.code
        val mFansInfo = viewModel.roomInfoLiveData.value?.fansInfo
        val imageUrl = event.detail
        if (mFansInfo == null) {
            viewModel.roomInfoLiveData.value?.fansInfo = FansInfo(level, imageUrl)
        } else {
            viewModel.roomInfoLiveData.value?.fansInfo?.apply {
                memberLevel = level
                memberIcon = imageUrl
            }
        }
        Glide.with(followIcon.context)
            .load(imageUrl)
            .into(followIcon)
        ViewUtils.setVisible(followIcon)
    }

    /**
     * Code 4165 only re-runs refreshButtons. Code 77843 copies title, cover and announcement from
     * a PartyProfileInfo value into the cached profile and rebinds it. When no profile is cached,
     * or the value is another type, that event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        when (event.code) {
            4165 -> {
                refreshButtons()
            }

            77843 -> {
                val profileInfo = event.value
                if (profileInfo != null && profileInfo is PartyProfileInfo) {
                    val oldProfile = viewModel.roomInfoLiveData.value?.profileInfo
                    if (oldProfile != null) {
                        oldProfile.apply {
                            title = profileInfo.title
                            cover = profileInfo.cover
                            announcement = profileInfo.announcement
                        }
                        bindPartyProfile(oldProfile)
                    }
                }
            }
        }
    }
}
