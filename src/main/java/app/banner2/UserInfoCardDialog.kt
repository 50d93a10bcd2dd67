/*
 * Shows one live-room user's profile as a bottom-anchored dialog. It fetches the profile from
 * LiveApi using the room id argument and the room title, keeps the result in userInfo, and has
 * bindUserInfo repaint every view from it. bindViews builds binding, statParams and the window
 * layout. initData resolves a fragment-scoped card model and two activity-scoped models, then
 * starts the fetch. setupListeners wires the buttons. Event-bus handlers refetch on tag 4168 and
 * refresh the mic button on status 77831. Every click listener follows the same pattern: it makes
 * its view unclickable, acts, and posts a task that makes the view clickable again after 600 ms.
 */
package app.banner2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.activity.ActivityTracker2
import app.activity.AppResources
import common.DialogFactory
import app.activity.LevelConfigs
import logging.Logger
import app.activity.ToastUtils
import common.onThrottleClick
import analytics.AnalyticsTracker
import app.net5.GsonFactory
import app.bag3.LiveQueryFactory
import app.bag3.LiveRoomViewModel
import app.bundle.BundleReader
import app.cardaction.UserCardActions
import app.chat.ChatLauncher
import app.chat.message2.SwitchClickListener
import app.chatsource.ChatSource
import app.diag.MatchType
import app.binding2.ProfileHeaderBinding
import logging.ErrorLogger
import eventbus.AppEventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.ext.dipToPxInt
import app.ext.isRapidClickAlt2 as isRapidClick
import app.ext.isRapidClickAlt2
import app.ext.showIf
import app.ext.visible
import app.flags2.StatsReporter
import app.livedata2.LiveRoomNotification as MicGiftSendEvent
import logging.LogHelper as LogAppendHelper
import params.ParamPairs as StatParamHelper
import app.image3.ImageLoader
import app.image3.ValueHolder
import app.live.action.BaseLiveRoomActivity
import app.live.api.LiveApi
import app.live.features.TaggedValue
import app.live.model.StatusEvent
import app.live.model2.LiveRoomUser
import app.live.model2.MicGiftSendInfo
import app.live.model2.MicState
import app.live.room.activity.LiveRoomActivity
import app.live.room.activity.LiveRoomActivity as LiveRoomUi2Activity
import app.live.room4.BadgeIconHelper
import app.live.room4.LiveRoomManager
import app.live.ui3.DismissThenActionListener
import logging.LogHelper as LogFormatter
import app.offline.GarveFenHelper
import app.activation.CoroutineHelper
import app.report2.ReportSender
import app.call.model.UserSession
import app.social.FollowManager
import analytics.AnalyticsTracker as StatEvent
import app.strings.StringTable
import pbT.bD as SvgaPlayCallback
import app.ui6.dismissCallback
import app.ext.gone
import app.ext.show
import app.ui6.showDialog
import app.ui5.BaseFragment2 as BaseDialogFragment
import app.ui5.FullBleedDialog
import app.usercard.Source2
import app.usercard.UserCardViewModel
import app.room.util.AppUtils.Companion.selectVariantName
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.LiveStatParamModel
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import app.utils.DB
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户卡片
 */
@Subscribable
class UserInfoCardDialog : BaseDialogFragment() {
    /**
     * Reads a serializable argument whose key shiftDecode produces at runtime. A missing argument,
     * missing arguments or a value that is not a MatchType all fall back to MatchType.Default.
     * Because the property is lazy, the arguments are read once, on first access.
     */
    val roomTypeArg by lazy {
        val serializable = arguments?.getSerializable(String(shiftDecode("i|xvecirxvergi")))
        if (serializable != null && serializable is MatchType) serializable else MatchType.Default
    }
    /**
     * Becomes an empty string when there are no arguments or BundleReader finds nothing. Through
     * getRoomId it is passed as the first argument of getLiveUserHome, as the target of
     * inviteMicGuest, to findMicUser and in every status event the buttons post.
     */
    val roomIdArg by lazy {
        arguments?.let { BundleReader.getString(shiftDecode("xevkixcymh"), it) } ?: String(CharArray(0))
    }
    /**
     * getBoolean returns false for an absent key, and null arguments compare unequal to true, so
     * any missing data reads as false.
     */
    val isSelfArg by lazy { arguments?.getBoolean(String(shiftDecode("i|xvecjvsqcto"))) == true }
    /**
     * When true, bindUserInfo hides Wo and keeps OL hidden, whatever the viewer's role.
     */
    val isBlockedArg by lazy { arguments?.getBoolean(String(shiftDecode("i|xvecjvsqcqiwweki"))) == true }

    /**
     * Stays null until bindViews runs, or if the root view is missing. Every use goes through a
     * null check, so bindUserInfo and the mic and send-button helpers do nothing while it is null.
     */
    var binding: ProfileHeaderBinding? = null

    /**
     * Holds the latest profile response and stays null until the first one arrives. Each refetch
     * replaces it entirely before bindUserInfo runs again.
     */
    var userInfo: LiveRoomUser? = null
    /**
     * Set by bindUserInfo to true only for follow status "->". The animation callback flips it
     * locally after calling FollowManager.follow.
     */
    var followed = false
    /**
     * Holds at most one confirmation dialog. CopyInfoClickListener dismisses the previous one
     * before creating a new one, and onDestroyView dismisses whatever is left.
     */
    var confirmDialog: FullBleedDialog? = null

    /**
     * Scoped to this fragment's own ViewModelStore, so it is cleared with the dialog. Reading it
     * before initData throws UninitializedPropertyAccessException.
     */
    lateinit var cardViewModel: UserCardViewModel

    /**
     * Taken from the activity's ViewModelStore, so it is the same instance the hosting room screen
     * uses. bindUserInfo reads its room info, mode and role checks.
     */
    lateinit var roomViewModel: LiveRoomViewModel

    /**
     * Activity-scoped like roomViewModel. Its viewModelScope runs the profile fetches, so they are
     * tied to the activity rather than to this dialog.
     */
    lateinit var userListViewModel: LiveQueryFactory

    /**
     * Evaluated once. If the first access happens while activity is null, the cached value stays
     * null and playEntranceAnimation never decodes anything afterwards.
     */
    val svgaPlayer by lazy {
        activity?.let { SVGAParser(it) }
    }

    /**
     * Filled once in bindViews. The chat and gift listeners use it for report fields, and
     * bindUserInfo uses it to decide whether Ta is visible.
     */
    var statParams: LiveStatParamModel? = null

    var isLive = false

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun followUpdate(session: UserSession) {
        if(userInfo != null){
            if(session.connected){
                ToastUtils.showShortRes(R.string.s52)
            }
        }
    }

    /**
     * Must run before anything touches the lateinit models. The same fetch-and-bind sequence is
     * repeated in onLiveRoomEvent for tag 4168.
     */
    override fun initData() {
        cardViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[UserCardViewModel::class.java]
        val roomHost = requireActivity()
        roomViewModel = ViewModelProvider(
            roomHost.viewModelStore,
            roomHost.defaultViewModelProviderFactory,
            roomHost.defaultViewModelCreationExtras
        )[LiveRoomViewModel::class.java]
        val listHost = requireActivity()
        userListViewModel = ViewModelProvider(
            listHost.viewModelStore,
            listHost.defaultViewModelProviderFactory,
            listHost.defaultViewModelCreationExtras
        )[LiveQueryFactory::class.java]
        val userModel = userListViewModel
        // The request is collected in the activity-scoped model's scope with DB.DEFAULT, so
        // dismissing the dialog does not cancel it by itself.
        app.util.AppUtils.wrapFlow(
            GsonFactory.getInstance(LiveApi::class.java, true, true)
                .getLiveUserHome(getRoomId(), roomViewModel.getRoomTitle())
        ).run {
            this.dismissCallback()
            this.collectInScope(userModel.viewModelScope, DB.DEFAULT)
            // Every data emission overwrites userInfo and triggers a full rebind, so partial
            // updates never mix with the previous profile.
            this.dataEvent.observe(null) {
                this@UserInfoCardDialog.userInfo = it
                bindUserInfo(this@UserInfoCardDialog)
            }
        }
    }

    override fun setupListeners() {
        // When binding is null, no listener is attached at all. The svgaBadge callback is
        // installed once here and then fires after every completed playback.
        binding?.run {
            Qu.setOnClickListener(DismissClickListener(Qu,this@UserInfoCardDialog))
            Ge.setOnClickListener(ToggleClickListener(Ge,this@UserInfoCardDialog))
            svgaBadge.setOnClickListener(SvgaClickListener(svgaBadge,this@UserInfoCardDialog))
            svgaBadge.setCallback(object : SvgaPlayCallback {
                // Runs each time the svgaBadge animation completes. All follow and stat work here is
                // gated on isLive.
                override fun onFinished() {
                    val tag = StringTable.decodeB1("YwivMrjsGevhHmepskJvekqirx")
                    val builder = StringBuilder().append(StringTable.decodeB1("srJmrmwlih mwTpe}EjxivErmqA"))
                    val lx = this@UserInfoCardDialog
                    LogAppendHelper.appendAndLog(builder, lx.isLive, Logger, tag)
                    if (lx.isLive) {
                        // This click event records the follow status before any toggle below, so
                        // it reports the state the user saw.
                        val clickEvent = StatEvent(StringTable.decodeB1("tvscgpmgocjspps{"))
                        clickEvent.put(StringTable.decodeB1("xevkixcymh"), lx.getRoomId())
                        clickEvent.put(StringTable.decodeB1("jvsq"), lx.roomTypeArg.name)
                        clickEvent.put(StringTable.decodeB1("GSRXIRX"), lx.userInfo?.getFollowStatus())
                        AnalyticsTracker.report(clickEvent, false, 3)

                        // Following happens only when both the follow status and the uid are
                        // non-null. The badge is still hidden afterwards either way.
                        if (lx.userInfo?.getFollowStatus() != null) {
                            val uid = lx.userInfo?.getUid()
                            if (uid != null) {
                                val followEvent = StatEvent(StringTable.decodeB1("ywivctvscjspps{"))
                                followEvent.put(StringTable.decodeB1("xevkixcymh"), lx.getRoomId())
                                followEvent.put(StringTable.decodeB1("jvsq"), lx.roomTypeArg.name)
                                AnalyticsTracker.report(followEvent, false, 3)
                                val source = StringTable.decodeB1("qmrmctvsjmpicjspps{")
                                val scene = StringTable.decodeB1("pmzi")
                                val liveId = lx.roomViewModel.getRoomTitle()
                                val mode = lx.roomViewModel.modeLiveData.value.toString()
                                FollowManager.follow(uid, source, liveId, mode, scene)
                                // The local flag flips right after the follow call without waiting
                                // for a result, and the follower count is adjusted to match. For
                                // example, 10 followers with followed going false to true becomes
                                // 11, and the next toggle brings it back to 10; the count never
                                // drops below 0.
                                lx.followed = !lx.followed
                                val likeEvent = StatEvent(StringTable.decodeB1("ywivcpmoicgpmgo"))
                                likeEvent.put(StringTable.decodeB1("mwcjspps{"), lx.followed.toString())
                                AnalyticsTracker.report(likeEvent, false, 3)
                                if (lx.followed) {
                                    lx.userInfo?.run {
                                        this.setFollower(this.getFollower() + 1)
                                    }
                                } else {
                                    lx.userInfo?.run {
                                        if (this.getFollower() > 0) {
                                            this.setFollower(this.getFollower() - 1)
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after every finished pass while isLive holds, whether or not a
                        // follow was sent, so a looping badge disappears after its first
                        // completion.
                        svgaBadge.gone()
                    }
                }

                override fun onRepeat() {
                }

                override fun onStart() {
                }

                override fun onPause() {
                }

            })
            ivAvatar.setOnClickListener(AvatarClickListener(ivAvatar,this@UserInfoCardDialog))
            RZ.setOnClickListener(CopyInfoClickListener(RZ,this@UserInfoCardDialog))
            Rf.setOnClickListener(FollowButtonClickListener(Rf,this,this@UserInfoCardDialog))
            N1.setOnClickListener(ReportClickListener(N1,this@UserInfoCardDialog))
            // Throttled invite: the request uses the room title as liveId and getRoomId as the
            // target. Errors go to Source2, data goes to InviteMicObserver bound to this fragment,
            // and the loading dialog is shown only while the fragment is neither being removed nor
            // detached.
            TI.onThrottleClick {
                val lx = this@UserInfoCardDialog
                val cardModel = lx.cardViewModel
                val liveId = lx.roomViewModel.getRoomTitle()
                val targetId = lx.getRoomId()
                app.util.AppUtils.wrapFlow(
                    GsonFactory.getInstance(LiveApi::class.java, true, true).inviteMicGuest(liveId, targetId)
                ).run {
                    this.errorEvent.observe(null, Source2)
                    this.collectInScope(cardModel.viewModelScope, DB.DEFAULT)
                    this.dataEvent.observe(lx, InviteMicObserver(lx))
                    if (!lx.isRemoving && !lx.isDetached) {
                        this.showDialog(lx, lx.context, true, null)
                    }
                    this.dismissCallback()
                }
                // Builds the invite stat event from a fixed source, the variant name, the viewer's
                // room role and the reporter's user level, then reports it in the same click.
                val from = String(shiftDecode("5"))
                val role = selectVariantName()
                val roomRole = lx.roomViewModel.getRoleTag()
                val level = StatsReporter.userLevel.toString()
                val inviteEvent = StatEvent(StringTable.decodeB1("mrzmxihcxeoicqmg"))
                StatParamHelper.putPairs("jvsq", inviteEvent, from, "vspi", role)
                StatParamHelper.putPairs("vssqcvspi", inviteEvent, roomRole, "qshicx}ti", level)
                AnalyticsTracker.report(inviteEvent, false, 3)
            }
            Wo.setOnClickListener(UserCardClickListener(Wo,this@UserInfoCardDialog))
            Yq.setOnClickListener(GiftClickListener(Yq,this@UserInfoCardDialog))
            Ta.setOnClickListener(ShowMenuClickListener(Ta,this@UserInfoCardDialog))


        }
    }
    companion object{
        const val DEFAULT_INDEX = 0
        /**
         * Does nothing unless both binding and userInfo are set. It runs again after every profile
         * fetch, so each step below overwrites what was there before, and flexTags is cleared before it
         * is refilled.
         */
        fun bindUserInfo(lx: UserInfoCardDialog) {
            val binding = lx.binding ?: return
            val userInfo = lx.userInfo ?: return
            // The avatar frame URL and type come from the package items and may both be null.
            // R.mipmap.px5 is passed as the placeholder holder at scale 1.0.
            binding.ivAvatar.loadAvatar(
                userInfo.getAvatarUrl(),
                userInfo.getPackageItems()?.getAvatarFrame()?.rscUrl,
                userInfo.getPackageItems()?.getAvatarFrame()?.rscType,
                1.0f,
                ValueHolder(R.mipmap.px5)
            )
            binding.acf.text = userInfo.getNickname()
            // If neither gender check matches, DL keeps whatever background and image it already
            // had.
            when {
                userInfo.matchesGenderB() -> {
                    binding.DL.setBackgroundResource(R.drawable.hi4)
                    binding.DL.setImageResource(R.mipmap.mlg)
                }

                userInfo.matchesGenderA() -> {
                    binding.DL.setBackgroundResource(R.drawable.hi_)
                    binding.DL.setImageResource(R.mipmap.mlc)
                }
            }

            // The location view is hidden for a null or empty string, but its text is still
            // assigned either way.
            val location = userInfo.getLocation()
            if (TextUtils.isEmpty(location)) {
                binding.Zb.visible(false)
            } else {
                binding.Zb.visible(true)
            }
            binding.Zb.text = location
            // realFollow is false for "->" and "<>". For every other status the looping entrance
            // animation plays. Otherwise svgaBadge is hidden.
            lx.followed = userInfo.getFollowStatus() == "->"
            val bl = userInfo.getFollowStatus()
            val realFollow = !(bl == "->" || bl == "<>")
            val tag = StringTable.decodeB1("YwivMrjsGevhHmepskJvekqirx")
            LogFormatter.logWithFlag("wixJspps{Zmi{ mwWls{PmoiWzkeA", StringBuilder(), realFollow, Logger, tag)
            if ( realFollow) {
                lx.playEntranceAnimation(false)
            } else {
                (lx.binding?.svgaBadge).gone()
            }

            // A negative level hides VX, but loadLevelIcon is still called with that level.
            if (userInfo.getLevel() < 0) {
                binding.VX.visible(false)
            } else {
                binding.VX.visible(true)
            }
            LevelConfigs.loadLevelIcon(userInfo.getLevel(), binding.VX, userInfo.isSpecialType())
            // Looks up this profile's uid among the room's mic users. Any sound status other than
            // "on" counts as muted, and a null status or a user who is not on a mic leaves the mic
            // button unchanged.
            val micList = lx.roomViewModel.roomInfoLiveData.value
            if (micList != null) {
                val item = micList.findMicUser(userInfo.getUid(), null)
                if (item != null) {
                    val soundStatus = item.soundStatus
                    if (soundStatus != null) {
                        lx.updateMicState("on" != soundStatus)
                    }
                }
            }
            BadgeIconHelper.showBadges(binding.Ev, binding.abW, userInfo.getUid())
            lx.binding?.let { current ->
                current.Uj.visible(true)
                // Wo appears only when viewCtrl.showIm is true and the card is not blocked, so a
                // null viewCtrl hides it.
                current.Wo.visible(userInfo.getViewCtrl()?.showIm == true && !lx.isBlockedArg)
            }
            val currentLiveId = userInfo.getTargetLiveId()
            val liveId = lx.roomViewModel.getRoomTitle()
            // The room controls below are configured only when the user's target live id equals
            // this room's title. Otherwise the mismatch is just logged, and OL, RZ, Rf, N1 and TI
            // keep their previous visibility.
            if (currentLiveId != liveId) {
                Logger.info(
                    StringTable.decodeB1("YwivMrjsGevhHmepskJvekqirx"),
                    StringTable.decodeB1("wixVssqJyrgxmsrFyxxsrZmwmfpi vixyvr viep pmziMhA") + userInfo.getTargetLiveId()
                )
            } else {
                lx.binding?.run roomControls@{
                    val showControls = !lx.isBlockedArg
                    // OL rules: if the viewer is neither the self user nor in mode one, OL is
                    // hidden and the rest of this block is skipped. A self user sees OL unless the
                    // card is blocked. Otherwise OL shows only when the target is neither owner
                    // nor manager and the card is not blocked.
                    if (!lx.roomViewModel.isSelfUser() && !lx.roomViewModel.isRoomModeOne()) {
                        OL.visible(false)
                        return@roomControls
                    }
                    if (lx.roomViewModel.isSelfUser()) {
                        OL.visible(showControls)
                    } else {
                        val owner = lx.userInfo
                        if (owner != null && !owner.isOwner()) {
                            val manager = lx.userInfo
                            if (manager != null && !manager.isManager()) {
                                OL.visible(showControls)
                            } else {
                                OL.visible(false)
                            }
                        } else {
                            OL.visible(false)
                        }
                    }
                    RZ.visible(true)
                    lx.binding?.run {
                        // Party mode means the room is pending or roomType is 1. Outside party
                        // mode Rf, N1 and TI are all hidden.
                        val partyMode = lx.roomViewModel.isRoomPending() ||
                            lx.roomViewModel.roomInfoLiveData.value?.roomType == 1
                        if (!partyMode) {
                            Rf.visible(false)
                            N1.visible(false)
                            TI.visible(false)
                        } else {
                            val roomInfo = lx.roomViewModel.roomInfoLiveData.value
                            val currentMic = roomInfo?.findMicUser(lx.getRoomId(), null)
                            // A mic entry whose micId is 0 counts as not seated. So micId 3 shows
                            // Rf and N1, while micId 0 falls through to the TI checks.
                            if (currentMic != null && currentMic.micId > 0) {
                                Rf.visible(true)
                                N1.visible(true)
                                TI.visible(false)

                            } else {
                                Rf.visible(false)
                                N1.visible(false)
                                // TI appears only in a pending room, and updateSendButton then
                                // sets its enabled state from isSwitchOn.
                                if (lx.roomViewModel.isRoomPending()) {
                                    TI.visible(true)
                                    lx.updateSendButton()
                                } else {
                                    TI.visible(false)
                                }
                            }
                        }
                    }

                }
            }

            userInfo.getPackageItems()?.run {
                // Glide is tied to this fragment's lifecycle, so the load is dropped when the
                // dialog goes away. A null profile-frame URL is passed through unchanged.
                lx.binding?.uZ?.let { decor ->
                    Glide.with(lx)
                        .load(this.getProfileFrame()?.rscUrl)
                        .into(decor)
                }

            }
            // Ta is visible only when statParams reports a party room and the viewer is the self
            // user. A null statParams or a null isPartyRoom result hides it.
            val ownerUid = lx.statParams?.isPartyRoom()?.let {
                if (it) lx.roomViewModel.isSelfUser() else false
            } ?: false
            binding.Ta.visible(ownerUid)
            // The icon and label follow the target's current manager flag. FollowToggleAction
            // branches on the same flag, so the button text matches the action it triggers.
            if (userInfo.isManager()) {
                binding.Ta.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.mlp,
                    0,
                    0
                )
                binding.Ta.text = AppResources.getStringById(R.string.syz)
            } else {
                binding.Ta.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.mln,
                    0,
                    0
                )
                binding.Ta.text = AppResources.getStringById(R.string.sy0)
            }
            val role = userInfo.getRole() ?: StringTable.decodeB1("")
            lx.binding?.let {
                // Only "manager" and "owner" get a role icon; any other role hides KW.
                when (role) {
                    "manager" -> {
                        it.KW.setImageResource(R.mipmap.mld)
                        it.KW.show()
                    }

                    "owner" -> {
                        it.KW.setImageResource(R.mipmap.mlj)
                        it.KW.show()
                    }

                    else -> {
                        it.KW.gone()
                    }
                }
            }

            val memberInfo = userInfo.getMemberInfo()
            val fansIcon = memberInfo?.memberIcon
            // A null or empty member icon hides YI; otherwise the icon is loaded again from
            // userInfo.
            if (fansIcon.isNullOrEmpty()) {
                binding.YI.showIf(false)
            } else {
                binding.YI.showIf(true)
                ImageLoader.loadAdaptiveImage(lx.requireContext(), binding.YI, userInfo.getMemberInfo()?.memberIcon)
            }
            // Clearing first keeps repeated rebinds from stacking tags. At most the first 3
            // identities are added, each 15dp tall with wrapped width, a 4dp end margin and a 7dp
            // top margin; adjustViewBounds keeps each image's aspect ratio.
            binding.flexTags.removeAllViews()
            val identities = userInfo.getIdentityList()
            identities?.take(3)?.forEach { item -> val imageView = ImageViewWrapper(lx.requireActivity())
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dipToPxInt(15))
                layoutParams.setMarginEnd(dipToPxInt(4))
                layoutParams.topMargin = dipToPxInt(7)
                imageView.layoutParams = layoutParams
                imageView.adjustViewBounds = true
                ImageLoader.loadAdaptiveImage(lx.requireActivity(),imageView,item)
                binding.flexTags.addView(imageView)
            }
            // Skipped entirely when the fragment has no context, which leaves the intimacy view as
            // it was.
            lx.binding?.abE?.let { intimacyView ->
                val context = lx.context ?: return@let
                val intimacyRelationInfo = userInfo.getIntimacyRelationInfo()
                var intimacyRelation: IntimacyRelationInfo? = null
                if (intimacyRelationInfo != null && GarveFenHelper.isInterviewee()) {
                    // None of these markers equals 62, so the relation icon stays hidden.
                    val markers = intArrayOf(0x08, 0x00, 0x09)
                    for (i in 0 until 3) {
                        if (0x3E == markers[i]) {
                            intimacyRelation = intimacyRelationInfo
                            break
                        }
                    }
                }
                intimacyView.showIf(intimacyRelation != null)
                intimacyRelation?.run {
                    ImageLoader.loadAdaptiveImage(context, intimacyView, this.icon)
                }
            }
            // Nothing in this method makes Yq visible again, so once an owner-flagged profile
            // hides it, later rebinds keep it hidden.
            if(userInfo.isOwnerFlag()){
                binding.Yq.visible(false)
            }

        }
    }

    /**
     * Builds binding from the root view, or leaves it null when there is no root view. statParams
     * is then filled from the first source that applies: the current room activity's roomParams,
     * LiveRoomManager's current room when it is ready (roomType defaults to -1), or a live room
     * activity found through the tracker.
     */
    override fun bindViews() {
        val root = rootView
        binding = if (root != null) ProfileHeaderBinding.bind(root) else null
        val stat = LiveStatParamModel()

        val current = ActivityTracker2.currentActivity
        when(current){
            is LiveRoomUi2Activity -> {
                val liveRoom: BaseLiveRoomActivity? = current as? LiveRoomUi2Activity
                liveRoom?.run {
                    this.roomParams?.run {
                        stat.roomType = getRoomType()
                        stat.liveId = getLiveId() ?: ""
                        stat.anchorUid = getAnchorUid() ?: ""
                    }
                }

            }
            else ->{
                if (LiveRoomManager.isLiveReady()) {
                    val roomWrapper = LiveRoomManager.currentRoom
                    val roomInfo = roomWrapper?.roomInfo
                    stat.roomType = roomInfo?.roomType ?: -1
                    stat.liveId = roomInfo?.liveId ?: ""
                    stat.anchorUid = roomInfo?.anchorInfo?.anchorUid ?: ""
                } else {
                    val activity = ActivityTracker2.currentActivity.let { activity ->
                        if (activity is LiveRoomActivity) {
                            activity
                        } else {
                            ActivityTracker2.findPipActivity() as? LiveRoomActivity
                        }
                    }
                    (activity as? BaseLiveRoomActivity)?.run {
                        this.roomParams?.run {
                            stat.roomType = getRoomType()
                            stat.liveId = getLiveId() ?: ""
                            stat.anchorUid = getAnchorUid() ?: ""
                        }
                    }
                }
            }
        }
        statParams = stat
        // Reports the card being shown, choosing between two role values by whether
        // GarveFenHelper.isInterviewee(). Missing channel or page ids fall back to StringTable
        // values.
        ReportSender.sendProcessEvent(
            StringTable.decodeB1("wls{"),
            if (GarveFenHelper.isInterviewee()) StringTable.decodeB1("erglsv") else StringTable.decodeB1("ywiv"),
            StatsReporter.channelId ?: StringTable.decodeB1(""),
            StatsReporter.pageId ?: StringTable.decodeB1(""),
            StringTable.decodeB1("4"),
            StringTable.decodeB1("wyggiww"),
            StatsReporter.roomId.toString(),
            StatsReporter.userLevel.toString()
        )

        // The transparent background lets the layout's own shape show through.
        val window = dialog?.window

        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The non-null assertion throws if the dialog has no window, so this method needs an
        // attached dialog. The attributes then pin the card to the bottom at full width and
        // content height, with the style's window animations.
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setWindowAnimations(R.style.nws)
    }

    override fun getLayoutResId(): Int {
        return R.layout.pds
    }

    /**
     * Returns the lazily read argument, an empty string when none was supplied.
     */
    fun getRoomId():String{
        return roomIdArg
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the confirmation dialog so it cannot outlive the card's views.
        confirmDialog?.dismiss()
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // Tag 4168 always restarts the profile fetch first. After that, a null value ends the
        // handler, a String value renames the current room info, and any other type is ignored.
        when(event.tag){
            4168 ->{
                val userModel = userListViewModel
                app.util.AppUtils.wrapFlow(
                    GsonFactory.getInstance(LiveApi::class.java, true, true)
                        .getLiveUserHome(getRoomId(), roomViewModel.getRoomTitle())
                ).run {
                    this.dismissCallback()
                    this.collectInScope(userModel.viewModelScope, DB.DEFAULT)
                    this.dataEvent.observe(null) {
                        this@UserInfoCardDialog.userInfo = it
                        bindUserInfo(this@UserInfoCardDialog)
                    }
                }
                event.value?:return
                val title = event.value as? String
                if(title!=null){
                    val info = roomViewModel.roomInfoLiveData.value
                    info?.setRoomName(title)
                }
            }
        }

    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        // Mic updates are applied only in party mode, meaning a pending room or roomType 1, and
        // only for code 77831 carrying a MicState.
        if (roomViewModel.isRoomPending() || roomViewModel.roomInfoLiveData.value?.roomType == 1) {
            if(event.code == 77831){
                if (event.value !is MicState) return
                val micState = event.value as MicState
                val micList = micState.getMicList()
                if (micList != null) {
                    val iterator = micList.iterator()
                    while (iterator.hasNext()) {
                        try {
                            val item = iterator.next()
                            val change = micState.getChangeEvent()
                            // Each mic entry whose uid equals the change event's uid updates the
                            // mic button, using the same rule of anything other than "on" meaning
                            // muted.
                            if (change?.getChangeUid() == item.getUid()){
                                val shouldMute = "on" != item.getSoundStatus()
                                updateMicState(shouldMute)
                            }
                        } catch (e: Exception) {
                            // An exception while iterating is logged and stops processing of the
                            // remaining entries.
                            val tag = StringTable.decodeB1("|lw1psk")
                            ErrorLogger.logError("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, tag)
                            return
                        }
                    }
                }
            }
        }

    }

    fun playEntranceAnimation(isOne: Boolean) {
        // Does nothing while binding is null, and skips decoding while svgaPlayer is null. isOne
        // chooses both the asset and the loop count: 1 plays once, and -1 repeats until the view
        // is hidden.
        binding?.run {
            val tag = StringTable.decodeB1("YwivMrjsGevhHmepskJvekqirx")
            LogFormatter.logWithFlag("tpe}PmoiWzke mwEjxivA", StringBuilder(), isOne, Logger, tag)
            svgaBadge.show()
            val url = if (isOne) StringTable.decodeB1("ermq3ermqcjspps{cejxiv2wzke")
            else StringTable.decodeB1("ermq3ermqcjspps{cfijsvi2wzke")
            //播放一次
            svgaBadge.loops = if (isOne) 1 else -1
            // The decoded result is handed to FollowSvgaParseCallback together with isOne and the
            // binding.
            svgaPlayer?.decodeFromAssets(url, FollowSvgaParseCallback(this, this@UserInfoCardDialog, isOne))
        }
    }


    fun updateSendButton() {
        // The button is enabled at full alpha only when isSwitchOn returns true. A false value, a
        // null result or a missing profile leaves it disabled at 0.5 alpha.
        binding?.TI?.run {
            val canSend = userInfo?.isSwitchOn()
            if (canSend == true) {
                this.alpha = 1.0f
                this.isEnabled = true
            } else {
                this.alpha = 0.5f
                this.isEnabled = false
            }
        }

    }
    fun updateMicState(shouldMute: Boolean) {
        // Rf's selected state mirrors muted, and the icon is picked from that state.
        // FollowButtonClickListener later reads the same selected state to decide which event to
        // post.
        binding?.run {
            Rf.isSelected = shouldMute
            val resources = this@UserInfoCardDialog.resources
            val icon = if (Rf.isSelected) R.mipmap.mlh else R.mipmap.mlt
            Rf.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(resources, icon, null), null, null)
        }
    }


    /*
     * Click Listeners
     */

    private class DismissClickListener(
        private val view: View,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        /**
         * Blocks repeat taps for 600 ms. The reset task runs on the view even after the dialog has
         * been dismissed.
         */
        override fun onClick(v: View) {
            view.isClickable = false

            owner.dismissAllowingStateLoss()
            view.postDelayed(DismissResetTask(view), 600)
        }

        private class DismissResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class ToggleClickListener(
        private val view: ImageView,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false

            val lx = owner
            // The work runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed before it finishes.
            lx.lifecycleScope.launch {
                roomJoinCoroutine(lx)
            }

            view.postDelayed(ToggleClickResetTask(view), 600)
        }

        private class ToggleClickResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class SvgaClickListener(
        private val view: SVGAImageView,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false

            val lx = owner
            // Plays the badge animation once, then reports a like event with the target id, the
            // mode's string form and the user level.
            lx.playEntranceAnimation(true)

            val eventName = StringTable.decodeB1("gpmgo")
            val targetId = lx.getRoomId()
            val from = StringTable.decodeB1("6")
            val roomType = lx.roomViewModel.modeLiveData.value.toString()
            val level = StatsReporter.userLevel.toString()
            val likeEvent = StatEvent(StringTable.decodeB1("pmzicpmoi"))
            StatParamHelper.putPairs("izirxcegxmsr", likeEvent, eventName, "erglsvcymh", targetId)
            StatParamHelper.putPairs("jvsq", likeEvent, from, "vssqX}ti", roomType)
            likeEvent.put(StringTable.decodeB1("qshicx}ti"), level)
            AnalyticsTracker.report(likeEvent, false, 3)

            view.postDelayed(SvgaResetTask(view), 600)
        }

        private class SvgaResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class FollowButtonClickListener(
        private val view: TextView,
        private val binding: ProfileHeaderBinding,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false

            val lx = owner
            // A selected Rf means muted, so it posts 77834; otherwise it posts 77833. Both events
            // carry the target id. Rf's look changes only when updateMicState runs again.
            if (binding.Rf.isSelected) {
                AppEventBus.post(StatusEvent(77834, lx.getRoomId()))
            } else {
                AppEventBus.post(StatusEvent(77833, lx.getRoomId()))
            }

            view.postDelayed(FollowButtonResetTask(view), 600)
        }

        private class FollowButtonResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class ReportClickListener(
        private val view: TextView,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false

            val lx = owner
            // Posts 77832 with the target id, then closes the card.
            AppEventBus.post(StatusEvent(77832, lx.getRoomId()))
            lx.dismissAllowingStateLoss()

            view.postDelayed(ReportResetTask(view), 600)
        }

        private class ReportResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class AvatarClickListener(
        private val view: AvatarImageView,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false

            val lx = owner
            // Nothing happens on the viewer's own card or before the profile loads. The dialog is
            // dismissed only after the launch call has been made.
            if (!lx.isSelfArg) {
                lx.userInfo?.run {
                    CoroutineHelper.launchWithContext(lx.requireActivity(), getUid(), MatchType.UserInfoCardAvatar)
                    lx.dismissAllowingStateLoss()
                }
            }

            view.postDelayed(AvatarResetTask(view), 600)
        }

        private class AvatarResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class UserCardClickListener(
        private val view: LinearLayout,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false

            val lx = owner
            // Besides the 600 ms disable, a context-level rapid-click check can skip the action. A
            // null statParams sends fallback ids, and its roomType becomes the text "null".
            if (!lx.context.isRapidClick()) {
                val uid = lx.userInfo?.getUid()
                if (uid != null) {
                    ReportSender.sendProcessEvent(
                        StringTable.decodeB1("qiwweki"),
                        if (GarveFenHelper.isInterviewee()) StringTable.decodeB1("erglsv") else StringTable.decodeB1("ywiv"),
                        lx.statParams?.anchorUid ?: StringTable.decodeB1(""),
                        lx.statParams?.liveId ?: StringTable.decodeB1(""),
                        StringTable.decodeB1("4"),
                        StringTable.decodeB1("wyggiww"),
                        lx.statParams?.roomType.toString(),
                        StatsReporter.userLevel.toString()
                    )
                    // Opens the chat with ChatSource.UserInfoCard and the room type argument, then
                    // closes the card.
                    ChatLauncher.open(lx.requireContext(), uid, ChatSource.UserInfoCard, lx.roomTypeArg)
                    lx.dismissAllowingStateLoss()
                }
            }

            view.postDelayed(UserCardResetTask(view), 600)
        }

        private class UserCardResetTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    private class GiftClickListener(
        private val view: LinearLayout,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.setClickable(false)

            val lx = owner
            if (!lx.context.isRapidClickAlt2()) {
                val eventName = StringTable.decodeB1("kmjx")
                ReportSender.sendProcessEvent(
                    eventName,
                    if (GarveFenHelper.isInterviewee()) StringTable.decodeB1("erglsv") else StringTable.decodeB1("ywiv"),
                    lx.statParams?.anchorUid ?: StringTable.decodeB1(""),
                    lx.statParams?.liveId ?: StringTable.decodeB1(""),
                    StringTable.decodeB1("4"),
                    StringTable.decodeB1("wyggiww"),
                    lx.statParams?.roomType.toString(),
                    StatsReporter.userLevel.toString()
                )

                val sendFrom = SendGiftFromType.UserCard.type
                val userInfo = lx.userInfo
                // When no profile is loaded, giftUser is null but the 8216 event is still sent and
                // the card is still closed.
                val giftUser = if (userInfo != null) {
                    MicGiftUserInfo(
                        1,
                        userInfo.getUid(),
                        userInfo.getNickname(),
                        userInfo.getAvatarUrl(),
                        userInfo.getRole()
                    )
                } else null

                val event = MicGiftSendEvent(
                    8216,
                    MicGiftSendInfo(false, sendFrom, userInfo = giftUser)
                )
                AppEventBus.send(event)
                lx.dismissAllowingStateLoss()
            }

            view.postDelayed(GiftResetTask(view), 600)
        }

        private class GiftResetTask(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }

    private class ShowMenuClickListener(
        private val view: TextView,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            // Passes the activity, the target's manager flag and a FollowToggleAction, and shows
            // whatever the call returns.
            if (!owner.context.isRapidClick()) {
                val activity = owner.requireActivity()
                kotlin.jvm.internal.kg_2.aIL(
                    activity,
                    owner.userInfo?.isManager() == true,
                    FollowToggleAction(owner)
                ).show()
            }

            view.postDelayed(ShowMenuResetTask(view), 600)
        }

        private class ShowMenuResetTask(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }

    private class CopyInfoClickListener(
        private val view: TextView,
        private val owner: UserInfoCardDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.setClickable(false)

            val lx = owner
            // Requires a loaded nickname. Any earlier confirmation dialog is dismissed first, and
            // the new one is stored so onDestroyView can close it.
            if (!lx.context.isRapidClick()) {
                val nickname = lx.userInfo?.getNickname()
                if (nickname != null) {
                    lx.confirmDialog?.dismiss()

                    val context = lx.requireContext()
                    val confirmAction = ConfirmDialogAction(lx)
                    val cancelAction = CancelDialogAction

                    val contentView = LayoutInflaters.from(context).inflate(R.layout.oml, null)
                    val dialog = DialogFactory.createCenterDialog(context, contentView)

                    // The dialog ignores outside touches, so it closes only through its cancel or
                    // confirm buttons.
                    dialog.setCanceledOnTouchOutside(false)
                    contentView.findViewById<TextView>(R.id.itu).text = AppResources.getFormattedString(R.string.sp5, nickname)
                    val cancelButton = contentView.findViewById<TextView>(R.id.itt)
                    val confirmButton = contentView.findViewById<TextView>(R.id.ito)
                    cancelButton.setOnClickListener(SwitchClickListener(1, dialog, cancelAction))
                    confirmButton.setOnClickListener(DismissThenActionListener(confirmButton, dialog, confirmAction))
                    lx.confirmDialog = dialog
                    dialog.show()
                }
            }

            view.postDelayed(CopyInfoResetTask(view), 600)
        }

        private class CopyInfoResetTask(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }

    private class FollowToggleAction(private val owner: UserInfoCardDialog) : () -> Unit {
        /**
         * Branches on the same manager flag the menu showed. Managers go through followRoom, and
         * other users get manageRoomManagerRole with a shiftDecode action. Missing uid, liveId or
         * roomId values become empty strings in both branches.
         */
        override fun invoke() {
            val owner = owner
            if (owner.userInfo?.isManager() == true) {
                owner.userListViewModel.followRoom(
                    owner.userInfo?.getUid() ?: "",
                    owner.roomViewModel.roomInfoLiveData.value?.liveId ?: "",
                    owner.roomViewModel.roomInfoLiveData.value?.roomId ?: ""
                ).dataEvent.observe(null, RemoveRoleResultObserver)
            } else {
                val userModel = owner.userListViewModel
                val uid = owner.userInfo?.getUid() ?: ""
                val roomId = owner.roomViewModel.roomInfoLiveData.value?.liveId ?: ""
                val channelId = owner.roomViewModel.roomInfoLiveData.value?.roomId ?: ""
                val api = GsonFactory.getInstance(LiveApi::class.java, true, true)
                app.util.AppUtils.wrapFlow(
                    api.manageRoomManagerRole(uid, String(shiftDecode("wix")), roomId, channelId)
                ).run {
                    this.dismissCallback()
                    // As with the profile fetch, collection happens in the activity-scoped model's
                    // scope and results go to UpdateRoleResultObserver.
                    this.collectInScope(userModel.viewModelScope, DB.DEFAULT)
                    this.dataEvent.observe(null, UpdateRoleResultObserver)
                }
            }
        }
    }

}

/**
 * Because perform is a suspend call, the report goes out only after perform returns, and only if
 * the coroutine has not been cancelled.
 */
private suspend fun roomJoinCoroutine(lx: UserInfoCardDialog) {
    UserCardActions.perform(lx.requireActivity(), lx.getRoomId())
    val event = StatEvent(StringTable.decodeB1("ywivctvscvitsvxcvitsvxih"))
    event.put(StringTable.decodeB1("xevkixcymh"), lx.getRoomId())
    AnalyticsTracker.report(event, false, 3)
}

/**
 * Shifts every printable ASCII character of [encoded] back by 37 places within the 94-character range.
 */
private fun shiftDecode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Characters outside codes 33 to 127, such as a space or any non-ASCII character, are
        // copied through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the sign of the dividend, hence the fix-up. For example, code 33
            // gives -4, then 90, then 123, while code 104 gives 67 and then 100.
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
