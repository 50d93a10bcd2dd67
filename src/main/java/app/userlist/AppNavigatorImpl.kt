/*
 * Implements AppNavigator and FollowCallController by forwarding each call to app-level launchers,
 * repositories, activities and dialogs, so callers behind the interface never touch those classes
 * directly. Most methods are one-line delegations. The stateful ones read the global ActivityStack
 * to decide what is on screen, and they reuse fragments found by tag instead of adding a second
 * copy. The cover upload flows check AccountChecker first and hand back a failed UploadStatus
 * before any picker or dialog opens. Encoded literals are turned into text either by
 * StringDecoder.decode or by the private shiftDecode.
 */
package app.userlist

import account.AccountChecker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.zM
import anim.ViewAnimations
import billing.RechargeListener
import eventbus.AppEventBus
import app.call9.ResultCallback as CallResultCallback
import callback.OnAllowListener
import callback.OnCancelListener
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel
import com.syradex.lite.vibe.app.data.model.follow.AfterCallActionFollowData
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import app.guide.ChatLinkOpener.RouterInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import com.luck.picture.lib.config.PictureSelectionConfig
import app.dialog7.PictureSelectorFactory
import config.CallConfig
import conversation.ConversationLauncher
import countdown.GiftCountdown
import countdown.GiftCountdownBlock
import databinding.DialogPermissionBinding
import device.DeviceIdProvider
import app.ui5.FullBleedDialog
import app.live.features.TaggedValue
import app.aftercall.AfterCallFollowFragment
import app.chat7.GiftPanelFragment
import app.live.model2.MicGiftInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.diag.MessageType
import app.missedcall2.MissedCallFragment
import navigator.AppNavigator
import navigator.RouteCallback
import page.NoPopupPage
import app.diag.MatchType as EntrySource
import app.activation.CoroutineHelper
import app.diag.PaymentLauncher
import promotion.PromotionCmd
import recharge.RechargeDialog
import app.block.GiftRepository
import app.block.logout
import app.call9.CallManager
import app.config8.RtcManager
import app.country.LoginActivity
import app.block.UserInfoRepository
import repository.MatchRepository
import repository.Repositories
import repository.TaskRepository
import app.user.UserRepository
import room.VoiceRoomActivity
import router.FeatureSwitch
import app.guide.ChatLinkOpener as Router
import app.guide.IntentShare
import router.UploadCoverTask
import startup.StartupTask
import analytics.AnalyticsTracker as StatEvent
import app.di.EventReporter
import support.CampaignDialogManager
import app.dialog3.showGuideIfAllowed
import support.LaunchTaskBlock
import support.PermissionAllowClick
import support.PermissionCancelClick
import support.TipCloseClickListener
import support.TipConfirmClickListener
import app.web2.SimpleWebFragment
import text.StringDecoder
import app.offline.GarveFenHelper
import utils.ActivityStack
import utils.ClipboardUtils
import common.DialogFactory
import logging.Logger
import utils.ResUtils
import app.activity.ToastUtils
import app.home.HomeActivity as MainActivity
import vibe.core.ui.call.video.VideoCallActivity
import vibe.core.ui.call.voice.VoiceCallActivity
import vibe.core.ui.common.activity.DetailActivity
import app.experience.SplashActivity
import vibe.core.ui.common.activity.WebActivity
import vibe.core.ui.common.activity.help.HelpActivity
import vibe.core.ui.common.activity.live.LiveActivity
import vibe.core.ui.match.live.page.LivePlayerActivity
import vibe.core.ui.match.quick.page.AKVam4qtN3Tm9gs
import vibe.core.ui.match.quick.page.MatchResultActivity
import app.experience.GameRoomActivity
import vibe.room.ui.screen.party.PartyRoomActivity
import app.avatar2.MediaUploadViewModel
import app.bonus2.ProfileDialog
import widget.MicGiftHelper

/**
 * The class has no fields, so each method's outcome depends only on its arguments and on shared
 * singletons such as ActivityStack, the repositories and the application instance.
 */
class AppNavigatorImpl : AppNavigator, app.audit.FollowCallController {

    override fun launchTask(activity: FragmentActivity, id: String) {
        // The block runs in the activity's lifecycle coroutine scope, so it is cancelled when that
        // activity is destroyed rather than outliving the screen.
        activity.lifecycle.coroutineScope.launch(
            block = LaunchTaskBlock(
                activity,
                id,
                null
            )
        )
    }

    override fun startConversation(
        activity: FragmentActivity,
        userId: String,
        type: String,
        source: String,
    ) {
        // Enum valueOf needs an exact, case-sensitive constant name and throws
        // IllegalArgumentException for anything else, so both type and source strings must match
        // MessageType and EntrySource names.
        ConversationLauncher.start(
            activity,
            userId,
            MessageType.valueOf(type),
            EntrySource.valueOf(source)
        )
    }

    override fun openUserPageFromSquare(activity: FragmentActivity, userId: String) {
        // Goes through the companion openUserPage so the deleted-profile check applies; only the
        // entry source differs from openUserPageFromChat.
        openUserPage(activity = activity, userId = userId, source = EntrySource.SQUARE)
    }

    override fun startPay(activity: FragmentActivity, info: PayExtraInfo) {
        // The scene is always EventScene.Web here, whatever page the caller is on.
        PaymentLauncher.startPayment(
            activity,
            info,
            EventScene.Web,
            null
        )
    }

    override fun isGiftPanelShown(activity: FragmentActivity): Boolean {
        // A missing fragment, or one under the tag that is not a GiftPanelFragment, counts as not
        // shown; the same encoded tag literal is used by hideGiftPanel and showGiftPanel.
        return (activity.supportFragmentManager.findFragmentByTag(shiftDecode("kmjxcjvek")) as? GiftPanelFragment)?.isPanelShown ?: false
    }

    override fun openFunctionPage(activity: FragmentActivity, path: String) {
        Router.open(activity, path)
    }

    override fun openUserPageFromChat(activity: FragmentActivity, userId: String) {
        openUserPage(activity = activity, userId = userId, source = EntrySource.Chat)
    }

    override fun openPage(context: Context, path: String) {
        Router.open(context, path)
    }

    override fun getExcludedActivities(): ArrayList<Class<out Activity>> {
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later calls.
        return arrayListOf(
            AKVam4qtN3Tm9gs::class.java,
            MatchResultActivity::class.java,
            VideoCallActivity::class.java,
            VoiceCallActivity::class.java,
            GameRoomActivity::class.java,
            SplashActivity::class.java,
            PartyRoomActivity::class.java,
            PrivateRoomActivity::class.java,
        )
    }

    override suspend fun fetchSwitch(): Boolean = Repositories.configRepository.fetchSwitch()

    override fun showRechargeDialog(
        activity: FragmentActivity,
        userId: String,
        scene: EventScene,
        listener: RechargeListener,
        isBackup: Boolean,
        from: String,
        extra: Int,
    ) {
        // The listener is passed on as source and from as sub; the other arguments keep their
        // meaning.
        RechargeDialog.show(
            activity,
            userId,
            scene = scene,
            source = listener,
            sub = from,
            isBackup = isBackup,
            extra = extra
        )
    }

    override fun hideGiftPanel() {
        (ActivityStack.topActivity as? FragmentActivity)?.let { GiftRepository.hideGiftPanel(it, shiftDecode("kmjxcjvek")) }
    }

    override fun completeTask(taskId: String) {
        TaskRepository.completeTask(taskId)
    }

    override suspend fun fetchUserInfo(userId: String): UserInfo? {
        return UserRepository.fetchUserInfo(userId)
    }

    override fun openWeb(context: Context, url: String) {
        WebActivity.start(context, url)
    }

    override fun isLiving(): Boolean {
        // LiveActivity is checked first and its answer is final: if it is on the stack but its
        // user is not live, false is returned and LivePlayerActivity is never consulted.
        val liveActivity = ActivityStack.findActivity(LiveActivity::class.java)
        if (liveActivity is LiveActivity) {
            // A null userInfo is treated as not living.
            return liveActivity.userInfo?.isLivingStatus ?: false
        }
        val playerActivity = ActivityStack.findActivity(LivePlayerActivity::class.java)
        if (playerActivity is LivePlayerActivity) {
            return playerActivity.userInfo?.isLivingStatus ?: false
        }
        return false
    }

    override fun initStartup() {
        // Only constructs a StartupTask with the application instance; the instance is not kept.
        StartupTask(DatingApplication.instance)
    }

    override fun isPartyOpen(): Boolean = FeatureSwitch.isPartyOpen()

    override fun openMain(activity: FragmentActivity) {
        // Starts the home activity with no extras.
        app.util4.AppUtils.startActivityWithExtras(activity, MainActivity::class.java, null)
    }

    override fun isLiveOpen(): Boolean = FeatureSwitch.isLiveOpen()

    override fun verifyCover(activity: FragmentActivity, result: zM<UploadStatus>) {
        // Built up front but only delivered when upload is forbidden; the normal path reports
        // through AttachCallback.
        val uploadStatus = UploadStatus(isSuccess = false, msg = shiftDecode("ytpseh gergip2"))
        // The forbidden check runs before the view model and dialog are created, so a forbidden
        // account never sees the picker.
        if (AccountChecker.isUploadForbidden(activity)) {
            result.i5(uploadStatus)
            return
        }
        // Activity-scoped view model, so repeated calls in the same activity share one
        // MediaUploadViewModel.
        val mViewModel: MediaUploadViewModel by activity.viewModels()

        // The dialog is attached to the activity's root content view and shares the
        // activity-scoped view model.
        val bigPictureCoverVerifyListDialog = ProfileDialog(
            activity.findViewById(android.R.id.content),
            activity,
            mViewModel
        )
        Logger.d(StringDecoder.decode("EttWivzmgiMqtp"), StringDecoder.decode("hu1{if ytpsehZmhis"))

        // AttachCallback wraps both the caller's result and the dialog, and is what the dialog
        // reports to once the primary action runs.
        val picUrl = AttachCallback(result, bigPictureCoverVerifyListDialog)
        bigPictureCoverVerifyListDialog.apply {
            // The duration bounds and picker key are set before onPrimaryAction so they are
            // already in place when the action starts.
            minDurationSeconds = 3
            maxDurationSeconds = 60
            pickerKey = shiftDecode("jvsqc{ifcnwf")
            onPrimaryAction(picUrl)
        }
    }

    override fun showTipDialog(context: Context) {
        // The layout is inflated and both listeners are wired even when popups are hidden; only
        // the report and show below are skipped in that case.
        val contentView = LayoutInflaters.from(context)
            .inflate(R.layout.olv, null)
        val cityListDialog = DialogFactory.create(context, contentView)
        // Neither an outside touch nor back closes this dialog; each button's listener receives
        // the dialog so it can act on it.
        cityListDialog.setCanceledOnTouchOutside(false)
        cityListDialog.setCancelable(false)
        val closeView = contentView.findViewById<ImageView>(R.id.leq)
        closeView.setOnClickListener(TipCloseClickListener(closeView, cityListDialog))
        val confirmView = contentView.findViewById<TextView>(R.id.tvConfirm)
        confirmView.setOnClickListener(TipConfirmClickListener(confirmView, cityListDialog))

        //发送弹框曝光埋点
        if (!AccountChecker.shouldHidePopups(context)) {
            val action = shiftDecode("wls{")
            val event = StatEvent(StringDecoder.decode("pmziccvinigxctstcyt"))
            event.put(StringDecoder.decode("izirxcegxmsr"), action)
            EventReporter.report(event)
            cityListDialog.show()
        }
    }

    /**
     * Intentionally empty; no setup is needed here.
     */
    override fun onInit() {}

    @Suppress("UNCHECKED_CAST")
    override fun getCachedGifts(roomId: String): List<GiftInfo>? {
        // Returns null when the room has no cache entry. A value that is not a List fails this
        // cast with ClassCastException, while element types are not checked here.
        return GiftRepository.memoryCache[roomId] as List<GiftInfo>?
    }

    override fun pickCover(activity: FragmentActivity, scope: LifecycleCoroutineScope, result: zM<UploadStatus>) {
        // Same gate as verifyCover: a forbidden account gets a failed status and no gallery is
        // opened.
        if (AccountChecker.isUploadForbidden(activity)) {
            result.i5(
                UploadStatus(
                    isSuccess = false,
                    msg = shiftDecode("ytpseh gergip2")
                )
            )
            return
        }
        val selectionModel = PictureSelectorFactory.create(activity).openGallery(1)
        // The explicit settings below are written after applyDefaults, so they are the last values
        // set on the config before forResult.
        selectionModel.applyDefaults()
        val config: PictureSelectionConfig = selectionModel.config
        config.selectionMode = 1
        // Compression is on, GIFs are off and cropping is switched on both through the selection
        // model and in the config.
        config.isCompress = true
        config.isGif = false
        selectionModel.setCropOption(true)
        config.enableCrop = true
        // The picked image goes to UploadCallback together with the caller's scope and result, so
        // any upload it starts is bound to that scope.
        selectionModel.forResult(UploadCallback(scope, result))
    }

    override fun uploadCover(activity: FragmentActivity, uri: Uri, scope: LifecycleCoroutineScope, result: zM<UploadStatus>) {
        // The upload runs on Dispatchers.IO inside the caller's scope and is cancelled together
        // with that scope.
        scope.launch(
            Dispatchers.IO,
            block = UploadCoverTask(
                uri,
                activity,
                result,
                null
            )
        )
    }

    override fun createWebFragment(paramValue: String, extraParamValue: String): SimpleWebFragment {
        return SimpleWebFragment().apply {
            // The inner call appends paramValue to BASE_URL first, then the outer call appends
            // extraParamValue to that result, so the two parameters appear in that order.
            url = GarveFenHelper.appendQueryParameter(
                GarveFenHelper.appendQueryParameter(
                    WebActivity.BASE_URL,
                    StringDecoder.decode("pmzicmh"),
                    paramValue
                ),
                StringDecoder.decode("fyppixcmh"),
                extraParamValue
            )
        }
    }

    override fun openHelpPage(activity: GameRoomActivity?) {
        // A null activity makes this a no-op.
        activity?.startActivity(Intent(activity, HelpActivity::class.java))
    }

    override fun openLiveRoomLink(context: Context, link: String, callback: RouteCallback) {
        // An empty link returns at once without parsing.
        if (link.isEmpty()) {
            return
        }
        val info: RouterInfo = Router.parse(Uri.parse(link))
        // Only links whose host path equals the LiveRoom route are followed; any other parsed link
        // is ignored.
        if (info.hostPath == Router.Route.LiveRoom.path()) {
            Router.route(info, context, false)
        }
    }

    override fun showFollowAction(activity: FragmentActivity?, data: AfterCallActionFollowData?) {
        // Both arguments may be null and are passed on unchanged.
        AfterCallFollowFragment.show(activity, data)
    }

    override fun postSwitchEvent(enabled: Boolean) {
        // Wraps the flag with a fixed tag so subscribers to the event bus can tell this value
        // apart from other TaggedValue posts.
        AppEventBus.post(TaggedValue(4153, enabled))
    }

    override fun flushCampaignDialogs() {
        // The current dialog, if any, is shown again before the pending queue is processed.
        val current = CampaignDialogManager.currentDialog
        if (current != null) {
            CampaignDialogManager.show(current)
        }
        // An explicit iterator is used so shown entries can be removed during the walk without a
        // ConcurrentModificationException. Entries whose show call returns false stay queued for a
        // later flush; for example a queue of a campaign that shows and a promotion that does not
        // ends up holding only the promotion.
        val it = CampaignDialogManager.pendingCommands.iterator()
        while (it.hasNext()) {
            val real = it.next()
            if (real is CommonCampaignDialogCmd && CampaignDialogManager.showCampaign(real, false)) {
                it.remove()
            }
            if (real is PromotionCmd) {
                if (CampaignDialogManager.showPromotion(real, false)) {
                    it.remove()
                }
            }
        }
    }

    override suspend fun loadGifts(roomId: String, forceRefresh: Boolean, result: zM<List<GiftInfo>>?) {
        // The cached entry is dropped before loading, so getCachedGifts returns null for this room
        // until the new load fills it again.
        GiftRepository.memoryCache.remove(roomId)
        GiftRepository.loadGifts(forceRefresh = forceRefresh, giftGroup = roomId, onGiftsLoaded = result)
    }

    override fun isQuickMatchOnTop(): Boolean {
        val topActivity = ActivityStack.topActivity
        // Compares the top activity's simple class name with the quick-match page name; with no
        // top activity the result is false.
        return topActivity != null && topActivity.javaClass.simpleName == "AKVam4qtN3Tm9gs"
    }

    override fun requestCall(userId: String, playName: String, callback: CallResultCallback?) {
        // The optional callback is passed on as forwardGroup.
        MatchRepository.requestCall(
            cmsUserId = userId,
            playName = playName,
            forwardGroup = callback
        )
    }

    override fun ensureMainPage() {
        // Checks the whole stack, not just the top, so the splash screen is started only when no
        // home activity exists at all.
        if (!ActivityStack.contains(MainActivity::class.java)) {
            Logger.info(
                StringDecoder.decode("hu1wtpewl"),
                StringDecoder.decode("xs wtpewl egxmzmx}")
            )
            SplashActivity.start(-1, DatingApplication.instance)
        }
    }

    override fun showGuide(data: GuideData) {
        // Any Exception from showing the guide is logged and swallowed, so a failed guide never
        // reaches the caller; Errors still propagate.
        try {
            showGuideIfAllowed(data)
        } catch (e: Exception) {
            Logger.error(shiftDecode("EttWivzmgiMqtp"), shiftDecode("wls{KymhiPmziHmepsk ivvsv ") + e)
        }
    }

    override fun showGiftPanel(params: MicGiftInfo) {
        val topActivity = ActivityStack.topActivity
        // Only voice rooms and private rooms get the panel; on any other top activity the call
        // does nothing.
        if (topActivity != null && (topActivity is VoiceRoomActivity || topActivity is PrivateRoomActivity)) {
            // The previous countdown is cancelled before a new one is launched, so at most one
            // countdown job is kept in GiftCountdown.job.
            GiftCountdown.job?.cancel()
            GiftCountdown.job = GlobalScope.launch(block = GiftCountdownBlock(2, null))
            // The cast assumes both room activities are FragmentActivity subclasses, since the
            // fragment manager is needed below.
            val activity = topActivity as FragmentActivity
            val tag = StringDecoder.decode("kmjxcjvek")
            val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
            val containerId = params.containerId
            val container = topActivity.findViewById<ViewGroup>(containerId)
            val source = params.source
            // Reuse path: an existing panel is animated back in and updated in place instead of
            // being recreated.
            if (fragment is GiftPanelFragment) {
                ViewAnimations.animateIn(container, onEnd = ViewResetAction(container))
                var index = 0
                val targetId = params.targetId
                val micUser = params.micUser
                val micPosition = params.micPosition
                val panelType = params.panelType
                // A different panel type means the gifts and tabs have to be reloaded
                val typeChanged = fragment.getPanelType() != panelType
                fragment.targetId = targetId
                fragment.micUser = micUser
                fragment.micPosition = micPosition
                val tabTag = params.tabTag
                fragment.tabTag = tabTag
                fragment.extraData = params.extraData
                fragment.source = source
                // The panel type is also stored in the fragment's arguments, so it survives in the
                // bundle, not only in the fields above.
                fragment.arguments?.putInt(shiftDecode("wipigxckmjxcjsvcegxmsrcmrhi|"), panelType)
                // The anchor is looked up through the fragment's own activity, so it is null while
                // the fragment is detached.
                val anchor = fragment.activity?.findViewById<ViewGroup>(params.anchorViewId)
                fragment.giftSender?.bind(anchor, fragment.roomId, targetId, micUser, fragment.ownerId, micPosition)
                // A mic position above -1 means a specific seat was chosen; the helper is created
                // once and reused on later calls.
                if (micPosition > -1) {
                    if (fragment.micGiftHelper == null) {
                        fragment.micGiftHelper = MicGiftHelper(fragment.rootView, fragment)
                    }
                    // The last argument is true when the fragment is not full screen.
                    fragment.micGiftHelper?.show(micPosition, source, micUser, !fragment.isFullScreen())
                }
                fragment.isPanelShown = true
                fragment.refreshBalance()
                // The gift reload and the tab refresh run only when the panel type changed;
                // needRefresh is set before refreshTabs so the refresh sees it.
                if (typeChanged) {
                    fragment.reloadGifts()
                }
                if (typeChanged) {
                    fragment.needRefresh = true
                    fragment.refreshTabs()
                }
                // Tab choice has three cases: an explicit tab tag, the default tab, or the first
                // tab. With a tag but no tab layout, nothing is selected and the method returns at
                // the end of this block.
                if (!tabTag.isNullOrBlank()) {
                    val currentTag = fragment.tabTag
                    if (!currentTag.isNullOrBlank()) {
                        val tabLayout = fragment.tabLayout
                        if (tabLayout != null) {
                            val tabCount = tabLayout.tabCount
                            // Linear search for the first tab whose tag string equals tabTag; for
                            // tags a, b, c and tabTag b, index 0 is skipped and index 1 is
                            // selected. When nothing matches, the loop ends with no selection but
                            // updateTabState still runs.
                            while (index < tabCount) {
                                val tab = tabLayout.getTabAt(index)
                                // A null tab or a null tag turns into the string "null" here, so
                                // it only matches a tabTag spelled that way.
                                if ((tab?.tag).toString() != fragment.tabTag) {
                                    index++
                                    continue
                                }
                                tabLayout.getTabAt(index)?.select()
                                break
                            }
                            fragment.updateTabState()
                            return
                        }
                    }
                } else if (params.selectDefaultTab) {
                    fragment.defaultTab?.select()
                } else {
                    val tabLayout = fragment.tabLayout
                    if (tabLayout != null && tabLayout.tabCount > 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    }
                    // selectTab(0) on the fragment runs even when the tab layout is missing or
                    // empty.
                    fragment.selectTab(0)
                }
                return
            }
            // First-show path: the container is prepared, then any fragment already holding the
            // tag is shown, otherwise a new GiftPanelFragment is added into containerId with
            // arguments from RoomArgsFactory.
            ViewAnimations.prepareContainer(container)
            Logger.info(StringDecoder.decode("hu1kmjx"), StringDecoder.decode("wls{ kmjxTerip6 jvsqA") + source)
            val panelTag = StringDecoder.decode("kmjxcjvek")
            val argsProvider = RoomArgsFactory(params)
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val existing = fragmentManager.findFragmentByTag(panelTag)
            if (existing != null) {
                transaction.show(existing)
            } else {
                transaction.add(containerId, GiftPanelFragment::class.java, argsProvider.invoke(), panelTag)
            }
            // commitAllowingStateLoss does not throw when called after the activity saved its
            // state, but such a commit can be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showMissedCallDialog(activity: FragmentActivity, userId: String, model: ShowMissedOutboundCallModel) {
        // Hidden popups end the call silently, with no log, unlike the three blockers checked
        // below.
        if (AccountChecker.shouldHidePopups(activity)) {
            return
        }
        // Both conditions are needed: a VideoCallActivity on top with any other call state does
        // not block the dialog.
        val inVideoCall = ActivityStack.topActivity is VideoCallActivity && CallConfig.callState == "2"
        val payShowing = PaymentLauncher.isPaymentActivity(activity)
        val noPopupPage = activity is NoPopupPage
        if (!inVideoCall && !payShowing && !noPopupPage) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // An existing missed-call fragment under the tag is shown again instead of adding a
            // second one.
            val existing = fragmentManager.findFragmentByTag(StringDecoder.decode("W}wGeppQmwwihHmepsk"))
            if (existing != null) {
                transaction.show(existing)
            } else {
                // The new fragment gets the user id and the parcelable model in its arguments
                // bundle and is added without a container view.
                val dialog = MissedCallFragment()
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("geppcqexglcmh"), userId)
                bundle.putParcelable(StringDecoder.decode("qmwwihchexe"), model)
                dialog.arguments = bundle
                transaction.add(dialog, StringDecoder.decode("W}wGeppQmwwihHmepsk"))
            }
            transaction.commitAllowingStateLoss()
        } else {
            // When blocked, all three flags and the activity are logged so it is clear which
            // condition stopped the dialog.
            Logger.info(
                StringDecoder.decode("W}wGeppQmwwihHmepsk"),
                StringBuilder()
                    .append(StringDecoder.decode("vixyvr mrTevx}Vssq>"))
                    .append(inVideoCall)
                    .append(StringDecoder.decode("0 mwXvehivFerTekiA"))
                    .append(payShowing)
                    .append(StringDecoder.decode("0mw[ifTekiA"))
                    .append(noPopupPage)
                    .append(' ')
                    .append(activity)
                    .toString()
            )
        }
    }

    override fun startCall(ctx: FragmentActivity, uid: String, mediaType: String, roomType: String) {
        // Converts the string media type with EventScene.keyToScene and the room type with
        // CallScene.fromValue before placing the call.
        CallManager.placeCall(
            ctx, uid,
            eventScene = EventScene.keyToScene(mediaType),
            callScene = app.bootstrap2.CallScene.fromValue(roomType),
        )
    }

    override fun startCall(
        host: FragmentActivity?,
        userId: String,
        eventScene: EventScene,
        liveInviteScene: app.bootstrap2.CallScene,
        isExperience: Boolean,
        roomId: String,
        rebateFlag: Int
    ) {
        // Without a host there is no screen to place the call from.
        host ?: return
        // An experience call is free, so it skips the balance check; the room id goes with the
        // call as its custom id.
        CallManager.placeCall(
            host, userId,
            eventScene = eventScene,
            callScene = liveInviteScene,
            customId = roomId,
            isAudioCall = isExperience,
            requestRebateMinute = rebateFlag,
        )
    }

    override fun isBusy(): Boolean =
        ActivityStack.contains(VideoCallActivity::class.java) || ActivityStack.contains(VoiceCallActivity::class.java)

    override fun setEnabled(enable: Boolean) {
        // The flag is passed straight through, so setEnabled(true) mutes all remote audio streams.
        RtcManager.muteAllRemoteAudioStreams(enable)
    }

    override fun setTag(reason: String) {
        // Logs the refusal reason before the logout work is launched.
        Logger.info("AppNavigator", "session refused: $reason")
        // The IM session is closed and the login page opens as a new task, clearing the stack.
        GlobalScope.launch(Dispatchers.Main) {
            // runCatching keeps a failing logout from stopping the login page from opening.
            runCatching { logout() }
            val context = DatingApplication.instance
            // The application context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun getDeviceId(): String {
        return DeviceIdProvider.get()
    }

    override fun openDetail(
        activity: FragmentActivity,
        targetId: String,
        mode: Int,
        title: String,
        content: String,
        extra: String,
    ) {
        DetailActivity.start(activity, targetId, mode, title, content, extra)
    }

    override fun isMatchOpen(): Boolean = FeatureSwitch.isMatchOpen()

    /**
     * Reads from UserInfoRepository, while fetchUserInfo above reads from UserRepository.
     */
    override suspend fun getUserInfo(userId: String): UserInfo? {
        return UserInfoRepository.getUserInfo(userId)
    }

    override fun share(activity: FragmentActivity, text: String, link: String) {
        val action = StringDecoder.decode("wls{")
        val emptyType = StringDecoder.decode("")
        // An exposure event is reported before the options dialog opens, with an empty share type.
        val event = StatEvent(StringDecoder.decode("Mrzmxexmsrcvi{evhcwlevi"))
        event.put(StringDecoder.decode("izirxcegxmsr"), action)
        event.put(StringDecoder.decode("wlevicx}ti"), emptyType)
        EventReporter.report(event)
        // The first callback handles a picked share type and the second copies the link instead;
        // text and link are joined with a newline, so text Join and link L become Join, a newline,
        // then L.
        GarveFenHelper.showOptionsDialog(
            activity,
            { shareType: String ->
                when (shareType) {
                    "whatsapp" -> {
                        IntentShare.shareLink("$text\n$link")
                        val clickEvent = StatEvent(StringDecoder.decode("Mrzmxexmsrcvi{evhcwlevi"))
                        clickEvent.put(StringDecoder.decode("izirxcegxmsr"), StringDecoder.decode("gpmgo"))
                        clickEvent.put(StringDecoder.decode("wlevicx}ti"), StringDecoder.decode("{lexwett"))
                        EventReporter.report(clickEvent)
                    }
                    "telegram" -> {
                        IntentShare.shareText("$text\n$link")
                        val clickEvent = StatEvent(StringDecoder.decode("Mrzmxexmsrcvi{evhcwlevi"))
                        clickEvent.put(StringDecoder.decode("izirxcegxmsr"), StringDecoder.decode("gpmgo"))
                        clickEvent.put(StringDecoder.decode("wlevicx}ti"), StringDecoder.decode("xipikveq"))
                        EventReporter.report(clickEvent)
                    }
                }
                Unit
            },
            {
                // The copy path copies only the link, not the text, then shows a toast and reports
                // a click whose channel comes from a string resource.
                ClipboardUtils.copy(activity, link)
                ToastUtils.showMessage(ResUtils.getString(R.string.nk8))
                val clickAction = shiftDecode("gpmgo")
                val channel = ResUtils.getString(R.string.n4k)
                val failEvent = StatEvent(StringDecoder.decode("Mrzmxexmsrcvi{evhcwlevi"))
                failEvent.put(StringDecoder.decode("izirxcegxmsr"), clickAction)
                failEvent.put(StringDecoder.decode("wlevicx}ti"), channel)
                EventReporter.report(failEvent)
                Unit
            }
        )
    }

    override fun openUrl(context: Context, url: String) {
        // Logs the URL, then opens it through the same router as openPage.
        Logger.info(StringDecoder.decode("EttWivzmgiMqtp"), StringDecoder.decode("wxevxTeki yvpA") + url)
        Router.open(context, url)
    }

    override fun createPermissionDialog(
        activity: FragmentActivity,
        content: String,
        allowListener: OnAllowListener,
        cancelListener: OnCancelListener,
    ): FullBleedDialog {
        val dataBinding: DialogPermissionBinding = DialogPermissionBinding.inflate(LayoutInflaters.from(activity))
        // The dialog is built and wired but not shown; the caller has to show it. Back and outside
        // touches cannot dismiss it.
        return DialogFactory.create(activity, dataBinding.root).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            dataBinding.tvPageContent.text = content
            // Each button listener receives the dialog together with the caller's listener.
            dataBinding.btnCancel.setOnClickListener(PermissionCancelClick(0, this, cancelListener))
            dataBinding.btnAllow.setOnClickListener(PermissionAllowClick(0, this, allowListener))
        }
    }

    // Undoes the character shift applied to the encoded literals
    private fun shiftDecode(encoded: String): String {
        // The output has the same length as the input, one character for each input character.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Only codes 33 to 127 are shifted; spaces, control characters and non-ASCII
            // characters are copied unchanged.
            if (code <= 127 && code >= 33) {
                // After subtracting 37, the value is wrapped into 0..93 and then raised by 33.
                // Kotlin's % keeps the sign, so negatives need the added 94: code 33 gives -4,
                // then 90, then 123, while code 40 gives 3 and ends as 36.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        /**
         * @param activity page
         * @param userId userId
         * @param source source
         */
        fun openUserPage(
            activity: FragmentActivity,
            userId: String,
            source: EntrySource,
        ) {
            // Only the local cache is consulted; a user missing from the cache is treated as not
            // deleted and the profile opens.
            val profile = UserInfoRepository.getCachedUser(userId)
            if (profile != null && profile.isDeleted) {
                // A deleted profile shows a toast and no page is opened.
                ToastUtils.showToast(ResUtils.getString(R.string.sdl))
            } else {
                CoroutineHelper.openProfile(
                    activity,
                    userId,
                    source
                )
            }
        }
    }
}
