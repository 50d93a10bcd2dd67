/*
 * Runs the chat screen for one conversation: a message list, an input panel chosen by chat type, a
 * title bar, banners and private-room call entry points, all sharing activity-scoped ChatViewModel
 * and PrivateRoomViewModel instances. Setup runs in the order initViews, then initListeners,
 * initLogic and initData, each reading fields the earlier steps filled. Outgoing messages pass
 * from sendMessage through checkBlock, which applies the payment and lock gate, stamps push data
 * and remote extensions, reports an event and hands the message to MessageSender. sendMessage then
 * posts a MessagePair, which freshNewMessage receives to update the list. Methods marked @OnEvent
 * react on the main thread to call, payment, gift and summon events. Registrations made in
 * initViews and onResume are undone in onDestroy and onPause.
 */
package app.chat7

import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import scopes.ScopeUtils as Extensions
import app.utils.CoroutineLauncher
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityState
import logging.AppLog
import app.activity.AppResources
import app.chat.input.ChatViewStyler
import common.setDebouncedClickListener
import app.activity.LevelUtils
import app.activity.TagLogger
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import app.di.EventReporter
import app.api5.MessagePair
import app.avatar2.PrivateRoomViewModel
import app.avatar2.RoomDetailLoader
import app.block.ListChangeListener
import app.block.BlockManager
import app.block.HolderRefPredicate
import app.block.UserInfoRepository
import app.blockdialog.DismissAndDebounceClickListener
import app.blockdialog.VipCardClickListener
import app.blockdialog.VipCardState
import app.bonus2.ChatBannerView
import app.chat.input.ChatBottomPanel
import app.bonus2.RebateBannerPresenter
import app.bootstrap2.CallScene
import app.bootstrap2.RoomCallInfo
import app.call.model.ConfigSlotB
import app.call.model.ErrorEvent
import app.call.model.FreeCallUpdateEvent
import app.call.model.IntFlag
import app.call.report.CallInfoBuilder
import app.chat.input.ChatInputPanel
import app.chat.input.VoiceCallPanel
import app.chat.message3.MessageSender
import app.chat6.ChatViewModel
import app.chat6.LockState as FreeImState
import app.chat6.DataLoader
import app.chat6.RemoteFlagFetcher
import app.chat6.MessagePaymentReporter
import app.chat6.SendCounter
import app.core2.LogSettings
import app.core2.TrackingState
import app.diag.MessageType
import app.diag.AnchorEvents
import app.diag.PaymentLauncher
import app.dialog3.PrivateRoomPriceDialog
import app.dialog3.ReplyAnchorTracker
import app.ui5.TaggedValue
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.ext.applyVisibility
import app.ext.dpToPx
import app.ext.setShown
import app.guide.ResourceHolder
import app.guide.SummonManager
import app.image3.ImageLoader
import app.live.cmd.TargetUidCmd
import app.live.gift.RechargeRewardPanel
import app.main.ui.home.page.screen.HostActivity
import app.message.CallAttachment
import app.message.GiftMsgAttachment
import app.message.ProfileCardAttachment
import app.prefs.PrefsAccess
import app.ringer.RingerReporter
import app.session5.SessionManager
import app.ui.floating.FloatingPanel
import app.ui5.FullBleedDialog
import app.user.UserRepository
import actions.FragmentAction
import app.chat4.BaseFragment
import eventbus.AppEventBus as EventBusHelper
import eventbus.Subscribable
import callbacks.FragmentCallback
import app.bootstrap2.CallScene as CallMode
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.syradex.lib.gift.view.SvgGiftView
import com.syradex.lib.images.LayoutInflaters as Inflaters
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.syradex.lite.vibe.app.lib_commons.model.BlockInfo
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nim.uikit.business.session.module.list.getMessageListFlow
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory
import com.netease.nim.uikit.business.uinfo.ImUserExtInfo
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.share.util2.ShareUtils
import app.msgutil.FallbackMessages as ErrorFallback
import app.offline.GarveFenHelper
import cover.CoverEvent as GiftSelectEvent
import app.chat.ui.OutboundViewHolder
import app.chat.ui.RecordingViewHolder
import helpers.BuilderLog
import helpers.LifecycleBinder
import app.chat.ChatViewHelper
import app.json3.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listpanel.ChatListListener
import liveholders.LiveDialogMsgViewHolderFactory
import logging.ErrorLogger as ExceptionLog
import mode.ChatMode
import keys.KeyProvider as MessageKey
import msgkeys.PaymentSource
import org.greenrobot.eventbus.ThreadMode
import pagename.Constants
import room.RoomSet
import org.greenrobot.eventbus.Subscribe as OnEvent
import text.StringCodec
import ui.scopes.FragmentScopes
import logging.LogHelper
import unnamed.FlagText
import unnamed.ListText
import unnamed.TrackText
import app.call9.CallManager
import app.ext.hideView
import app.ext.showView
import vmscope.ViewModelScopes

/**
 * Besides the lifecycle hooks, ModuleProxy methods such as sendMessage, resendMessage,
 * saveMessageDraft and shouldCollapseInputPanel are what the Container built in initViews calls
 * back into.
 */
@Subscribable
class ChatFragment : BaseFragment(), ModuleProxy {
    var job: Job? = null
    var bannerView: ChatBannerView? = null
    var sessionType: SessionTypeEnum? = null
    /**
     * When true, a later error event with code 5007 retries dialPrivateRoom once and clears this
     * flag.
     */
    var privateCallPending = false
    var loaded = false
    /**
     * Parsed in initViews from JSON stored in PrefsStore and compared by isBagChanged against the
     * global ImUserExtInfo frame fields; stays null when nothing is stored or parsing fails.
     */
    var personalDecorations: PersonalDecorationsData? = null
    /**
     * Taken from UserInfoRepository's cache for sessionId when the views are built, so it can be
     * null or older than the flows the view model later emits.
     */
    var userInfo: UserInfo? = null
    /**
     * Set only when initViews finds both the root view and a view scope; every use goes through ?.
     * so a missing panel turns those calls into no-ops.
     */
    var inputPanel: ChatInputPanel? = null
    var sessionId: String? = null
    /**
     * Null when the layout has no message RecyclerView; canGreetFlow then combines with an empty
     * flow.
     */
    var messageListPanel: MessageListPanelEx? = null
    var pendingJob: Job? = null
    var headerHolder: OutboundViewHolder? = null
    var rebateBanner: RebateBannerPresenter? = null
    var containerLayout: FrameLayout? = null
    var privateCallCard: ConstraintLayout? = null
    var callBottomCard: ConstraintLayout? = null
    var bottomBar: ConstraintLayout? = null
    var callAnimation: LottieAnimationView? = null
    var summonAnimation: LottieAnimationView? = null
    var floatingPanel: FloatingPanel? = null
    var messageRecycler: RecyclerView? = null
    var giftPanel: ConstraintLayout? = null
    var titleView: TextView? = null
    var svgGiftView: SvgGiftView? = null
    /**
     * Read from an ordinal in the arguments; summonBellEvent can switch it to SummonDialog later.
     */
    var screenMode: ChatMode? = null

    val lazyDefaults = lazy(ChatFragmentLazyInit)

    /**
     * The owner is the activity, so this instance outlives the fragment and is the same one any
     * other requester in that activity receives.
     */
    val chatViewModel: ChatViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    val callViewModel: PrivateRoomViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Registered for incoming messages in initViews and unregistered in onDestroy with the same
     * instance.
     */
    val msgObserver = IncomingMessageObserver(this)

    /**
     * Refreshes the input panel only when an added BlockInfo belongs to the current session;
     * removals are ignored.
     */
    val blockInfoListener = object : ListChangeListener {
        override fun onItemsAdded(source: String?, list: ArrayList<*>, flag: Boolean) {
            // Elements that are not BlockInfo fail the safe cast and never match, so a list with
            // no match returns before any refresh.
            list.firstOrNull { (it as? BlockInfo)?.uid == sessionId } ?: return
            inputPanel?.refreshViews()
        }

        override fun onItemsRemoved(source: String?, list: ArrayList<*>, flag: Boolean) {}
    }

    /**
     * Send counts at which the VIP card dialog appears in sendMessage; initViews replaces these
     * defaults with a remote config array when that array is non-empty and uses the list to work
     * out VipCardState.sequence.
     */
    var giftThresholds: ArrayList<Int> = arrayListOf(2, 6, 15, 22, 33)

    /**
     * Fills the header rate text and can disable the call button; it never re-enables the button,
     * so once disabled it stays off until other code changes it.
     */
    fun refreshHeaderView() {
        userInfo?.let {
            // The pref flag defaults to true when unset; while it is set, the header shows a fixed
            // decoded text instead of the user's valid rate.
            val validRateText = if (PrefsStore.getBooleanOrDefault(shiftDecode("jmvwxcvizmi{cwmrgic7c4c5"), true)) {
                shiftDecode("4")
            } else {
                it.getValidRate().toString()
            }
            headerHolder?.rateView?.text = AppResources.getFormattedString(R.string.s4e, validRateText)
            // Official users, party anchors and every LiveDialog chat get the call button turned
            // off.
            if (it.isOfficialUser || chatViewModel.chatType is ChatScreenType.LiveDialog || it.isPartyAnchor) headerHolder?.setCallEnabled(false)

            if (UserRepository.isFeatureEnabled()) {
                headerHolder?.rateView?.setShown(false)
            }
        }
    }

    /**
     * The pref flag chooses between requestCall on the view model (with tracking paused) and
     * the room price load (its price dialog then offers the call). A missing user passes the decoded default uid.
     */
    fun dialPrivateRoom() {
        if (PrefsStore.getBooleanOrFalse(StringCodec.decode("tvmzexicgeppchmepskcwls{"))) {
            TrackingState.instance.paused.set(true)
            callViewModel.requestCall(userInfo?.uid ?: StringCodec.decode(""), app.publish.CallScene.PRIVATE_ROOM_CALL_SCENE_IM, StringCodec.decode("jvsqcglex"))
        } else {
            val viewModel = callViewModel
            val uid = userInfo?.uid ?: StringCodec.decode("")
            viewModel.loadRoomPrice(uid)
        }
    }

    /**
     * Only what == 16386 carrying an Int equal to 5007 while privateCallPending is set triggers a
     * retry; the flag is cleared before dialing, so a repeat of the same event does not dial
     * again.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(error: ErrorEvent) {
        if (error.what == 16386) {
            val code = error.data as? Int
            if (code != null && code == 5007 && privateCallPending) {
                privateCallPending = false
                dialPrivateRoom()
            }
        }
    }

    /**
     * Returns true only when the message is handed to MessageSender. Returns false without sending
     * when DeviceUtils.isAppEnabled is true, when the current user is an admin (with a toast), or
     * when the lock gate below starts the payment flow. hightLight goes to MessageSender and
     * translated adds the translate extension.
     */
    fun checkBlock(message: IMMessage, hightLight: Boolean, translated: Boolean): Boolean {
        if (DeviceUtils.isAppEnabled(context)) return false
        // isBanned is true when the pref flag is set or the user is VIP; it lets the message
        // through the lock gate and later chooses PaymentSource.FromPaid.
        val isBanned = PrefsStore.getBooleanOrFalse(StringCodec.decode("gercjviicglex")) || UserRepository.isVipUser()
        AppLog.i(StringCodec.decode("hu1zmt"), FlagText.join("mwJviiGlexA", StringBuilder(), isBanned, " stirXverwpexiA", translated))
        if (UserRepository.getUserInfo2()?.isAdmin == true) {
            AppLog.d(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("Ehqmr rsx epps{ glexxmrk2"))
            ToastUtils.showShortRes(R.string.mzn)
            return false
        }

        val state = chatViewModel.uiState.value
        // The payment flow runs only when all five conditions fail: not isBanned, chat not
        // unlocked, not an interviewee, not intimate and no free IM; any one of them lets the send
        // continue.
        if (!isBanned && !state.chatUnlocked && !GarveFenHelper.isInterviewee() && !state.intimate && !chatViewModel.uiState.value.freeImAvailable) {
            AppLog.i(StringCodec.decode("hu1zmt"), StringCodec.decode("wxevx te}"))
            // The payment screen is launched on lifecycleScope, so it opens after checkBlock has
            // already returned false and is dropped if the fragment's lifecycle ends first.
            lifecycleScope.launch {
                val context = requireContext()
                val chars = CharArray(1)
                for (i in 0 until 1) {
                    var code = "7"[i].code
                    if (code <= 127 && code >= 33) {
                        var mod = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                        if (mod < 0) {
                            mod += 94
                        }
                        code = mod + 33
                    }
                    chars[i] = code.toChar()
                }
                PaymentLauncher.payOrOpenVip(context, String(chars), EventScene.ChatSecGems, userInfo?.uid)
            }
            return false
        }

        // A push provider may be absent; pushContent is overwritten only with a non-empty value,
        // and the payload gets one extra key before it is attached to the message.
        NimUIKitImpl.getCustomPushContentProvider()?.let {
            val push = it.getPushContent(message)
            val data = it.getPushPayload(message)
            if (!push.isNullOrEmpty()) {
                message.pushContent = push
            }
            if (data != null) {
                data.put(StringCodec.decode("egxmsr"), StringCodec.decode("glex"))
                AppLog.d(StringCodec.decode("hu1glex"), StringCodec.decode("te}psehA") + data)
                message.pushPayload = data
            }
        }
        val latest = messageListPanel?.latestMessage
        // The anchor event is recorded only when the newest listed message is incoming and is an
        // image, text, audio or custom message, pairing the outgoing message's time with that
        // incoming message's time.
        if (latest != null && latest.direct == MsgDirectionEnum.In) {
            if (latest.msgType == MsgTypeEnum.image || latest.msgType == MsgTypeEnum.text || latest.msgType == MsgTypeEnum.audio || latest.msgType == MsgTypeEnum.custom) {
                AnchorEvents.recordEvent(message.time, message.sessionId, StringCodec.decode("vitp}"), latest.time, StringCodec.decode("egxmzi"))
            }
        }

        // Priority order: a gift attachment wins, then VIP, then isBanned, and only otherwise is
        // the coin display lowered before sending.
        val paymentSource = when {
            message.attachment is GiftMsgAttachment -> PaymentSource.FromGift
            UserRepository.isVipUser() -> PaymentSource.FromInputPanel
            isBanned -> PaymentSource.FromPaid
            else -> {
                // 快速更新显示减一次金币
                val coinValue = UserRepository.store.readInt()
                // Example: with 10 stored coins and a message cost of 3, the display is set to 7
                // before the send result is known; a stored value of 0 or less leaves the display
                // unchanged.
                if (coinValue > 0) {
                    UserRepository.setDisplayCoins(coinValue - PrefsAccess.messageCost())
                }
                PaymentSource.FromPaid
            }
        }
        // The same event object is reported here with a status field and then passed into
        // ChatSendCallback, along with the message and the free-IM flag.
        val event = CallInfoBuilder.buildEvent(
            UserRepository.getUid(),
            message.sessionId,
            message.msgType.name,
            paymentSource,
            message.uuid,
            message.time,
        )
        // The gift id is added only when the gift branch was chosen and the attachment really is a
        // GiftMsgAttachment.
        if (paymentSource == PaymentSource.FromGift && message.attachment is GiftMsgAttachment) {
            event.put(StringCodec.decode("kmjxcmh"), (message.attachment as GiftMsgAttachment).giftId)
        }
        event.put(StringCodec.decode("wirhcwxexyw"), StringCodec.decode("{emx"))
        EventReporter.report(event, false, 3)
        // These remote extensions have to be in place before MessageSender.sendMessage, because
        // they travel with the message itself.
        ShareUtils.putRemoteExtension(message, MessageKey.KeyWay, paymentSource.value())

        // Matches the free-IM part of the gate above: free IM is used only when it is available
        // and the chat is neither unlocked nor intimate.
        val enableFreeIm = state.freeImAvailable && !state.chatUnlocked && !state.intimate
        if (enableFreeIm) ShareUtils.putRemoteExtension(message, MessageKey.KeyFreeIm, StringCodec.decode("5"))
        if (translated) ShareUtils.putRemoteExtension(message, MessageKey.KeyTranslate, StringCodec.decode("5"))
        ShareUtils.putRemoteExtension(message, MessageKey.KeyMsgUuid, message.uuid ?: StringCodec.decode(""))

        // true means the message was handed off; the outcome arrives later through
        // ChatSendCallback.
        MessageSender.sendMessage(message, hightLight, false, ChatSendCallback(event, this, enableFreeIm, message))
        return true
    }

    /**
     * Compares the user's own avatar and chat frames with the global ImUserExtInfo values, then
     * overwrites them, so a second call with unchanged data returns false. Because ||
     * short-circuits, the friend frames are synced only when the user's own frames did not change.
     */
    fun isBagChanged(): Boolean {
        val isChanged = ImUserExtInfo.mineAvatarFrame != personalDecorations?.getAvatarFrame()
        ImUserExtInfo.mineAvatarFrame = personalDecorations?.getAvatarFrame()
        val isAvatarFrameChanged = isChanged || (ImUserExtInfo.mineChatFrame != personalDecorations?.getChatFrame())
        ImUserExtInfo.mineChatFrame = personalDecorations?.getChatFrame()
        return isAvatarFrameChanged || isFriendBagChanged()
    }

    /**
     * Same compare-then-overwrite step for the peer's avatar and chat frames taken from userInfo;
     * a null userInfo writes nulls and counts as a change when a frame was stored before.
     */
    fun isFriendBagChanged(): Boolean {
        val isChanged = ImUserExtInfo.friendAvatarFrame != userInfo?.getAvatarFrame()
        ImUserExtInfo.friendAvatarFrame = userInfo?.getAvatarFrame()
        val isAvatarFrameChanged = isChanged || (ImUserExtInfo.friendChatFrame != userInfo?.getChatFrame())
        ImUserExtInfo.friendChatFrame = userInfo?.getChatFrame()
        return isAvatarFrameChanged
    }

    /**
     * Call records in the list are shown without a timestamp.
     */
    override fun isMessageHideTime(message: IMMessage?): Boolean {
        return message?.attachment is CallAttachment
    }

    /**
     * The private-call card follows the peer's party status. When the peer is live and either a
     * chat styler was last opened, a room exists or the host activity's overlay is visible, the
     * bottom call card replaces it; otherwise the bottom card is hidden.
     */
    fun applyPrivateStatus() {
        val isPartyStatus = userInfo?.isPartyStatus() == true
        privateCallCard?.applyVisibility(isPartyStatus)

        val isActive = userInfo?.isLivingStatus() == true
        val stateFlow = (activity as? HostActivity)?.overlayVisible?.value ?: false
        val chatShowing = ChatViewStyler.getLastOpen() != null || RoomSet.hasRoom()
        if (isActive && (chatShowing || stateFlow)) {
            privateCallCard?.hideView()
            callBottomCard?.showView()
        } else {
            callBottomCard?.hideView()
        }
    }

    /**
     * Does nothing when detached from an activity. It records the room name, reports a start
     * event, sets the global layout name from the peer's live status and places a video call,
     * passing 1 when the peer's callRebateMinute is above 0 (for example 3 gives 1, 0 gives 0).
     */
    fun onRoomCallStart(roomName: String) {
        activity?.let {
            CallInfoBuilder.put(StringCodec.decode("zmhiscgeppcegxmsrc{e}"), roomName)
            EventReporter.report(AnalyticsTracker(StringCodec.decode("qfcwxevxc6cgepp")), false, 3)
            Constants.LAY_OUT_NAME = if (userInfo?.isLivingStatus() == true) StringCodec.decode("QiwwekiTeki") else StringCodec.decode("")
            val rebate = chatViewModel.callRebate.value ?: false
            val value = chatViewModel.getUserInfoFlow().value
            CallManager.placeCall(
                it, sessionId, null, EventScene.ChatVideo, CallMode.Normal, null, 0L, null, rebate, null, null,
                if (value != null && value.callRebateMinute > 0) 1 else 0, null, null
            )
        }
    }

    /**
     * Receives the MessagePair that sendMessage posts; the new message is added as sent and
     * replyTo, when present, is refreshed in place. Running inside lifecycleScope means nothing
     * happens once the fragment is destroyed.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun freshNewMessage(pair: MessagePair) {
        lifecycleScope.launch {
            messageListPanel?.let {
                pair.message?.let { message -> it.onMsgSend(message) }
                pair.replyTo?.let { replyTo -> it.onMsgUpdate(replyTo) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pd4
    }

    fun isEventEnabled(): Boolean {
        return true
    }

    /**
     * Everything tied to the session, including the list panel, input panel, title bar and message
     * observers, is built only when arguments are present.
     */
    override fun initViews() {
        bottomBar = rootView?.findViewById(R.id.fpq)
        containerLayout = rootView?.findViewById(R.id.l7o)
        privateCallCard = rootView?.findViewById(R.id.fq3)
        callAnimation = rootView?.findViewById(R.id.lr7)
        callBottomCard = rootView?.findViewById(R.id.fq6)
        summonAnimation = rootView?.findViewById(R.id.luz)
        messageRecycler = rootView?.findViewById(R.id.lx0)
        svgGiftView = rootView?.findViewById(R.id.ihg)
        giftPanel = rootView?.findViewById(R.id.l53)
        titleView = rootView?.findViewById(R.id.l__)
        arguments?.let {
            // The int is an ordinal into ChatMode.values(); a missing key reads as 0 and so picks
            // the first mode, and an index past the end throws.
            screenMode = ChatMode.values()[it.getInt(StringCodec.decode("jvsq"))]
            val account = it.getString(StringCodec.decode("eggsyrx"))
            sessionId = account
            userInfo = UserInfoRepository.getCachedUser(account)
            sessionType = it.getSerializable(StringCodec.decode("x}ti")) as SessionTypeEnum?
            val anchor = it.getSerializable(StringCodec.decode("erglsv")) as IMMessage?
            val container = Container(activity, sessionId, sessionType, this, false)
            val holder = OutboundViewHolder(view, lifecycle, FragmentCallback(this, 3))
            headerHolder = holder
            val recycler = messageRecycler
            // The view-holder factory and later the input layout and panel all branch on the same
            // two chat types, so a new ChatScreenType needs a branch in each place.
            val listPanel = if (recycler != null) {
                val screenType = chatViewModel.chatType
                val factory: IMsgViewHolderFactory = when (chatViewModel.chatType) {
                    ChatScreenType.Default -> ChatViewHelper()
                    is ChatScreenType.LiveDialog -> LiveDialogMsgViewHolderFactory()
                }
                MessageListPanelEx(
                    container, recycler, anchor, false, false, ChatListListener, MessageItemEvents(), screenType,
                    factory, FragmentAction(this, 13), com.google.android.exoplayer2.source.dash.g(1)
                )
            } else {
                null
            }
            messageListPanel = listPanel
            // FirstLoadReporter is attached after the panel is stored in messageListPanel, so it
            // can read the field.
            listPanel?.setFirstLoadCallBack(FirstLoadReporter(this))
            // LoginSyncWaiter runs on the view lifecycle scope with Dispatchers.Main.immediate, so
            // it starts without waiting for a later main-thread pass when already on the main
            // thread, and is cancelled with the view.
            CoroutineLauncher.launch(Extensions.scopeOf(viewLifecycleOwner), Dispatchers.Main.immediate, LoginSyncWaiter(this, null))
            val root = rootView
            if (root != null) {
                // Without a view scope no input panel is created and inputPanel stays null.
                val scope = FragmentScopes.viewScope(this)
                if (scope != null) {
                    val topBar = RecordingViewHolder(root)
                    val key = sessionId ?: StringCodec.decode("")
                    val sendAction = SetCallFromAction(this)
                    val giftAction = RemoteExtensionHandler(this)
                    val callAction = SendMessageFunction(this)
                    val fragmentManager = parentFragmentManager
                    val type = chatViewModel.chatType
                    val inputConfig = chatViewModel.inputConfig.value
                    val separator = chatViewModel.isSeparatorId()
                    val locked = chatViewModel.isChatLocked()
                    val rebate = chatViewModel.callRebate.value ?: false
                    val panel = messageListPanel
                    val uiState = chatViewModel.uiState
                    val mode = screenMode
                    val permissionCheck = UserPropertiesGetter(this)
                    val callFromAction = CallFromToggle(this)
                    val attachmentAction = PermissionCheckAction(this)
                    val group = root.findViewById<ViewGroup>(R.id.ibw)
                    if (group != null) {
                        // The container is emptied before the layout for the chat type is inflated
                        // into it, so a repeated setup does not stack two layouts; the panel
                        // constructed next receives the same root.
                        group.removeAllViews()
                        val context = root.context
                        val layoutRes = when (type) {
                            ChatScreenType.Default -> R.layout.pjk
                            is ChatScreenType.LiveDialog -> R.layout.pjc
                        }
                        View.inflate(context, layoutRes, group)
                    }
                    // Default chats get the full VoiceCallPanel with call, gift, send, permission
                    // and attachment actions; LiveDialog chats get ChatBottomPanel with a smaller
                    // set.
                    val input: ChatInputPanel = when (type) {
                        ChatScreenType.Default -> VoiceCallPanel(
                            root, scope, key, container, callAction, giftAction, sendAction, fragmentManager,
                            permissionCheck, callFromAction, topBar, holder, inputConfig, panel, attachmentAction, uiState, mode
                        )
                        is ChatScreenType.LiveDialog -> ChatBottomPanel(
                            root, scope, container, permissionCheck, callAction, giftAction, sendAction, inputConfig, holder, panel, uiState
                        )
                    }
                    // The panel is seeded from the cached user only when one was found; fresher
                    // data reaches it later through applyUserInfo.
                    userInfo?.let { input.updateUserInfo(it, separator, rebate, locked) }
                    val titleBar = ChatViewStyler(root, holder)
                    val context = root.context
                    val titleRoot = titleBar.rootView
                    if (context != null) {
                        if (type == ChatScreenType.Default) {
                            val layout = titleBar.layout
                            // Checking for R.id.ldu first keeps the badge from being added twice.
                            // It is 28×12 dp, centred under the anchor view with a 2 dp bottom
                            // margin, and starts hidden as GONE.
                            if (layout != null && layout.findViewById<View>(R.id.ldu) == null) {
                                val anchorView = layout.findViewById<View>(R.id.fj3)
                                if (anchorView != null) {
                                    val badge = ImageViewWrapper(context)
                                    badge.setImageResource(R.mipmap.maw)
                                    badge.id = R.id.ldu
                                    badge.visibility = View.GONE
                                    val params = ConstraintLayout.LayoutParams(dpToPx(28), dpToPx(12))
                                    params.bottomToBottom = anchorView.id
                                    params.startToStart = anchorView.id
                                    params.endToEnd = anchorView.id
                                    params.bottomMargin = dpToPx(2)
                                    layout.addView(badge, params)
                                }
                            }
                            titleBar.applyColors(context)
                        } else if (type is ChatScreenType.LiveDialog) {
                            holder.setCallEnabled(false)
                            titleBar.applyColors(context)
                            // 按等级列表选择图标
                            val levels = intArrayOf(5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56)
                            val iconRes = if (levels.contains(62)) R.drawable.hbs else R.drawable.hbv
                            titleRoot?.findViewById<ImageView>(R.id.fmy)?.setImageResource(iconRes)
                        }
                    }
                    // Uses the same pref flag, default true, as refreshHeaderView and
                    // canStartCall; while set, the call entry and a fixed group of title views are
                    // hidden.
                    if (PrefsStore.getBooleanOrDefault(shiftDecode("jmvwxcvizmi{cwmrgic7c4c5"), true)) {
                        titleBar.listener.setCallEnabled(false)
                        titleRoot?.findViewById<ImageView>(R.id.fmy)?.visibility = View.GONE
                        titleRoot?.findViewById<View>(R.id.fmv)?.visibility = View.GONE
                        titleRoot?.findViewById<View>(R.id.fj3)?.visibility = View.GONE
                        titleRoot?.findViewById<View>(R.id.lha)?.visibility = View.GONE
                        titleRoot?.findViewById<View>(R.id.imw)?.visibility = View.GONE
                        titleRoot?.findViewById<View>(R.id.fm1)?.visibility = View.GONE
                        titleRoot?.findViewById<View>(R.id.fms)?.visibility = View.GONE
                    }
                    // Binding to the view lifecycle lets the panel follow view creation and
                    // destruction instead of the fragment's own lifecycle.
                    LifecycleBinder.bind(viewLifecycleOwner.lifecycle, input)
                    inputPanel = input
                }
            }
            // The observer and block listener are registered only when the observe service exists;
            // onDestroy undoes both under the same condition.
            NimHelper.msgServiceObserve()?.let { observe ->
                observe.observeReceiveMessage(msgObserver, true)
                BlockManager.addChangeListener(blockInfoListener)
            }
        }
        val json = PrefsStore.getString(shiftDecode("ywivctivwsrepcettievergi"))
        if (!json.isNullOrBlank()) {
            try {
                // A parse failure is logged and personalDecorations keeps its previous value, null
                // on first setup.
                personalDecorations = JsonUtil.fromJson2(PersonalDecorationsData::class.java, json) as PersonalDecorationsData?
            } catch (ex: Exception) {
                TrackText.logError("mrmxEzexevJveqi ivvsv> ", StringBuilder(), ex, StringCodec.decode("GlexJvekqirx"))
            }
        }
        // Called only to sync the ImUserExtInfo frame fields; the result is ignored here.
        isBagChanged()
        if (!GarveFenHelper.isInterviewee()) {
            // 获取弹出 VIP 卡的发送次数阈值
            val thresholds = ConfigManager.getConfigEntry(StringCodec.decode("ettcym"), StringCodec.decode("qwkcgsyrxcxscwls{czmt"))
                .getObject(Array<Int>::class.java, StringCodec.decode("wirhcgsyrx"), null) as Array<Int>?
            val builder = StringBuilder().append(StringCodec.decode("wirhGsyrxGsrjmkA")).append(thresholds)
                .append(StringCodec.decode("0zmtPizipA"))
            BuilderLog.logWith(builder, userInfo?.vipLevel, StringCodec.decode("hu1zmt"))
            // A null or empty config array keeps the default thresholds.
            if (thresholds != null && thresholds.isNotEmpty()) {
                giftThresholds = ArrayList<Int>().also { list -> list.addAll(thresholds.asList()) }
            }
            // Counts how many thresholds the stored send count has reached; with the defaults and
            // a count of 16, the values 2, 6 and 15 match, so the sequence becomes 3.
            val sendCount = SendCounter.count
            var currentCount = 0
            giftThresholds.forEach {
                if (sendCount >= it) {
                    currentCount++
                }
            }
            VipCardState.sequence = currentCount
            LogHelper.appendAndLog("gsyrxWls{A", StringBuilder(), currentCount, logging.Logger, StringCodec.decode("hu1zmt"))
        }
        // Subscription is switched off before the remote flag fetch; onResume switches it back on.
        chatViewModel.setSubscription(false)
        this@ChatFragment.sessionId?.let {
            val viewModel = chatViewModel
            CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), RemoteFlagFetcher(viewModel, it, null))
        }
        if (!GarveFenHelper.isInterviewee()) {
            // The guide tip countdown is skipped for official, campaign or game peers, for peers
            // with a stored pay method and for LiveDialog chats; the empty branch is the skip.
            if (userInfo?.isOfficialUser == true || userInfo?.isCampaignUser == true || userInfo?.isGameUser == true || ActivityState.containsPayMethod(userInfo?.uid)
                || chatViewModel.chatType is ChatScreenType.LiveDialog) {
            } else {
                Extensions.scopeOf(viewLifecycleOwner).launch { GuideTipScheduler(this@ChatFragment).scheduleCountdown(this) }
            }
        }
        if (chatViewModel.chatType == ChatScreenType.Default) {
            CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, SessionCacheReset(2, null))
        }
        // In summon mode the call starts after 1000 ms. Otherwise a pending summon entrance is
        // cleared before the delayed launch, so the 1500 ms summon dialog appears only once for
        // it.
        if (screenMode == ChatMode.SummonDialog) {
            lifecycleScope.launch {
                delay(1000)
                (inputPanel as? VoiceCallPanel)?.startCall(false)
            }
        } else if (SummonManager.selfAccount.isNotEmpty()) {
            val entranceName = SummonManager.selfAccount
            SummonManager.selfAccount = ""
            lifecycleScope.launch {
                delay(1500)
                activity?.let { SummonManager.showSummonDialog(it, true, sessionId ?: "", entranceName) }
            }
        }
    }

    /**
     * Each listener is attached only when its view was found in initViews.
     */
    override fun initListeners() {
        summonAnimation?.let { it.setOnClickListener(SummonAnimationClickListener(it, this)) }
        callAnimation?.let { it.setOnClickListener(CallAnimationClickListener(it, this)) }
        giftPanel.setDebouncedClickListener(TipDismissHandler(this))
    }

    override fun getPageIndex(): Int {
        return 5
    }

    override fun initLogic() {
        // The container is shown for every chat type except LiveDialog.
        containerLayout?.visibility = if (chatViewModel.chatType !is ChatScreenType.LiveDialog) View.VISIBLE else View.GONE
        refreshHeaderView()
        // Interviewees get a ChatBottomPanel built from the chat id and type, and everyone else
        // gets the rebate banner; the two checks cannot both pass.
        if (GarveFenHelper.isInterviewee()) {
            rootView?.let { ChatBottomPanel(it, this, chatViewModel.chatId ?: "", chatViewModel.chatType) }
        }
        if (!GarveFenHelper.isInterviewee()) {
            rootView?.let {
                val context = requireContext()
                val key = chatViewModel.chatId ?: ""
                val owner = viewLifecycleOwner
                val provider = ChatStateProvider(chatViewModel)
                val greetFlow = canGreetFlow()
                val events = ChatEventsFlow(chatViewModel.events)
                rebateBanner = RebateBannerPresenter(key, context, it, owner, provider, greetFlow, events)
            }
        }

        // The quick-message banner is created once, only for chats that are neither separator nor
        // locked and whose per-session pref is true or unset.
        if (!chatViewModel.isSeparatorId() && !chatViewModel.isChatLocked()) {
            val viewModel = chatViewModel
            val key = SessionManager.buildKey(viewModel.sessionKey ?: "")
            if (PrefsStore.getBooleanOrDefault(key, true) && bannerView == null) {
                bannerView = bottomBar?.let { viewGroup ->
                    val flowKey = chatViewModel.chatId ?: ""
                    val mapKey = SessionManager.buildKey(flowKey)
                    // The state flow is shared through SessionManager.flows under the session key
                    // and seeded from the same pref on first use, so later readers of that key see
                    // the same flow.
                    val stateFlow = SessionManager.flows.getOrPut(mapKey) {
                        MutableStateFlow(PrefsStore.getBooleanOrDefault(SessionManager.buildKey(flowKey), true))
                    }
                    // The banner's count flow is the combination of quick messages, the shared
                    // pref flow, the lock state and the greeting eligibility from canGreetFlow.
                    val unreadCount = combine(
                        viewModel.quickMsgs, stateFlow, LockStateFlow(chatViewModel.uiState), canGreetFlow(),
                        BannerVisibilityCombiner(5, null)
                    )
                    ChatBannerView(viewGroup, this, BannerCallback(this), chatViewModel.quickMsgs, unreadCount)
                }
                val loader = chatViewModel
                CoroutineLauncher.launch(ViewModelScopes.scope(loader), DataLoader(loader, null))
            }
        }
        // Called after the banners and panels are wired, so the view model's reactions find them
        // in place.
        chatViewModel.onViewReady()
        floatingPanel = rootView?.let { FloatingPanel(it, this) }
    }

    /**
     * The six collectors are children of one launch on the view lifecycle scope, so all of them
     * stop together when the view is destroyed.
     */
    override fun initData() {
        AppLog.i(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("hu1ywivMrjs sfwivzivHexeA") + userInfo?.hasRelation)
        Extensions.scopeOf(viewLifecycleOwner).launch {
            launch(block = FrameConfigCollector(this@ChatFragment, null))
            launch(block = CombatDataCollector(this@ChatFragment, null))
            launch(block = ConfigStateCollector(this@ChatFragment, null))
            launch(block = CallStateCollector(this@ChatFragment, null))
            launch(block = CountdownCollector(this@ChatFragment, null))
            launch(block = FreshResultCollector(this@ChatFragment, null))
        }
        chatViewModel.callRebate.observe(viewLifecycleOwner, RebateObserver(RebateChangedAction(this)))
        // A null result is ignored. Otherwise it reports the start, reports the connecting ringer
        // sound, marks the call for tracking and opens PrivateRoomActivity.
        callViewModel.callInfoLive.observe(viewLifecycleOwner) { result: PrivateRoomCallInfo? ->
            result?.let {
                val peerUid = it.peerUidString()
                val channelName = it.channel
                val info = JsonObject()
                info.addProperty(shiftDecode("pmrocmh"), it.roomCallId)
                // If serializing the id object throws, json becomes whatever
                // ErrorFallback.logAndReturn returns after logging.
                val json = try {
                    info.toString()
                } catch (ex: Exception) {
                    ErrorFallback.logAndReturn("i>", StringBuilder(), ex, StringCodec.decode("|lw1nwsr"), "")
                }
                app.analytics6.EventReporter.reportEvent(
                    StringCodec.decode("wxevxcwyggiww"), null, json, peerUid, channelName, StringCodec.decode("jvsqcglex"),
                    StringCodec.decode("TVMZEXIcVSSQcGEPPcVSPIcGEPPIV")
                )
                RingerReporter.reportRingerSound(it.peerUidString(), AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
                TrackingState.instance.keepWatch(StringCodec.decode("mrmxmexicgepp"), StringCodec.decode(""), true)
                PrivateRoomActivity.CallLauncher.start(requireActivity(), it, false)
            }
        }
        // This is where the room price load from dialPrivateRoom ends up: the price dialog's
        // handler is PrivateRoomCallHandler.
        callViewModel.priceSettingLive.observe(viewLifecycleOwner) { setting: PrivateRoomPriceSetting? ->
            setting?.let {
                val dialog = PrivateRoomPriceDialog.create(requireActivity(), it, PrivateRoomCallHandler(this))
                dialog.show()
            }
        }
        callViewModel.callDurationLive.observe(viewLifecycleOwner) { code: Number ->
            if (code.toLong() == 20101L) {
                PaymentLauncher.startDefaultPay(requireActivity(), EventScene.PrivateRoomCall, userInfo?.uid ?: "")
            }
        }
        // Room price updates and the room detail load are skipped for interviewees and locked
        // chats, so onCallPriceChanged never fires for them.
        if (!GarveFenHelper.isInterviewee() && !chatViewModel.isChatLocked()) {
            callViewModel.roomLive.observeValue(viewLifecycleOwner) { room: RoomCallInfo -> inputPanel?.onCallPriceChanged(room.info()) }
            val viewModel = callViewModel
            val key = chatViewModel.chatId ?: StringCodec.decode("")
            ViewModelScopes.scope(viewModel).launch(block = RoomDetailLoader(key, viewModel, null))
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // Updates the cached peer's rebate minutes in place and has the input panel recompute its
        // state from the current rebate flag.
        userInfo?.apply {
            callRebateMinute = cmd.rebateMinute
            inputPanel?.onMuteChanged(chatViewModel.callRebate.value ?: false, this)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCrushButtonRefreshEvent(cmd: TargetUidCmd) {
        AppLog.i(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("srGvywlFyxxsrVijviwlIzirx> ") + cmd)
        chatViewModel.setSubscription(true)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onUpdateFreeCallEvent(event: FreeCallUpdateEvent) {
        AppLog.i(StringCodec.decode("hu1jvii"), StringCodec.decode("glex srYthexiJviiGeppIzirx"))
        chatViewModel.setSubscription(false)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onToggleGiftEvent(q: TagEvent) {
        if (screenMode == ChatMode.SummonDialog && q.tag == "summon_bell") {
            (inputPanel as? VoiceCallPanel)?.reportCallDuration()
            AppLog.i(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("wyqqsr fipp lmhi kmjx pe}syx"))
        }
    }

    /**
     * Searches a copy of the list for the last incoming message with a uuid and reports payment
     * for it on the IO dispatcher; when there is none, nothing happens.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(qu: IntFlag) {
        val latestMessage = messageListPanel?.msgList?.toList()?.findLast { it.uuid != null && it.direct == MsgDirectionEnum.In } ?: return
        CoroutineLauncher.launch(chatViewModel.viewModelScope, Dispatchers.IO, MessagePaymentReporter(latestMessage, null))
    }

    /**
     * Repeats the initViews refresh: subscription off, then remote flags fetched again for this
     * session.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(ev: ConfigSlotB) {
        chatViewModel.setSubscription(false)
        this@ChatFragment.sessionId?.let {
            val viewModel = chatViewModel
            CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), RemoteFlagFetcher(viewModel, it, null))
        }
    }

    /**
     * The chatting account set here is cleared in onPause; voice-call volume keys apply while the
     * screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        NimHelper.msgService()?.setChattingAccount(sessionId, sessionType)
        chatViewModel.setSubscription(true)
        activity?.volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }

    /**
     * Resends go through the same gate as new messages, with highlight on and the translate flag
     * off.
     */
    override fun resendMessage(message: IMMessage) {
        checkBlock(message, true, false)
    }

    override fun sendMessage(message: IMMessage, immediately: Boolean): Boolean {
        // Launched on GlobalScope, so it is not cancelled when the fragment goes away.
        CoroutineLauncher.launch(GlobalScope, UserPropertiesCoroutine(this, null))
        activity?.let {
            // The first send to each session id (while the tracker is enabled, for
            // non-interviewees) is recorded, counted, saved to prefs, logged and followed by a
            // prompt. This happens before checkBlock, so a send that is then rejected still
            // counts.
            sessionId?.let { sid ->
                val repliedIds = ReplyAnchorTracker.repliedIds
                if (!repliedIds.contains(sid) && !ReplyAnchorTracker.disabled && !GarveFenHelper.isInterviewee()) {
                    repliedIds.add(sid)
                    ReplyAnchorTracker.replyCount++
                    val count = ReplyAnchorTracker.replyCount
                    PrefsAccess.prefs.setInt(count, shiftDecode("vitp}cerglsvcryq"))
                    val channel = ReplyAnchorTracker.logChannel
                    val builder = StringBuilder()
                    builder.append(StringCodec.decode("vitp}cerglsvcryq> "))
                    builder.append(ReplyAnchorTracker.replyCount)
                    builder.append(' ')
                    ListText.append(builder, ReplyAnchorTracker.lastSource, " \n mhw> ")
                    TagLogger.Writer.write(channel, builder.append(ReplyAnchorTracker.repliedIds).toString())
                    ReplyAnchorTracker.Prompt.show(it, ReplyAnchorTracker.Prompt.Trigger.REPLY_ANCHOR)
                }
            }
        }
        val sendSuccess = checkBlock(message, false, immediately)
        // A rejected send stops here: no send counter update, no MessagePair and no input refresh.
        if (!sendSuccess) return false

        // The send counter advances only for users who have made a purchase before, are not VIP
        // and have the pref flag off.
        if (!PrefsStore.getBooleanOrFalse(StringCodec.decode("gercjviicglex")) && !GarveFenHelper.isInterviewee()) {
            val info = UserRepository.getUserInfo2()
            if (info != null && !info.neverPurchase() && !UserRepository.isVipUser()) {
                val count = SendCounter.count + 1
                SendCounter.count = count
                val builder = StringBuilder()
                androidx.appcompat.view.menu.al_2.dx("gsyrxWirhA", builder, count, "0qWirhGsyrxGsrjmkA")
                AppLog.i(StringCodec.decode("hu1zmt"), builder.append(giftThresholds).toString())
                // 达到发送次数阈值时弹出 VIP 卡
                if (giftThresholds.contains(count)) {
                    context?.let { ctx ->
                        val avatarUrl = userInfo?.avatarUrl
                        val uid = userInfo?.uid
                        val callback = VipDialogCallback
                        val dialogView = Inflaters.from(ctx).inflate(R.layout.opw, null)
                        val dialog = FullBleedDialog(ctx, R.style.nwz)
                        dialog.setContentView(dialogView)
                        // Gravity 17 is Gravity.CENTER and -1 is MATCH_PARENT, so the dialog
                        // window fills the screen with centred content.
                        dialog.window!!.setGravity(17)
                        dialog.window!!.setBackgroundDrawableResource(R.color.gku)
                        val attributes = dialog.window!!.attributes
                        attributes.width = -1
                        attributes.height = -1
                        dialog.window!!.attributes = attributes
                        dialog.setCanceledOnTouchOutside(true)
                        val openView = dialogView.findViewById<View>(R.id.igr)
                        val closeView = dialogView.findViewById<ImageView>(R.id.lmo)
                        val countText = dialogView.findViewById<TextView>(R.id.i0p)
                        val avatarView = dialogView.findViewById<ImageView>(R.id.lmt)
                        openView?.setOnClickListener(VipCardClickListener(openView, ctx, avatarUrl, uid, dialog, callback))
                        closeView?.setOnClickListener(DismissAndDebounceClickListener(closeView, dialog))
                        if (avatarView != null) {
                            ImageLoader.loadUrlWithDefaults(ctx, avatarView, avatarUrl, 0.0f, 0, 48)
                        }
                        val cost = PrefsAccess.messageCost()
                        countText?.text = String.format(ResourceHolder.getString(R.string.njh), cost)
                        // Raising the sequence as the card is shown keeps it equal to the number
                        // of thresholds reached, matching the value worked out in initViews.
                        VipCardState.sequence++
                        AppLog.d(StringCodec.decode("hu1zmt"), StringCodec.decode("zmt irxv} hmepsk0gsyrxWls{A") + VipCardState.sequence)
                        dialog.show()
                        EventReporter.report(AnalyticsTracker(shiftDecode("zmtcmqcirxv}cwls{")), false, 3)
                    }
                }
            }
        }
        // This post is what freshNewMessage picks up to add the sent message to the list.
        EventBusHelper.post(MessagePair(message))
        inputPanel?.refreshViews()
        return true
    }

    /**
     * The stored draft record is deleted from local history and its text goes back into the input
     * box.
     */
    override fun onFindMessageDraft(message: IMMessage) {
        NimHelper.msgService()?.deleteChattingHistory(message, true)
        inputPanel?.let {
            it.inputEditText?.setText(message.content)
            it.onInputReady()
        }
    }

    /**
     * The draft is stored locally with draft status and without touching the unread count; the
     * method returns true whether or not there was a message.
     */
    override fun saveMessageDraft(message: IMMessage?): Boolean {
        // 存草稿
        message?.let {
            it.status = MsgStatusEnum.draft
            it.config = CustomMessageConfig().apply {
                enableUnreadCount = false
            }
            NimHelper.msgService()?.saveMessageToLocal(message, false)
            return true
        }
        return true
    }

    override fun isLongClickEnabled(): Boolean {
        return false
    }

    override fun shouldCollapseInputPanel(z: Boolean) {
        inputPanel?.onLockToggle(z)
    }

    override fun onPause() {
        super.onPause()
        NimHelper.msgService()?.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        messageListPanel?.onPause()
    }

    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    /**
     * Emits true only when the greeting is allowed (not an interviewee, not a separator chat,
     * greetingStatus 0, not locked) and the list is empty or holds just one profile card. Without
     * a list panel, combine with emptyFlow finishes without emitting, and distinctUntilChanged
     * drops repeated values.
     */
    fun canGreetFlow(): Flow<Boolean> {
        return chatViewModel.getUserInfoFlow().filterNotNull().combine(
            messageListPanel?.getMessageListFlow() ?: emptyFlow()
        ) { info, messages ->
            AppLog.d(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("qwkPmwxWm~i ") + messages.size)
            val edit1 = !GarveFenHelper.isInterviewee() && !chatViewModel.isSeparatorId() && info.greetingStatus == 0 && !chatViewModel.isChatLocked()
            val edit2 = messages.isEmpty() || (messages.size == 1 && messages.firstOrNull()?.attachment is ProfileCardAttachment)
            AppLog.d(StringCodec.decode("GlexJvekqirx"), FlagText.join("gerWe}Lm ", StringBuilder(), edit1, " mwLmwIqtx} ", edit2))
            edit1 && edit2
        }.distinctUntilChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListPanel?.onDestroy()
        // Removal uses HolderRefPredicate over changeListeners instead of a direct remove,
        // mirroring the registration done in initViews.
        NimHelper.msgServiceObserve()?.let {
            it.observeReceiveMessage(msgObserver, false)
            BlockManager.changeListeners.removeAll(HolderRefPredicate(blockInfoListener))
        }
    }

    /**
     * type_open_chat readies the input. type_open_gift_panel waits 100 ms, switches both this
     * fragment and the panel to summon mode, and starts the call unless the panel's micGiftHost is
     * already visible.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun summonBellEvent(r_: TaggedValue) {
        when (r_.type) {
            "type_open_chat" -> (inputPanel as? VoiceCallPanel)?.onInputReady()
            "type_open_gift_panel" -> lifecycleScope.launch {
                delay(100)
                screenMode = ChatMode.SummonDialog
                val panel = inputPanel as? VoiceCallPanel ?: return@launch
                panel.liveRoomState = ChatMode.SummonDialog
                val panelView = panel.micGiftHost
                if (panelView == null || !panelView.isShown) panel.startCall(false)
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun updateSelectGift(event: GiftSelectEvent) {
        // Only the code 32771 hides the gift panel.
        if (event.code == 32771) {
            giftPanel.hideView()
        }
    }

    /**
     * Returns true right away for the pref flag, VIP users, interviewees, the default-true pref
     * flag or available free IM. Otherwise, with fewer coins than one message costs (for example 2
     * coins against a cost of 3), it opens one of three payment routes and returns false; when
     * detached from the activity, the shortfall branch is skipped and true is returned.
     */
    fun canStartCall(d: MessageType, isUserFromChat: Boolean): Boolean {
        if (PrefsStore.getBooleanOrFalse(StringCodec.decode("gercjviicglex"))) return true
        val isVip = UserRepository.isVipUser()
        val builder = StringBuilder().append(StringCodec.decode("mwZmtA")).append(isVip).append(',')
        BuilderLog.logWith(builder, UserRepository.getUserInfo2()?.isVip, StringCodec.decode("hu1zmt"))
        if (isVip) return true
        if (GarveFenHelper.isInterviewee()) return true
        if (PrefsStore.getBooleanOrDefault(shiftDecode("jmvwxcvizmi{cwmrgic7c4c5"), true)) return true
        if (chatViewModel.uiState.value.freeImAvailable) return true
        val count = UserRepository.store.readInt()
        if (!isVip && count < PrefsAccess.messageCost()) {
            activity?.let { activity ->
                if (chatViewModel.uiState.value.callback == FreeImState.FreeImExhaust) {
                    ToastUtils.showShortRes(R.string.nki)
                    PaymentLauncher.startPayment(activity, PayExtraInfo(isFreeImExhaust = true), EventScene.ChatSecGems, chatViewModel.chatId)
                    return false
                } else if (RechargeRewardPanel.PayDialogHelper.tryShowPay(activity, EventScene.LiveRoomPay)) {
                    return false
                } else {
                    val str = CallInfoBuilder.lookup(StringCodec.decode("ywivcglexxmrkcirxvergi")) ?: StringCodec.decode("")
                    val anaTrack = AnalyticsTracker(StringCodec.decode("mrfs|cwls{cglevkichmepsk"))
                    anaTrack.put(TrackText.putAndNextKey("jvsq", anaTrack, str, "GSRXIRX"), d.name)
                    EventReporter.report(anaTrack, false, 3)
                    if (!isUserFromChat) {
                        // The call source is recorded only when the call did not come from the
                        // chat itself.
                        setCallFrom()
                    }
                    PaymentLauncher.payOrOpenVip(activity, StringCodec.decode("7"), EventScene.ChatSecGems, chatViewModel.chatId)
                    val anaTrack_ = AnalyticsTracker(StringCodec.decode("mrfs|cwls{cglevkicviwypx"))
                    anaTrack_.put(TrackText.putAndNextKey("jvsq", anaTrack_, str, "GSRXIRX"), d.name)
                    anaTrack_.put(StringCodec.decode("wxexyw"), StringCodec.decode("6"))
                    EventReporter.report(anaTrack_, false, 3)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Sets log tags from the newest listed message's remote extension: its message-from value in
     * ChatList or Notification mode, otherwise a per-mode default tag. In modes other than those
     * two, the tag is set only when none is active. Any exception, such as a non-string from
     * value, is swallowed.
     */
    override fun setCallFrom() {
        messageListPanel?.latestMessage?.let { message ->
            try {
                if (message.remoteExtension != null) {
                    val style = message.remoteExtension[MessageKey.KeyStylish.key()]
                    if (style == null) {
                        AppLog.d(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("wx}pmwlA") + style)
                        EventReporter.report(AnalyticsTracker(StringCodec.decode("qwkcviqsxici|xirwmsrcrsxcwx}pmwl")), false, 3)
                    }
                    val from = message.remoteExtension[MessageKey.KeyMsgFrom.key()]
                    AppLog.d(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("qwkJvsqA") + from)
                    if (from != null) {
                        val text = from as String
                        if (screenMode == ChatMode.ChatList || screenMode == ChatMode.Notification) {
                            LogSettings.setTags(tag2 = text)
                        }
                    } else when (screenMode) {
                        ChatMode.ChatList -> LogSettings.setTags(tag1 = StringCodec.decode("glexpmwx"))
                        ChatMode.Notification -> LogSettings.setTags(tag1 = StringCodec.decode("tywl"))
                        else -> if (LogSettings.activeTag.isEmpty()) {
                            LogSettings.setTags(tag1 = StringCodec.decode("glexpmwx"))
                        }
                    }
                }
            } catch (ex: Exception) { }
        }
    }

    /**
     * 拼接自定义字段到消息体
     */
    fun fillMsgExtras(map: MutableMap<String, Any?>) {
        // Interviewees copy group and cash level from the newest message's extension and, if no
        // group results, use the peer's msgGroup when it parses as a Long (so "123" is kept and
        // "abc" is not) or a decoded default. Others get a message-from value with a fixed decoded
        // prefix added when it is missing.
        if (GarveFenHelper.isInterviewee()) {
            messageListPanel?.let {
                it.latestMessage?.let { message ->
                    try {
                        message.remoteExtension?.let { extension ->
                            map[MessageKey.KeyMsgGroup.key()] = extension[MessageKey.KeyMsgGroup.key()]
                            map[MessageKey.KeyCashLevel.key()] = extension[MessageKey.KeyCashLevel.key()]
                        }
                    } catch (ex: Exception) {
                        ExceptionLog.log("I|gitxmsr>", StringBuilder(), ex, StringCodec.decode("GlexJvekqirx"))
                    }
                }
            }
            val groupKey = MessageKey.KeyMsgGroup.key()
            if (map[groupKey] == null) {
                val msgGroup = chatViewModel.getUserInfoFlow().value?.let { userInfo ->
                    userInfo.msgGroup?.takeIf { it.toLongOrNull() != null }
                } ?: shiftDecode("6")
                map[groupKey] = msgGroup
            }
        } else {
            if (screenMode == ChatMode.ChatList || screenMode == ChatMode.Notification) {
                messageListPanel?.let {
                    it.latestMessage?.let { message ->
                        try {
                            message.remoteExtension?.let { msgFrom ->
                                val style = msgFrom[MessageKey.KeyStylish.key()]
                                if (style == null) {
                                    AppLog.d(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("wx}pmwlA") + style)
                                    EventReporter.report(AnalyticsTracker(StringCodec.decode("qwkcviqsxici|xirwmsrcrsxcwx}pmwl")), false, 3)
                                }
                                val from = message.remoteExtension[MessageKey.KeyMsgFrom.key()]
                                AppLog.d(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("qwkcjvsqA") + from)
                                if (from != null) {
                                    val text = from as String
                                    map[MessageKey.KeyMsgFrom.key()] = if (!text.startsWith(StringCodec.decode("vc"))) StringCodec.decode("vc") + text else text
                                } else {
                                    map[MessageKey.KeyMsgFrom.key()] = StringCodec.decode("glexpmwx")
                                }
                            }
                        } catch (ex: Exception) {
                            ExceptionLog.log("I|gitxmsr>", StringBuilder(), ex, StringCodec.decode("GlexJvekqirx"))
                        }
                    }
                }
                // In ChatList and Notification modes the active-tag path below is skipped, and
                // with no latest message or no extension the map gets no message-from entry.
                return
            }
            // The prefix is added only when missing, so a tag that already has it is stored
            // unchanged and a tag without it gains it once.
            if (LogSettings.activeTag.startsWith(StringCodec.decode("vc"))) {
                map[MessageKey.KeyMsgFrom.key()] = LogSettings.activeTag
            } else {
                map[MessageKey.KeyMsgFrom.key()] = StringCodec.decode("vc") + LogSettings.activeTag
            }
        }
    }

    object FragmentFinder {
        /**
         * 递归查找子 Fragment 中的 ChatFragment
         */
        @JvmStatic
        fun find(manager: FragmentManager): ChatFragment? {
            // Depth-first: each fragment is checked before its children, and the first match in
            // manager order is returned; any exception ends the search with null.
            try {
                for (fragment in manager.fragments) {
                    if (fragment is ChatFragment) {
                        return fragment
                    }
                    val k: ChatFragment? = find(fragment.childFragmentManager)
                    if (k != null) {
                        return k
                    }
                }
            } catch (ex: java.lang.Exception) {
            }
            return null
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * A null info does nothing. Otherwise the input panel gets the new mute state and user
         * data and the header is refreshed; exceptions are logged instead of thrown.
         */
        @JvmStatic
        fun applyUserInfo(fragment: ChatFragment, info: UserInfo?, afterPay: Boolean) {
            try {
                AppLog.i(StringCodec.decode("GlexJvekqirx"), StringCodec.decode("hu1ywivMrjs lewVipexmsrA") + info?.hasRelation)
                if (info != null) {
                    fragment.inputPanel?.onMuteChanged(afterPay, info)
                    fragment.inputPanel?.updateUserInfo(info, fragment.chatViewModel.isSeparatorId(), afterPay, fragment.chatViewModel.isChatLocked())
                    fragment.refreshHeaderView()
                }
            } catch (ex: Exception) {
                ExceptionLog.log("ythexiF}YwivMrjs ivvsvA", StringBuilder(), ex, StringCodec.decode("GlexJvekqirx"))
            }
        }

        /**
         * Suspends while the view model loads the content list. An item is dropped when its itemId
         * occurs anywhere inside excludeIds, using a case-sensitive substring test, and a null or
         * empty excludeIds keeps every item.
         */
        @JvmStatic
        suspend fun buildProfileCard(fragment: ChatFragment, info: UserInfo, excludeIds: String?): ProfileCardAttachment {
            var list: List<ContentData> = fragment.chatViewModel.loadContentList()
            if (excludeIds != null && excludeIds.isNotEmpty()) {
                list = list.filter { item ->
                    val itemId = item.itemId
                    !(itemId != null && excludeIds.contains(itemId, false))
                }
            }
            val uid = info.uid
            val nickName = info.nickName ?: ""
            val levelV2 = info.levelV2
            // Non-user accounts get LevelUtils.levelText and users get userLevelText, both from
            // levelV2.
            val level = if (!info.isUser) LevelUtils.levelText(levelV2) else LevelUtils.userLevelText(levelV2)
            val gender = if (info.isFemale) {
                ProfileCardAttachment.Gender.Female
            } else if (info.isMale) {
                ProfileCardAttachment.Gender.Male
            } else {
                ProfileCardAttachment.Gender.Unknown
            }
            // An empty or missing intro falls back to a string resource, and to an empty string
            // when the fragment has no context.
            val intro = info.intro?.takeIf { it.isNotEmpty() }
                ?: fragment.context?.getString(R.string.nnu)
                ?: ""
            // Without an intimacy space the button value is 0 and crushGift is null.
            val button = info.intimacySpace?.button ?: 0
            val crushGift = info.intimacySpace?.crushGift
            return ProfileCardAttachment(uid, nickName, level, info.addressNew, info.age, gender, intro, list, button, crushGift)
        }
    }
}

// 还原按字符偏移编码的文本
private fun shiftDecode(encoded: String): String {
    // Output has the same length as the input. Each character with a code from 33 to 127 becomes
    // ((code − 37) mod 94) + 33, which lands in 33..126; every other character is copied
    // unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var mod = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
            // remainder; adding 94 brings it back into 0..93.
            if (mod < 0) {
                mod += 94
            }
            code = mod + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
