/*
 * Builds and shows the app's centered dialogs: the live-room guide card, a prompt that opens
 * ExperienceCallActivity, a daily monthly-card award popup and a recharge activity popup. Guide
 * dialogs arrive through showGuideIfAllowed, showGuideDialog or the GuideLoadTask started by
 * showGuideDialogAsync. createGuideDialog then fills one of three templates and wires click
 * handlers that share a Ref holding the event label, which trackGuideDismiss and reportOwner also
 * report. The top-level flags promptClicked and vipCheckRunning carry state between calls. Network
 * work runs on Dispatchers.IO in the activity's lifecycle scope and switches to Main before it
 * touches views.
 */
@file:JvmName("GuideDialogKt")

package app.dialog3

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.utils.CoroutineLauncher
import analytics.AnalyticsTracker
import app.activity.ActivityTracker2
import app.activity.AppResources
import common.DialogFactory
import logging.Logger
import app.activity.ActivityState as UserConfigStore
import app.api3.AssetsApi
import app.audit.EvnoTorState
import app.audit.LiveRoomController
import app.binding2.BaseHomeBinding
import app.binding2.ListItemBinding2
import app.binding2.ShelfBindingBase
import app.call.model.BoolCount
import app.ui3.ViewUtils as ClickUtils
import app.diag.PaymentLauncher
import app.experience.ExperienceCallActivity
import app.experience.WebPayActivity
import app.feed.MonthlyCardAdapter
import app.di.DefaultFlags
import app.flags2.EventListener2
import app.flags2.VideoViewHelper
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.guide.GuideManager
import app.image3.ImageLoader
import app.lifecycle.LifecycleUtils
import app.live.cmd.CountCmd
import app.live.component.ComponentRoomActivity
import app.live.room.ui.LiveRoomActivity
import app.live.room.ui.MediaPreviewActivity
import app.live.room4.RoomState as RoomEnterParams
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.popup2.PopupMessage
import app.popup2.PopupType
import app.report.EventReporter
import app.rpc3.PrimaryServiceHolder
import app.share.util.ShareUtil
import app.state2.StateStore
import app.strings.ReviewConfig
import app.text.MessageHelper
import app.text.StringHelper
import app.text.span2.SpanTextBuilder
import app.time.DateUtils
import app.ui3.ViewUtils
import app.ui5.FullBleedDialog
import app.collections.ListJoiner
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.syradex.lite.vibe.app.lib_commons.widget.list.WrapGridLayoutManager
import eventbus.EventBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogHelper

/**
 * Convenience entry that passes an empty dismiss callback, so the caller gets no notice of
 * dismissal and ignores the returned dialog.
 */
fun showGuideDialog(activity: FragmentActivity, data: GuideData) {
    createGuideDialog(activity, data) { }
}

/**
 * Party rooms are left untouched. Otherwise templateID 0 drives the nav image and nav card pair,
 * and every other template drives the gradient image and header card pair. In each pair the two
 * views always receive opposite flags, so exactly one of them gets the invisible state for a given
 * isError.
 */
fun updateGuideButtons(guideData: GuideData, binding: BaseHomeBinding, isError: Boolean) {
    if (guideData.isPartyRoom) {
        return
    }
    if (guideData.templateID == 0) {
        AppUtils.setInvisible(binding.navImage, isError)
        AppUtils.setInvisible(binding.navCardInner, !isError)
    } else {
        AppUtils.setInvisible(binding.gradientImage, isError)
        AppUtils.setInvisible(binding.headerCard, !isError)
    }
}

/**
 * Set to true only by the prompt's task button and reset to false each time showPromptDialog runs,
 * so it tells whether the most recent prompt was acted on.
 */
@JvmField
var promptClicked = false

/**
 * Returns whether this call invoked dialog.show(). The prompt text is a resource string, a decoded
 * separator and the count from cmdCountChat.num.
 */
fun showPromptDialog(activity: Activity, cmdCountChat: CountCmd): Boolean {
    var shown = false
    promptClicked = false
    val contentView = activity.layoutInflater.inflate(R.layout.og1, null)
    val dialog = DialogFactory.showCenterDialog(activity, contentView, false, false, false, false, false, false, 0.0f, 508)
    dialog.setCanceledOnTouchOutside(true)
    val txtDoTask = contentView.findViewById<TextView>(R.id.o3w)
    val txtPrompt = contentView.findViewById<TextView>(R.id.o27)
    txtPrompt.text = AppResources.getStringById(R.string.nu3) + ReviewConfig.decodeString(" |") + cmdCountChat.num
    // The button is made unclickable first and then re-enabled 600 ms later, so a second tap in
    // that window cannot start ExperienceCallActivity twice. The report and the activity start
    // happen before the dialog is dismissed.
    txtDoTask.setOnClickListener {
        txtDoTask.isClickable = false
        promptClicked = true
        EventReporter.reportNote(ReviewConfig.decodeString("xet"))
        val intent = Intent(activity, ExperienceCallActivity::class.java)
        activity.startActivity(intent)
        dialog.dismiss()
        // Re-enable the button after a short delay to block double taps
        txtDoTask.postDelayed({ txtDoTask.isClickable = true }, 600L)
    }
    if (!DeviceUtils.isActivityAlive(activity)) {
        EventReporter.reportNote(ReviewConfig.decodeString("wls{"))
        dialog.show()
        shown = true
    }
    // The dismiss listener is attached after show(), so it also covers a dialog dismissed by an
    // outside touch, which setCanceledOnTouchOutside(true) allows.
    dialog.setOnDismissListener(OnDismissReporter())
    return shown
}

/**
 * Leaves the room, dismisses the guide and calls GuideManager.runNextGuide(false) so the guide
 * queue can move on. It then reports the event with the label createGuideDialog stored in eventRef
 * for the chosen template.
 */
fun trackGuideDismiss(dialog: FullBleedDialog, guideData: GuideData, eventRef: Ref.ObjectRef<String>) {
    VideoViewHelper.leaveRoom(ReviewConfig.decodeString("hmepsk"))
    dialog.dismiss()
    GuideManager.runNextGuide(false)
    // liveID and roomGameId may be null. Each is replaced by a decoded fallback string, so the
    // report never receives null for those fields.
    val roomId = if (guideData.liveID != null) guideData.liveID else ReviewConfig.decodeString("")
    EventReporter.reportEventReport(
        ReviewConfig.decodeString("gpmgo"),
        ReviewConfig.decodeString("gpswi"),
        guideData.roomType.toString(),
        if (guideData.roomGameId != null) guideData.roomGameId else ReviewConfig.decodeString(""),
        guideData.ownerUid,
        roomId,
        eventRef.element
    )
}

/**
 * Dismisses the guide and opens a room through LiveRoomController for the guide's owner, then
 * reports the event with the shared template label.
 */
fun reportOwner(dialog: FullBleedDialog, guideData: GuideData, activity: FragmentActivity, eventRef: Ref.ObjectRef<String>) {
    dialog.dismiss()
    // The controller comes from the RalraTia resolver. With no registered instance this throws
    // IllegalStateException after the dialog has already been dismissed, and no event is reported.
    val defConfig = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
        ?: throw IllegalStateException(
            MessageHelper.buildMessage("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi").toString()
        )
    // The owner uid is wrapped in a single-element list because openRoomWithDefaults takes a list
    // of uids.
    val arrayList = ShareUtil.newArrayList(arrayOf(guideData.ownerUid)) as List<String>
    // The source string differs for guides raised at the end of a call (isFromCallEnd) and is
    // passed to the room opener as its source argument.
    val string = if (guideData.isFromCallEnd) ReviewConfig.decodeString("tswxcgeppcvssqcirxv}ctstyt") else ReviewConfig.decodeString("jvsqckymhi")
    LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(
        defConfig,
        activity,
        null,
        string,
        guideData.roomType,
        arrayList,
        0,
        null,
        null,
        EvnoTorState(status = guideData.reportExt),
        224
    )
    val roomId = if (guideData.liveID != null) guideData.liveID else ReviewConfig.decodeString("")
    EventReporter.reportEventReport(
        ReviewConfig.decodeString("gpmgo"),
        ReviewConfig.decodeString("nsmrcrs{"),
        guideData.roomType.toString(),
        if (guideData.roomGameId != null) guideData.roomGameId else ReviewConfig.decodeString(""),
        guideData.ownerUid,
        roomId,
        eventRef.element
    )
}

/**
 * Starts true and is cleared before each award request. It is set back to true only when the
 * request throws, which lets the same-day check below be bypassed again after a failure.
 */
@JvmField
var vipCheckRunning = true

/**
 * Fetches the monthly-card daily award for source, merges the cards into one model and shows a
 * themed dialog on the main thread. The prefs timestamp is written only after a successful
 * response with non-null data.
 */
fun checkVipCard(activity: AppCompatActivity, source: String) {
    val lastShowTime = PrefsStore.getLong(ReviewConfig.decodeString("oi}czmtcgevhche}"))
    // && binds tighter than ||. For an interviewee the call always returns. Otherwise it returns
    // only when the flag is false, a timestamp was stored, and that timestamp is from today.
    // Example: a first call of the process has the flag true, so it proceeds even if the award was
    // shown earlier today.
    if (!vipCheckRunning && lastShowTime > 0L && DateUtils.isSameDay(lastShowTime, System.currentTimeMillis()) || GarveFenHelper.isInterviewee()) {
        return
    }
    // Cleared before the coroutine starts, so a second call on the same day returns early while
    // this request is still running.
    vipCheckRunning = false
    activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
        try {
            val assetsApi = GsonFactory.getInstance(AssetsApi::class.java, true, true)
            val monthlyCardDailyAward = assetsApi.getMonthlyCardDailyAward(source)
            if (monthlyCardDailyAward.isSuccess) {
                val vipCardModel = monthlyCardDailyAward.data
                if (vipCardModel != null) {
                    // Recording the show time here, before the UI is built, means a later crash
                    // while inflating still counts as shown for today.
                    PrefsStore.put(System.currentTimeMillis(), ReviewConfig.decodeString("oi}czmtcgevhche}"))
                    // ListJoiner.merge picks one base card from dailyAward. Only entries whose
                    // cardType differs from the base's have their today awards appended. Example:
                    // cards [super, luxury] merged into super gain luxury's todayAwardList; a
                    // second super entry would add nothing.
                    val mergedCard = ListJoiner.merge(vipCardModel.dailyAward)
                    for (todayAward in vipCardModel.dailyAward) {
                        if (todayAward.cardType != mergedCard.cardType) {
                            mergedCard.todayAwardList.addAll(todayAward.todayAwardList)
                        }
                    }
                    // tomorrowAwardList can be null on the merged card, so an empty list is
                    // created before the response's tomorrow awards are appended.
                    if (mergedCard.tomorrowAwardList == null) {
                        mergedCard.tomorrowAwardList = ArrayList()
                    }
                    mergedCard.tomorrowAwardList?.addAll(vipCardModel.tomorrowAwardList)
                    withContext(Dispatchers.Main) {
                        // Titles are read again from the response and null becomes an empty
                        // string. An empty main title leaves the layout's default text, and an
                        // empty subtitle hides the subtitle view.
                        val mainTitle = monthlyCardDailyAward.data.mainTitle ?: ""
                        val subTitle = monthlyCardDailyAward.data.subTitle ?: ""
                        val viewBinding = ListItemBinding2.inflate(activity.layoutInflater)
                        val dialog = DialogFactory.showCenterDialog(activity, viewBinding.root, false, false, false, false, false, false, 0.0f, 508)
                        dialog.setCanceledOnTouchOutside(true)
                        if (mainTitle.isNotEmpty()) {
                            viewBinding.footerTitle.text = mainTitle
                        }
                        AppUtils.setVisible(viewBinding.footerSubtitle, subTitle.isNotEmpty())
                        viewBinding.footerSubtitle.text = subTitle
                        // When a subtitle exists, the award grid and the separate subtitle view
                        // are hidden, so the footer subtitle replaces the award list.
                        if (subTitle.isNotEmpty()) {
                            ViewUtils.hide(viewBinding.itemList)
                            ViewUtils.hide(viewBinding.subtitleView)
                        }
                        val adapter = MonthlyCardAdapter(activity, mergedCard)
                        // Column count is capped at 3. Example: 1 award gives 1 column, 2 give 2,
                        // and 5 give 3 columns over two rows.
                        viewBinding.itemList.layoutManager =
                            WrapGridLayoutManager(activity, if (mergedCard.todayAwardList.size > 2) 3 else mergedCard.todayAwardList.size, 1, false, false)
                        viewBinding.itemList.adapter = adapter
                        // cardType picks one of three themes. "super_monthly_card" and
                        // "luxury_monthly_card" have their own icons, backgrounds and colours, and
                        // any other value falls to the default theme.
                        if (mergedCard.cardType == "super_monthly_card") {
                            viewBinding.headerIcon.setImageResource(R.mipmap.mjl)
                            viewBinding.divider.setBackgroundResource(R.mipmap.pwf)
                            viewBinding.titleView.setBackgroundResource(R.drawable.dz_)
                            viewBinding.titleView.setTextColor(activity.getColor(R.color.cq_))
                            viewBinding.subtitleView.setTextColor(activity.getColor(R.color.cve))
                            viewBinding.footerTitle.setTextColor(activity.getColor(R.color.c12))
                            viewBinding.footerSubtitle.setTextColor(activity.getColor(R.color.cve))
                        } else if (mergedCard.cardType == "luxury_monthly_card") {
                            viewBinding.headerIcon.setImageResource(R.mipmap.mjf)
                            viewBinding.divider.setBackgroundResource(R.mipmap.pwi)
                            viewBinding.subtitleView.setTextColor(activity.getColor(R.color.cy2))
                            viewBinding.titleView.setBackgroundResource(R.drawable.dz4)
                            viewBinding.titleView.setTextColor(activity.getColor(R.color.cpt))
                            viewBinding.footerTitle.setTextColor(activity.getColor(R.color.cxe))
                            viewBinding.footerSubtitle.setTextColor(activity.getColor(R.color.cy2))
                        } else {
                            viewBinding.headerIcon.setImageResource(R.mipmap.mji)
                            viewBinding.divider.setBackgroundResource(R.mipmap.pwc)
                            viewBinding.titleView.setBackgroundResource(R.drawable.dz7)
                            viewBinding.titleView.setTextColor(activity.getColor(R.color.cpz))
                            viewBinding.subtitleView.setTextColor(activity.getColor(R.color.cxl))
                            viewBinding.footerTitle.setTextColor(activity.getColor(R.color.csz))
                            viewBinding.footerSubtitle.setTextColor(activity.getColor(R.color.cxl))
                        }
                        // The close icon and the title button use debounced listeners. The title
                        // handler receives the merged card, the activity and the dialog, and
                        // performs whatever the title button does.
                        ClickUtils.setDebouncedClickListener(viewBinding.iconView, DismissDialogOnClick(dialog))

                        ClickUtils.setDebouncedClickListener(viewBinding.titleView, VipCardClickHandler(mergedCard, activity, dialog))
                        dialog.setOnDismissListener(DismissHandler(viewBinding, 0))
                        // The dialog is built either way but shown only while the activity is not
                        // finishing. The expiry check below still runs when it is not shown.
                        if (!DeviceUtils.isActivityFinished(activity)) {
                            dialog.show()
                        }
                        val key = ReviewConfig.decodeString("oi}czmtcgviexicxmqi")
                        val decodeLong = PrefsStore.getLong(key)
                        // A stored timestamp of 0 means no value, and the user config is then not
                        // read. The expiry check runs only when a timestamp exists and
                        // switchConfig.vipRemind equals 1. Every other case logs an error instead.
                        val switchConfig = if (decodeLong != 0L) UserConfigStore.getUserConfig()?.switchConfig else null
                        if (switchConfig != null && switchConfig.vipRemind == 1) {
                            // Whole days since the stored timestamp: 86400000 ms is one day, and
                            // Long division truncates. Example: 3.5 days elapsed gives 3.
                            val days = (System.currentTimeMillis() - decodeLong) / 86400000L
                            val message = AppResources.getFormattedString(R.string.n5c, AppResources.getStringById(R.string.m0z))
                            // CardExpiryCheck runs on Dispatchers.Default inside the activity's
                            // lifecycle scope, so it is cancelled when that lifecycle is
                            // destroyed.
                            CoroutineLauncher.launch(
                                activity.lifecycle.coroutineScope,
                                Dispatchers.Default,
                                CardExpiryCheck(message, days, mergedCard, null)
                            )
                        } else {
                            val reviewConfig = ReviewConfig.decodeString("|lw1YwivHmepsk")
                            val string = ReviewConfig.decodeString("xmqi ivvsv sv zmt viqmrh hmwefpi")
                            Logger.error(reviewConfig, string)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or the UI block restores the flag, so the next call
            // is not blocked by the same-day check. The error message is logged.
            vipCheckRunning = true
            Logger.error(ReviewConfig.decodeString("|lw1YwivHmepsk"), e.message.toString())
        }
    }
}

/**
 * Interviewees never get a guide. Any open DailyTaskDialog is dismissed and its static reference
 * cleared before GuideLoadTask is started, so the two dialogs never stack.
 */
fun showGuideDialogAsync(activity: FragmentActivity, scenario: String, isHomeVisible: Boolean) {
    if (GarveFenHelper.isInterviewee()) {
        return
    }

    val currentDialog = DailyTaskDialog.currentDialog
    if (currentDialog != null) {
        currentDialog.dismiss()
        DailyTaskDialog.currentDialog = null
    }
    // GuideLoadTask.run executes on Dispatchers.IO in the activity's lifecycle scope, so it is
    // cancelled with the activity.
    activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
        GuideLoadTask(scenario, isHomeVisible, activity).run()
    }
}

/**
 * Builds and shows the guide dialog for the template of [guideData].
 * @return the dialog, or null when the activity is missing or cannot show it
 */
fun createGuideDialog(activity: FragmentActivity?, guideData: GuideData, onDismissPublic: () -> Unit): FullBleedDialog? {
    if (activity != null && !DeviceUtils.isActivityAlive(activity)) {
        Logger.info(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wls{KymhiPmziHmepsk"))
        val contentView = LayoutInflaters.from(activity).inflate(R.layout.omm, null)
        // The float argument to showCenterDialog is 24 only for a party room on template 1 and 30
        // for every other combination.
        val dialog = DialogFactory.showCenterDialog(
            activity, contentView, false, false, false, false, false, false,
            if (guideData.isPartyRoom && guideData.templateID == 1) 24.0f else 30.0f, 252
        )
        val binding = BaseHomeBinding.bind(contentView)
        dialog.setCanceledOnTouchOutside(false)
        // These Refs are shared between this function and the listener objects created below.
        // viewRef holds the card that receives the stream view, videoViewRef its container, and
        // eventRef the template's event label used by every report. They are filled in the
        // template switch and then read by the handlers when they fire.
        val viewRef = Ref.ObjectRef<CardView?>()
        val videoViewRef = Ref.ObjectRef<View?>()
        val eventRef = Ref.ObjectRef<String>()
        eventRef.element = ReviewConfig.decodeString("")
        val renderedRef = Ref.BooleanRef()
        // True inside the room, component room or media preview activities. There, template 0's
        // mini card is hidden and both view refs stay null, so no stream listener, observer or
        // stream request is created.
        val isInComponentOrGame = activity is LiveRoomActivity || activity is ComponentRoomActivity || activity is MediaPreviewActivity
        val isCallBackLive = guideData.templateName == "call_back_live"
        val callBackLiveRef = Ref.BooleanRef()
        callBackLiveRef.element = isCallBackLive
        when (guideData.templateID) {
            0 -> if (guideData.isPartyRoom) {
                eventRef.element = ReviewConfig.decodeString("tevx}")
                AppUtils.setVisible(binding.contentLayout, true)
                binding.contentTitle.text = guideData.title
                // Nicknames longer than 16 characters go through StringHelper.truncate with 16,
                // and a decoded suffix is appended. Shorter names are used as they are.
                val cardTitle = if (guideData.ownerNickname.length > 16) {
                    StringHelper.truncate(16, guideData.ownerNickname) + ReviewConfig.decodeString("222")
                } else {
                    guideData.ownerNickname
                }
                binding.contentSubtitle.text = AppResources.getFormattedString(R.string.ndd, cardTitle)
                ImageLoader.loadWithTransforms(activity, binding.contentImage, guideData.ownerAvatar, 8.0f, null, null, null)
            } else {
                Logger.info(
                    ReviewConfig.decodeString("|lw1YwivHmepsk"),
                    LogHelper.buildFlagString("mwGeppFegoXsPmziA", StringBuilder(), isCallBackLive, "0lewPmzi[mrhs{A", isInComponentOrGame)
                )
                if (isCallBackLive) {
                    eventRef.element = ReviewConfig.decodeString("mrzmxi")
                    binding.navSubtitle.text = AppResources.getStringById(R.string.nao)
                    binding.navTitle.text = AppResources.getStringById(R.string.nee)
                } else {
                    eventRef.element = ReviewConfig.decodeString("we}lm")
                    binding.navSubtitle.text = AppResources.getStringById(R.string.nau)
                    binding.navTitle.text = AppResources.getStringById(R.string.neb)
                }
                binding.navBadgeText.text = guideData.ownerNickname
                AppUtils.setVisible(binding.navLayout, true)
                val avatarImage = binding.navImage
                ImageLoader.loadWithTransforms(activity, avatarImage, guideData.ownerAvatar, 14.0f, null, null, null)
                val miniCardContent = binding.navCardInner
                val miniCardBg = binding.navCard
                // Outside room activities the nav card becomes the stream target. viewRef gets the
                // inner card and videoViewRef the outer card.
                if (isInComponentOrGame) {
                    AppUtils.setInvisible(avatarImage, true)
                    AppUtils.setInvisible(miniCardContent, false)
                    AppUtils.setVisible(miniCardBg, false)
                    videoViewRef.element = null
                    viewRef.element = null
                } else {
                    AppUtils.setInvisible(avatarImage, true)
                    AppUtils.setVisible(miniCardBg, true)
                    viewRef.element = miniCardContent
                    videoViewRef.element = miniCardBg
                }
            }

            // Party-room template 1 never sets viewRef, so like template 2 it shows only a static
            // avatar and starts no stream.
            1 -> if (guideData.isPartyRoom) {
                eventRef.element = ReviewConfig.decodeString("kmvpw")
                AppUtils.setVisible(binding.layoutBottom, true)
                binding.tagView.text = guideData.title
                ImageLoader.loadWithTransforms(activity, binding.iconImage, guideData.ownerAvatar, 8.0f, null, null, null)
            } else {
                // Non-party template 1 uses the header card as the stream target and the toolbar
                // card as its container.
                eventRef.element = ReviewConfig.decodeString("tpe}")
                viewRef.element = binding.headerCard
                videoViewRef.element = binding.toolbarCard
                AppUtils.setVisible(binding.headerLayout, true)
                ImageLoader.loadWithTransforms(activity, binding.gradientImage, guideData.ownerAvatar, 14.0f, null, null, null)
            }

            // Template 2 only fills the top layout, showing coverImage and hiding coverView. Any
            // templateID other than 0, 1 or 2 matches no branch, and eventRef keeps its initial
            // decoded value.
            2 -> {
                eventRef.element = ReviewConfig.decodeString("keqiw")
                AppUtils.setVisible(binding.layoutTop, true)
                binding.subtitleView.text = guideData.title
                AppUtils.setVisible(binding.coverView, false)
                AppUtils.setVisible(binding.coverImage, true)
                ImageLoader.loadWithTransforms(activity, binding.iconView, guideData.ownerAvatar, 16.0f, null, null, null)
            }
        }

        dialog.setOnDismissListener(CardViewDismissCleanup(viewRef, binding, onDismissPublic))
        dialog.setOnCancelListener(CancelListener2(onDismissPublic))

        ClickUtils.setDebouncedClickListener(binding.contentBadge, GuideFragmentCancelAction(dialog, guideData, activity, eventRef))
        ClickUtils.setDebouncedClickListener(binding.endView, ShowGuideAndSetTextRefAction(dialog, guideData, activity, eventRef))
        ClickUtils.setDebouncedClickListener(binding.badgeView, GuideFragmentClickAction(dialog, guideData, activity, eventRef))
        ClickUtils.setDebouncedClickListener(binding.navBadgeView, GuideFragmentSkipAction(dialog, guideData, activity, eventRef))
        ClickUtils.setDebouncedClickListener(binding.bottomView, GuideFragmentConfirmAction(dialog, guideData, activity, eventRef))
        ClickUtils.setDebouncedClickListener(binding.navLayout, GuideFragmentOpenAction(dialog, guideData, activity, eventRef))
        ClickUtils.setDebouncedClickListener(binding.coverImage, SetGuideTextRefAction(dialog, guideData, eventRef))
        ClickUtils.setDebouncedClickListener(binding.coverView, SetTextRefAction(dialog, guideData, eventRef))

        val guideListener = Ref.ObjectRef<EventListener2?>()
        val observerRef = Ref.ObjectRef<Any?>()
        dialog.setOnDismissListener(CardDismissCleanup(observerRef, guideListener, viewRef, binding, onDismissPublic, activity))
        dialog.setOnCancelListener(CancelListener3(onDismissPublic))
        // When the activity is finishing, nothing is shown and GuideManager.runNextGuide(false) is
        // called so the queue continues. The unshown dialog is still returned.
        if (!DeviceUtils.isActivityFinished(activity)) {
            val card = viewRef.element
            // Only a template that set viewRef gets a CardEventListener and a lifecycle observer.
            // The observer handle is stored in observerRef so the dismiss cleanup can reach it.
            if (card != null) {
                guideListener.element = CardEventListener(card, renderedRef, callBackLiveRef, videoViewRef, guideData, binding)
                observerRef.element = LifecycleUtils.addObserver(
                    activity.lifecycle,
                    GuideLifecycleObserver(guideData, dialog, isInComponentOrGame, guideListener, binding)
                )
                // BoolCount(true, 1) is posted on EventBus before the stream starts, and only for
                // guides with a stream card.
                EventBus.post(BoolCount(true, 1))
                if (!isInComponentOrGame) {
                    val eventListener = guideListener.element
                    if (eventListener != null) {
                        trackGuideShown(guideData, eventListener)
                    }
                }
            }
            dialog.show()
            kotlin.jvm.internal.kg_2.u = null
            EventReporter.reportEventReport(
                ReviewConfig.decodeString("wls{"),
                "",
                guideData.roomType.toString(),
                if (guideData.roomGameId != null) guideData.roomGameId else ReviewConfig.decodeString(""),
                guideData.ownerUid,
                if (guideData.liveID != null) guideData.liveID else ReviewConfig.decodeString(""),
                eventRef.element
            )
        } else {
            GuideManager.runNextGuide(false)
            Logger.debug(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("pmzi xewo egxmzmx} mppikep"))
        }
        return dialog
    }
    Logger.error(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wls{KymhiPmziHmepsk mkrsvih"))
    return null
}

/**
 * Builds room-entry parameters from the guide's room type and channel info, then hands them to
 * VideoViewHelper.handleStreamEvent with eventListener, which CardEventListener provides in
 * createGuideDialog.
 */
fun trackGuideShown(guideData: GuideData, eventListener: EventListener2) {
    Logger.error(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wxevxVirhivPmzi"))
    val enterParams = RoomEnterParams(ReviewConfig.decodeString("jvsqckymhi"), guideData.roomType, null)
    enterParams.channelInfo = guideData.liveChannelInfo
    VideoViewHelper.handleStreamEvent(
        enterParams,
        ReviewConfig.decodeString("x}ticpmzichmepsk"),
        eventListener
    )
}

/**
 * Never shows a guide over a payment activity; the guide is dropped rather than queued.
 */
fun showGuideIfAllowed(guideData: GuideData) {
    if (PaymentLauncher.isPaymentActivity(ActivityTracker2.getCurrentActivity())) {
        Logger.error(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wls{KymhiPmziHmepsk mkrsvih0mwXvehivFerTeki"))
        return
    }
    // A current activity that is not a FragmentActivity becomes null and falls to the retry
    // branch.
    val al1 = ActivityTracker2.getCurrentActivity()
    val activity = if (al1 is FragmentActivity) al1 else null
    if (activity != null && !DeviceUtils.isActivityAlive(activity)) {
        Logger.info(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wls{KymhiPmziHmepsk wxevx"))
        showGuideDialog(activity, guideData)
    } else {
        Logger.error(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wls{KymhiPmziHmepsk hipe}"))
        // The retry reposts this same call on the application's main handler every 1000 ms. The
        // payment check and activity lookup run again each time until the show branch is taken or
        // a payment activity is current.
        DatingApplication.instance!!.mainHandler.postDelayed({ showGuideIfAllowed(guideData) }, 1000L)
    }
}

/**
 * Shows the recharge activity popup with its reward lines and icon.
 */
fun showPopupDialog(activity: FragmentActivity?, popupMessage: PopupMessage?) {
    // Null activity or message returns silently with nothing inflated.
    if (activity == null) {
        return
    }
    if (popupMessage == null) {
        return
    }
    val dialogContentView = LayoutInflaters.from(activity).inflate(R.layout.om2, null)
    val contentView = ShelfBindingBase.bind(dialogContentView)
    val dialog = DialogFactory.showCenterDialog(activity, dialogContentView, false, false, false, false, false, false, 0.0f, 248)
    dialog.setCanceledOnTouchOutside(false)

    // Records whether the dialog was closed by the action button, so LogAndDismissListener can
    // tell a click dismissal from the close image.
    val isPopupOnClick = Ref.BooleanRef()
    ClickUtils.setDebouncedClickListener(
        contentView.coverImage
    ) { dialog.dismiss() }
    ClickUtils.setDebouncedClickListener(
        contentView.titleText
    ) {
        // Order matters: the click flag is set before dismiss() runs the dismiss listener, and the
        // web page is opened after the dialog is gone.
        isPopupOnClick.element = true
        val analytics = AnalyticsTracker(ReviewConfig.decodeString("egxmsrckeqicegx"))
        analytics.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("gpmgo"))
        DefaultFlags.applyFlag(analytics, false, 3)
        dialog.dismiss()
        val stateStore = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: throw IllegalStateException(
                MessageHelper.buildMessage("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi").toString()
            )
        // The final URL is the StateStore base URL with the message's webUrl appended.
        val fullUrl = stateStore.getBaseUrl() + popupMessage.webUrl
        WebPayActivity.start(activity, fullUrl, true, null, null, null)
    }

    // Each text is a bold decoded label segment followed by a plain segment. flush() must run
    // before builder is read so the pending segment is included.
    val titleSpanBuilder = SpanTextBuilder.Factory.create()
    titleSpanBuilder.startSegment(ReviewConfig.decodeString("Jvii viglevki> "))
    titleSpanBuilder.pending.applySpan(StyleSpan(Typeface.BOLD))
    titleSpanBuilder.startSegment(AppResources.getStringById(R.string.nam))
    titleSpanBuilder.flush()
    contentView.durationText.text = titleSpanBuilder.builder
    // The two reward lines are filled only when contentList has at least two entries; extra
    // entries are ignored. With fewer, the subtitle and count views keep their layout text.
    if (popupMessage.contentList.size >= 2) {
        val subtitleSpanBuilder1 = SpanTextBuilder.Factory.create()
        subtitleSpanBuilder1.startSegment(ReviewConfig.decodeString("Fewmg vi{evh> "))
        subtitleSpanBuilder1.pending.applySpan(StyleSpan(Typeface.BOLD))
        subtitleSpanBuilder1.startSegment(popupMessage.contentList[0] as CharSequence)
        subtitleSpanBuilder1.flush()
        contentView.subtitleText.text = subtitleSpanBuilder1.builder
        val subtitleSpanBuilder2 = SpanTextBuilder.Factory.create()
        subtitleSpanBuilder2.startSegment(ReviewConfig.decodeString("Fsryw> "))
        subtitleSpanBuilder2.pending.applySpan(StyleSpan(Typeface.BOLD))
        subtitleSpanBuilder2.startSegment(popupMessage.contentList[1] as CharSequence)
        subtitleSpanBuilder2.flush()
        contentView.countText.text = subtitleSpanBuilder2.builder
    }
    ImageLoader.loadResource(activity, contentView.badgeImage, R.mipmap.py8)
    ImageLoader.loadResource(activity, contentView.playIcon, R.mipmap.pya)
    ImageLoader.loadWithTransforms(activity, contentView.moreIcon, popupMessage.iconUrl, null, null, null, null)
    // The popup is shown only when the activity is not finishing and
    // ReviewConfig.checkFeatureFlag() returns false. In that case the settings fetch for the
    // recharge start notice is launched on IO, then the dialog is shown and the show event is
    // tracked.
    dialog.setOnDismissListener(LogAndDismissListener(isPopupOnClick, contentView))
    if (!DeviceUtils.isActivityFinished(activity) && !ReviewConfig.checkFeatureFlag()) {
        activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            PrimaryServiceHolder.getInstance().fetchSettings(PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE)
        }
        dialog.show()
        val showTracker = AnalyticsTracker(ReviewConfig.decodeString("egxmsrckeqicegx"))
        showTracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("wls{"))
        DefaultFlags.applyFlag(showTracker, false, 3)
    }
}
