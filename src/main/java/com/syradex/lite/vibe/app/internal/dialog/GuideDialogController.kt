/*
 * Shows a series of guide dialogs on top of a FragmentActivity. Each is a suspend function that
 * returns whether its dialog was shown and then closed. Every method first checks its own gates,
 * such as a missing activity, stored timestamps, an A/B flag, account mode or fetched data, and
 * returns false early if one fails. Once a dialog is up, the coroutine suspends on a continuation
 * that dismiss or cancel listeners resume. enqueueEvent collects GuideEvents in pendingEvents and
 * drains them on the activity's lifecycle scope. The controller is also the PermissionRequester
 * callback, and a grant for request 1365 can lead into requestStartupPermission.
 */
package com.syradex.lite.vibe.app.internal.dialog

import app.logexport.MultiActionClickListener as DialogCloseListener
import app.di.EventReporter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import callback.ChainedCallback
import card.model.CardList as FreeCardList
import card.FreeCardType
import cardapi.FreeCardApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import app.activity.DateUtil
import common.DialogFactory
import logging.Logger
import app.activity.OverlayPermission
import databinding.FreeCardDialogBinding
import databinding.PermissionDialogBinding
import device.BackgroundState
import eventbus.EventBus
import events.GreetingShownEvent
import exchange.ExchangeApi
import exchangemodel.ExchangeConfig
import freecard.ClaimClickListener
import freecard.FreeCardCancelListener
import gamedialog.GameCancelListener
import app.dialog3.DismissDialogOnClick
import gamedialog.GameDismissListener
import gamedialog.GamePlayClickListener
import guide.CallbackDismissListener
import app.dialog3.CancelCallback as CancelCallbackListener
import app.dialog3.CancelResumeListener
import app.dialog3.LoginGuardController as DialogHolder
import app.dialog3.DismissListener2
import guide.FreeCardClaimAction
import guide.FreeCardDialogCallback
import guide.GameDialogCallback
import guide.GameLaunchAction
import guide.GreetingAnimationDismissListener
import guide.GreetingDismissResume
import app.dialog3.GreetingSendListener
import app.dialog3.DismissClickListener5 as GuideCloseClickListener
import guide.GuideDataDialogs
import guide.GuideDataResumeCallback
import app.dialog3.ActionClickListener as HolderClickListener
import guide.HolderDismissListener
import app.dialog3.ShareClickListener3 as OpenSettingsClickListener
import app.dialog3.PermissionDialogs
import app.dialog3.CancelSignInLambda as PermissionGuideCallback
import guide.QueueState
import guide.ScaleAnimations
import guide.TransferDialogClosed
import guide.drainPendingEvents
import guide.replayAnimation
import guideapi.fetchGameInfo
import guideapi.fetchGuideData
import app.image3.ImageLoader
import imagetransform.RoundedBorderTransform
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.feed.MultiActionClickListener
import net.ApiResult
import app.permission.PermissionRequester
import app.util.AppUtils
import preload.preloadVideos
import prefs.AppPrefs
import queue.GuideEvent
import repository.AbTestRepository
import app.block.GreetingRepository
import rpc.RpcResult
import rpc.valueOrNull
import session.UserSession
import app.user.UserRepository
import app.prefs.PrefsAccess
import app.analytics5.EventTracker
import state.AccountMode
import stats.DialogTracker
import text.Strings
import analytics.AnalyticsTracker as TrackEvent
import util.ActivityChecker
import util.DensityUtils
import util.FlagPrefs
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * The activity is nullable and read fresh in each method, so clearing it makes later calls return
 * false. vipStatus is only read by showFreeCardDialog. authStatus is only awaited by
 * showSystemPermissionDialog, and true there suppresses the overlay dialog.
 */
class GuideDialogController(
    var activity: FragmentActivity?,
    val vipStatus: () -> Boolean,
    val authStatus: suspend () -> Boolean
) : PermissionRequester.ClickListener, PermissionRequester.PermissionCallback {
    /**
     * GuideEvents wait here until a drain run handles them; enqueueEvent appends and passes the
     * whole controller to drainPendingEvents.
     */
    val pendingEvents: ArrayList<GuideEvent> = arrayListOf()
    val queueState = QueueState()
    var dialog: Dialog? = null
    /**
     * Holds the most recent pending continuation from showGuideDialog or requestStartupPermission,
     * so code holding the controller can resume it later.
     */
    var resultContinuation: CancellableContinuation<Boolean>? = null
    /**
     * Becomes true after the fake-video free card dialog is shown, which blocks that branch for
     * the rest of this controller's life.
     */
    var freeCardShown: Boolean = false
    var dialogHolder: DialogHolder? = null
    /**
     * When non-null and enabled, showFreeCardDialog fetches cards and shows the summed-amount
     * dialog even for non-VIP users.
     */
    var freeCardInfo: GuideFreeCardInfo? = null
    var paused: Boolean = false
    /**
     * The current drain job. enqueueEvent replaces it only after it has completed.
     */
    var job: Job? = null

    /**
     * Returns false without showing anything if the permission is already held, if the last
     * display was under 24 hours ago, or if the A/B test disables the guide. Otherwise it suspends
     * until the close or cancel callback resumes it.
     */
    suspend fun showGuideDialog(): Boolean {
        val host = activity ?: return false
        // Once the permission is granted, the guide has nothing left to ask for, so it never shows
        // again.
        if (PermissionRequester.hasPermissions(host, decodeShifted("erhvsmh2tivqmwwmsr2GEQIVE"))) {
            return false
        }
        val lastShown = AppPrefs.store.getLong(decodeShifted("wls{cgctcvcxmqicqmppmw"), 0L)
        // A stored value of 0 means the guide has never been shown, so the daily gate is skipped
        // and only a log line is written.
        if (lastShown == 0L) {
            Logger.d(
                Strings.decode("GeqiveTivqmwwmsrVixvmizi"),
                Strings.decode("gligo xvyi {mxl jmvwx xmqi")
            )
        } else if (System.currentTimeMillis() - lastShown < 86400000L) {
            return false
        }
        val enabled = AbTestRepository.isGuideEnabled()
        Logger.d(Strings.decode("KymhiHmepskUyiyi"), "geqiveEfXiwx $enabled")
        if (!enabled) {
            return false
        }
        // The continuation is shared by PermissionGuideCallback and resultContinuation. The close
        // button and cancel both route through the same callback, while the settings button gets
        // its own listener.
        return suspendCancellableCoroutine { cont ->
            val source = Strings.decode("stircett")
            val callback = PermissionGuideCallback(this, cont)
            val view = LayoutInflaters.from(host).inflate(R.layout.ol1, null, false)
            val guideDialog = DialogFactory.createBottomDialog(host, view, fullWidth = true)
            val closeView: View? = view.findViewById(R.id.leq)
            if (closeView != null) {
                closeView.setOnClickListener(GuideCloseClickListener(closeView, guideDialog, callback))
            }
            val settingsView: View? = view.findViewById(R.id.fgw)
            if (settingsView != null) {
                settingsView.setOnClickListener(OpenSettingsClickListener(settingsView, guideDialog, source, host, view))
            }
            guideDialog.setOnCancelListener(CancelCallbackListener(callback))
            guideDialog.show()
            // The timestamp is written only after show(), so the 24-hour window starts from an
            // actual display, not from a gated attempt.
            AppPrefs.store.putLong(System.currentTimeMillis(), decodeShifted("wls{cgctcvcxmqicqmppmw"))
            val action = decodeShifted("wls{")
            val event = TrackEvent(Strings.decode("tivqmwwmsrcviuyiwxctstyt"))
            event.put(Strings.decode("izirxcegxmsr"), action)
            EventReporter.Default.report(event, false, 3)
            resultContinuation = cont
        }
    }

    /**
     * Fetches guide data for the event's id on the IO dispatcher and logs the result. It returns
     * false when there is no value; otherwise it suspends until GuideDataResumeCallback resumes
     * it.
     */
    suspend fun showGuideDataDialog(event: GuideEvent.LiveGuide): Boolean {
        Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("gligoErhWls{VigsqqirhPmziHmepsk wxevx"))
        val host = activity ?: return false
        val id = event.id
        val result = withContext(Dispatchers.IO) { fetchGuideData(id) }
        if (result is RpcResult.Success<*>) {
            Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("kixVigeppVigsPmzi wyggiww"))
        }
        if (result is RpcResult.Failure) {
            Logger.d(
                Strings.decode("KymhiHmepskUyiyi"),
                Strings.decode("kixVigeppVigsPmzi jempyvi ") + result.error
            )
        }
        // valueOrNull yields null for a failure, so any fetch error ends here with false.
        val data = valueOrNull(result) ?: return false
        return suspendCancellableCoroutine { cont ->
            if (GuideDataDialogs.show(host, data, GuideDataResumeCallback(cont)) == null) {
                cont.resume(false)
            }
        }
    }

    /**
     * Tries three options in order: a fake-video card dialog, a summed free-card dialog, then a
     * daily greeting dialog. It returns from the first branch that shows something. The greeting
     * is reached only when neither card branch returned.
     */
    suspend fun showFreeCardDialog(): Boolean {
        Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("gligoErhWls{YwivKviixmrkHmepsk wxevx"))
        val isVip = vipStatus()
        // The fake-video path requires VIP status, no earlier fake-video dialog from this
        // controller, and no claimed free card in the session.
        val showFakeVideo = isVip && !freeCardShown && !UserSession.hasClaimedFreeCard()
        val info = freeCardInfo
        Logger.d(
            Strings.decode("KymhiHmepskUyiyi"),
            Strings.decode("gligoErhWls{YwivKviixmrkHmepsk ") + isVip + " " + showFakeVideo + " " + info
        )
        // Skips the network call entirely when neither card branch could use the result, and
        // leaves cardList null.
        val cardList: FreeCardList? = if (!showFakeVideo && (info == null || !info.isEnabled)) {
            null
        } else {
            val result = FreeCardApi.service.value.getFreeCards()
            if (result is ApiResult.Success<*>) {
                Logger.d(
                    Strings.decode("KymhiHmepskUyiyi"),
                    Strings.decode("gligoErhWls{YwivKviixmrkHmepsk kixJviiGevhMrjs wyggiww")
                )
            }
            if (result is ApiResult.Failure) {
                val error = result.error
                if (error !is CancellationException) {
                    Logger.e(
                        Strings.decode("KymhiHmepskUyiyi"),
                        "gligoErhWls{YwivKviixmrkHmepsk kixJviiGevhMrjs jemp $error"
                    )
                }
            }
            // A failed result yields null here. The error has already been logged unless it is a
            // CancellationException, which is deliberately kept out of the error log.
            result.getOrNull() as FreeCardList?
        }
        if (showFakeVideo) {
            // Only the first card of the fake-video type is used, and only if its amount is
            // positive. Otherwise control drops through to the greeting check.
            val card = cardList?.cards?.firstOrNull { it.type == FreeCardType.FREE_CARD_TYPE_FAKE_VIDEO }
            if (card != null) {
                val amount = card.amount
                if (amount > 0L) {
                    val host = activity ?: return false
                    val urls = ArrayList<String>()
                    for (resource in card.resources) {
                        val url = resource.url
                        if (url != null) {
                            urls.add(url)
                        }
                    }
                    if (urls.isNotEmpty()) {
                        // Video preloading runs on a separate MainScope and is not awaited, so the
                        // dialog appears without waiting for downloads.
                        MainScope().launch { preloadVideos(urls) }
                    }
                    val shown = showFakeVideoFreeCardDialog(host, amount.toInt(), null, null)
                    // The flag is set after the dialog resolves, whether it returned true or
                    // false.
                    freeCardShown = true
                    return shown
                }
            }
        } else if (info != null && info.isEnabled) {
            // Adds up every card's amount. For example, cards of 3 and 2 give a total of 5, which
            // is passed to the dialog, while an empty or missing list leaves 0 and skips to the
            // greeting.
            var total = 0L
            val cards = cardList?.cards
            if (cards != null) {
                for (card in cards) {
                    total += card.amount
                }
            }
            Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("xsxep jvii gevh eqsyrx ") + total)
            if (total > 0L) {
                val host = activity ?: return false
                val title = info.customDisplayInfo?.title
                val content = info.customDisplayInfo?.content
                return showFakeVideoFreeCardDialog(host, total.toInt(), title, content)
            }
        }
        // A stored greeting time counts as recent when it falls on today's date or lies in the
        // future. Either case returns false, and a value of 0 means never shown.
        val greetingTime = PrefsAccess.prefs.getLong(decodeShifted("kviixmrkcxmqi"), 0L)
        val shownRecently = if (greetingTime > 0L) {
            val now = System.currentTimeMillis()
            DateUtil.isSameDay(now, greetingTime) || now <= greetingTime
        } else {
            false
        }
        if (shownRecently) {
            return false
        }
        val data = GreetingRepository.fetchGreeting() ?: return false
        // The timestamp is saved before the dialog is built, so the greeting counts as shown for
        // today even if the host is missing below.
        PrefsAccess.saveTimestamp()
        // Uses a non-cancellable suspendCoroutine, so it resumes only through
        // GreetingDismissResume or the missing-host path.
        return suspendCoroutine { cont ->
            val host = activity
            if (host == null) {
                cont.resume(false)
            } else if (!AccountMode.isExchangeEnabled()) {
                val view = LayoutInflaters.from(host).inflate(R.layout.om9, null)
                val greetingDialog = DialogFactory.createCenterDialog(host, view, true)
                val window = greetingDialog.window
                if (window != null) {
                    val attributes = window.attributes
                    // Moves the centered dialog 20 dp along the window's y offset.
                    attributes.y = DensityUtils.dp(20).toInt()
                    window.attributes = attributes
                }
                // The greeting cannot be closed by back or by an outside tap, so the send flow or
                // an explicit dismiss has to end it.
                greetingDialog.setCancelable(false)
                greetingDialog.setCanceledOnTouchOutside(false)
                val set = AnimatorSet()
                val animationJob = Ref.ObjectRef<Job>()
                val users = data.users
                if (users == null || users.isNotEmpty()) {
                    val firstAvatar: ImageView? = view.findViewById(R.id.i45)
                    val secondAvatar: ImageView? = view.findViewById(R.id.i4a)
                    val thirdAvatar: ImageView? = view.findViewById(R.id.i48)
                    val firstName: TextView? = view.findViewById(R.id.lvw)
                    val secondName: TextView? = view.findViewById(R.id.l12)
                    val thirdName: TextView? = view.findViewById(R.id.l16)
                    if (firstAvatar != null && secondAvatar != null && thirdAvatar != null) {
                        ImageLoader.loadWithTransforms(host, firstAvatar, data.users!![0].avatarUrl, 12.0f)
                        ImageLoader.loadWithTransforms(host, secondAvatar, data.users!![1].avatarUrl, 12.0f)
                        ImageLoader.loadWithTransforms(host, thirdAvatar, data.users!![2].avatarUrl, 12.0f)
                    }
                    if (firstName != null && secondName != null && thirdName != null) {
                        firstName.text = data.users!![0].nickName
                        secondName.text = data.users!![1].nickName
                        thirdName.text = data.users!![2].nickName
                    }
                    val pulseView: View? = view.findViewById(R.id.idj)
                    if (pulseView != null) {
                        // The pulse view scales up to 1.07 on one axis and 1.26 on the other,
                        // together with an alpha pulse from 1.0 to 0.6. All three run linearly
                        // over 1000 ms.
                        val firstAnimator = ObjectAnimator.ofFloat(pulseView, Strings.decode("wgepi\\"), 1.0f, 1.07f)
                        val secondAnimator = ObjectAnimator.ofFloat(pulseView, Strings.decode("wgepi]"), 1.0f, 1.26f)
                        set.playTogether(
                            ScaleAnimations.alphaPulse(pulseView, 1.0f, 0.6f, 1000L),
                            firstAnimator,
                            secondAnimator
                        )
                        set.setInterpolator(LinearInterpolator())
                        set.setDuration(1000L)
                        set.start()
                    }
                    val sendButton: TextView? = view.findViewById(R.id.iyt)
                    val sendHint: View? = view.findViewById(R.id.iyx)
                    if (sendButton != null) {
                        sendButton.setOnClickListener(
                            GreetingSendListener(sendHint, data, sendButton, view, set, pulseView, greetingDialog)
                        )
                    }
                }
                val event = TrackEvent(Strings.decode("kviixcwls{"))
                event.put(
                    Strings.decode("GSRXIRX"),
                    "${data.users!![0].uid},${data.users!![1].uid},${data.users!![2].uid}"
                )
                EventReporter.Default.report(event, false, 3)
                // Show, tracking and the replay coroutine are skipped if the host is finishing or
                // destroyed, but GreetingShownEvent is still posted.
                if (!ActivityChecker.isFinishingOrDestroyed(host)) {
                    greetingDialog.show()
                    DialogTracker.markShown(16)
                    greetingDialog.setOnDismissListener(GreetingAnimationDismissListener(set, animationJob))
                    // The replay coroutine is tied to the activity lifecycle. Its Job is stored in
                    // the Ref so that GreetingAnimationDismissListener, which holds the same Ref
                    // and animator set, can reach it.
                    animationJob.element = host.lifecycle.coroutineScope.launch { replayAnimation(set) }
                }
                EventBus.post(GreetingShownEvent())
                greetingDialog.setOnDismissListener(GreetingDismissResume(cont))
            }
        }
    }

    /**
     * Fetches game info on the IO dispatcher and shows a bottom dialog with the cover, message and
     * play button. It resumes through GameDialogCallback when the dialog is dismissed or
     * cancelled.
     */
    suspend fun showGameGuideDialog(event: GuideEvent.GameGuide): Boolean {
        Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("gligoErhWls{VigsqqirhKeqiHmepsk wxevx"))
        val host = activity ?: return false
        val gameId = event.gameId
        val result = withContext(Dispatchers.IO) { fetchGameInfo(gameId) }
        if (result is RpcResult.Success<*>) {
            Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("kixKeqiMrjs wyggiww"))
        }
        if (result is RpcResult.Failure) {
            Logger.d(
                Strings.decode("KymhiHmepskUyiyi"),
                Strings.decode("kixKeqiMrjs jempyvi ") + result.error
            )
        }
        val rsp: GetGameInfoRsp? = valueOrNull(result)
        // The URL, info object, name, id and cover URL must all be non-null. Any missing field
        // returns false before a dialog is built.
        val gameUrl = rsp?.gameInfo?.gameUrl ?: return false
        val gameInfo = rsp.gameInfo ?: return false
        val type = gameInfo.type
        val gameName = rsp.gameInfo?.gameName ?: return false
        val infoGameId = rsp.gameInfo?.gameId ?: return false
        val coverUrl = rsp.gameInfo?.gameCoverUrl ?: return false
        return suspendCancellableCoroutine { cont ->
            val message = event.message
            val launchAction = GameLaunchAction(host, gameUrl, type, gameName, infoGameId)
            val callback = GameDialogCallback(cont)
            // Stays null when the host is unavailable, and that null is the signal below to resume
            // with false right away.
            var gameDialog: widget.AppDialog? = null
            if (!ActivityChecker.isUnavailable(host)) {
                val view = LayoutInflaters.from(host).inflate(R.layout.ojp, null)
                val created = DialogFactory.createBottomDialog(host, view, fullWidth = true)
                gameDialog = created
                val cover: ImageView? = view.findViewById(R.id.lhc)
                if (cover != null) {
                    // The cover is requested at 110 dp square, center-cropped, and then given
                    // RoundedBorderTransform, which receives 16 dp and 2 dp float values and a 4
                    // dp int value.
                    val size = DensityUtils.dpToPx(110)
                    Glide.with(host).load(coverUrl).override(size, size)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedBorderTransform(
                                    DensityUtils.dpToPxF(16.0f),
                                    false,
                                    -1,
                                    DensityUtils.dpToPx(4),
                                    DensityUtils.dpToPxF(2.0f)
                                )
                            )
                        )
                        .into(cover)
                }
                val messageView: TextView? = view.findViewById(R.id.ijy)
                if (messageView != null) {
                    messageView.text = message
                }
                val playView: TextView? = view.findViewById(R.id.imb)
                if (playView != null) {
                    playView.setOnClickListener(GamePlayClickListener(playView, created, launchAction))
                }
                val closeView: View? = view.findViewById(R.id.leq)
                if (closeView != null) {
                    closeView.setOnClickListener(DismissDialogOnClick(created))
                }
                // Both dismissal and cancellation report to the same callback, so either way of
                // closing resumes the coroutine.
                created.setOnDismissListener(GameDismissListener(callback))
                created.setOnCancelListener(GameCancelListener(callback))
                created.show()
            }
            if (gameDialog == null) {
                cont.resume(false)
            }
        }
    }

    /**
     * Always queues the event. A new drain coroutine starts only when a previous job exists and
     * has completed, so events added while a drain is running are picked up by that run.
     */
    fun enqueueEvent(event: GuideEvent) {
        pendingEvents.add(event)
        val current = job
        if (current != null && current.isCompleted) {
            val owner = activity
            val next = if (owner != null) {
                owner.lifecycle.coroutineScope.launch {
                    withContext(Dispatchers.Main) {
                        drainPendingEvents(this@GuideDialogController)
                    }
                }
            } else {
                null
            }
            // The completed job is cancelled and replaced with the new one, or with null when
            // there is no activity.
            job?.cancel()
            job = next
        }
    }

    /**
     * Requires exchange mode, a fragment manager and an unset stored flag. It then fetches the
     * exchange config and maps each option's beans and gems into a dialog item.
     */
    suspend fun showTransferBeansDialog(): Boolean {
        if (!AccountMode.isExchangeEnabled()) {
            return false
        }
        val fragmentManager = activity?.supportFragmentManager ?: return false
        if (FlagPrefs.getBoolean(decodeShifted("oi}cwls{cfierwcxverwjivckiqwckymhi"), false)) {
            return false
        }
        val result = ExchangeApi.service.value.getExchangeConfig()
        // A failed config request logs its message and returns false, so the dialog is never shown
        // with empty options.
        val config = when (result) {
            is ApiResult.Failure -> {
                Logger.e(
                    Strings.decode("KymhiHmepskUyiyi"),
                    Strings.decode("kixErglsvWtigmiI|glerkiKsph jempyvi ") + result.error.message
                )
                return false
            }
            is ApiResult.Success<*> -> {
                val exchangeConfig = result.data as ExchangeConfig
                Logger.d(
                    Strings.decode("KymhiHmepskUyiyi"),
                    Strings.decode("kixErglsvWtigmiI|glerkiKsph wyggiww ") + result.data
                )
                exchangeConfig
            }
        }
        val items = config.options.map { TransferBeansToGemsDialog.TransferItem(it.beans, it.gems) }
        val params = TransferBeansToGemsDialog.Params(items)
        return suspendCancellableCoroutine { cont ->
            val fragment: Fragment? =
                fragmentManager.findFragmentByTag(Strings.decode("XverwjivFierwXsKiqwHmepsk"))
            // Looking up the tag first prevents a second copy while one is already attached. An
            // existing fragment makes the call return false without touching that fragment.
            val transferDialog = if (fragment == null) {
                TransferBeansToGemsDialog().also {
                    it.params = params
                    it.show(fragmentManager, Strings.decode("XverwjivFierwXsKiqwHmepsk"))
                }
            } else {
                null
            }
            if (transferDialog != null) {
                Logger.d(
                    Strings.decode("KymhiHmepskUyiyi"),
                    Strings.decode("XverwjivFierwXsKiqwHmepsk ") + transferDialog
                )
                // Chains onto the existing dismiss callback so the earlier callback still runs before or
                // with this resume.
                val previous = transferDialog.onDismissCallback
                transferDialog.onDismissCallback = ChainedCallback(previous, TransferDialogClosed(cont))
            } else {
                cont.resume(false)
            }
        }
    }

    /**
     * Reacts only to request code 1365. When PermissionDialogs.hasVipAccess() is true, it launches
     * requestStartupPermission on the activity's lifecycle scope to continue the permission flow.
     */
    override fun onPermissionsGranted(requestCode: Int, grantPermissions: List<String>) {
        if (1365 == requestCode) {
            Logger.i(
                Strings.decode("KymhiHmepskUyiyi"),
                Strings.decode("srTivqmwwmsrwHirmih>") + requestCode + Strings.decode("0 tivqw>") + grantPermissions
            )
            EventTracker.trackPair(Strings.decode("WxevxYt"), Strings.decode("Hirmih"))
            if (PermissionDialogs.hasVipAccess()) {
                val owner = activity
                if (owner != null) {
                    owner.lifecycle.coroutineScope.launch {
                        requestStartupPermission()
                    }
                }
            }
        }
    }

    /**
     * Only logs and tracks for request 1365. It starts no follow-up dialog.
     */
    override fun onPermissionsDenied(
        requestCode: Int,
        deniedPermissions: java.util.ArrayList<String?>
    ) {
        if (1365 == requestCode) {
            Logger.i(
                Strings.decode("KymhiHmepskUyiyi"),
                Strings.decode("srTivqmwwmsrwHirmih>") + requestCode + Strings.decode("0 tivqw>") + deniedPermissions
            )
            EventTracker.trackPair(Strings.decode("WxevxYt"), Strings.decode("Kverxih"))
        }
    }

    /**
     * Only logs the request code. Neither this nor onPermissionError resumes any pending
     * continuation.
     */
    override fun onPermissionRationale(requestCode: Int) {
        Logger.i(Strings.decode("KymhiHmepskUyiyi"), "srVexmsrepiHirmih>$requestCode")
    }

    override fun onPermissionError(requestCode: Int) {
        Logger.i(Strings.decode("KymhiHmepskUyiyi"), "srVexmsrepiEggitxih>$requestCode")
    }

    /**
     * Shows the permission dialog when the activity exists and some required permission is
     * missing. The continuation is stored in resultContinuation and resumed by
     * CancelResumeListener on cancel.
     */
    suspend fun requestStartupPermission(): Boolean =
        suspendCancellableCoroutine { cont ->
            if (activity != null && !PermissionDialogs.hasAllRequiredPermissions()) {
                resultContinuation = cont
                dialog = PermissionDialogs.showPermissionDialogWithTitle(
                    1365,
                    activity!!,
                    Strings.decode("stircett")
                )
                DialogTracker.markShown(20)
                dialog?.setOnCancelListener(CancelResumeListener(this, cont))
                dialog?.setOnDismissListener(
                    DismissListener2(
                        this
                    )
                )
                EventTracker.trackPrimary(Strings.decode("WxevxYt"))
            } else {
                // When nothing is missing, any earlier permission dialog still open is dismissed
                // before returning false.
                if (PermissionDialogs.hasAllRequiredPermissions()) {
                    dialog?.dismiss()
                }
                // Checks isActive first, because resuming a continuation that has already
                // completed would throw.
                if (cont.isActive) {
                    cont.resume(false)
                }
            }
        }

    /**
     * Returns false for authStatus true or a party-anchor user. Otherwise it shows the overlay
     * permission dialog only when overlays are restricted and no holder dialog is already showing,
     * and resumes with true on dismiss.
     */
    suspend fun showSystemPermissionDialog(): Boolean {
        if (authStatus()) {
            Logger.d(
                Strings.decode("KymhiHmepskUyiyi"),
                Strings.decode("Rsx wls{mrk szivpe} tivqmwwmsr hmepsk mr zmhis ytpseh ziv2")
            )
            return false
        }
        val properties: UserProperties? = UserRepository.getUserInfo2()
        if (properties != null && properties.isPartyAnchor) {
            Logger.d(
                Strings.decode("KymhiHmepskUyiyi"),
                Strings.decode("Rsx wls{mrk szivpe} tivqmwwmsr hmepsk jsv tevx} erglsv2")
            )
            return false
        }
        return suspendCoroutine { cont ->
            if (activity != null && AppUtils.isOverlayRestricted()) {
                val current = dialogHolder?.dialog
                if (current != null && current.isShowing) {
                    cont.resume(false)
                } else {
                    // The time is recorded before the dialog is created, including when the host
                    // turns out to be unavailable.
                    PrefsAccess.prefs.setLong(System.currentTimeMillis(), decodeShifted("szivpe}cxmqi"))
                    // A fresh holder replaces the previous one. Its buttons and dismiss listener
                    // all refer to this instance.
                    val holder = DialogHolder()
                    dialogHolder = holder
                    val host = activity
                    val existing = holder.dialog
                    if (existing == null || !existing.isShowing) {
                        if (ActivityChecker.isUnavailable(host)) {
                            Logger.d(
                                Strings.decode("Szivpe}Hmepsk"),
                                Strings.decode("wls{Szivpe}Hmepsk gsrxi|x mppikep2")
                            )
                        } else {
                            Logger.d(Strings.decode("Szivpe}Hmepsk"), Strings.decode("wls{Szivpe}Hmepsk"))
                            val binding: PermissionDialogBinding? =
                                PermissionDialogBinding.inflate(LayoutInflaters.from(host!!), null, false)
                            holder.binding = binding
                            if (binding != null) {
                                holder.dialog = DialogFactory.createCenterDialog(host, binding.root, true)
                                binding.primaryButton.setOnClickListener(MultiActionClickListener(2, host, holder))
                                holder.dialog?.setOnDismissListener(HolderDismissListener(holder, 0))
                                holder.refreshVisibility()
                                binding.secondaryButton.setOnClickListener(HolderClickListener(1, holder, host))
                                binding.closeButton.setOnClickListener(DialogCloseListener(holder, 1))
                                holder.dialog?.show()
                                // The analytics event records the overlay permission state, the
                                // background status, and whether the overlay permission is no
                                // longer needed, all as strings.
                                val permissionStatus = AppUtils.getOverlayPermissionState().toString()
                                val deviceStatus = BackgroundState.currentStatus().toString()
                                val windowStatus = (!OverlayPermission.needsOverlayPermission()).toString()
                                val event = TrackEvent(Strings.decode("tivqmwwmsrcxyvrsrcwls{"))
                                event.put("psgo", permissionStatus)
                                event.put("fegokvsyrh", deviceStatus)
                                event.put(Strings.decode("{mrhs{"), windowStatus)
                                EventReporter.Default.report(event, false, 3)
                            }
                        }
                    }
                    DialogTracker.markShown(19)
                    // The listener is attached to the current holder even when no dialog was
                    // created, and it resumes with true and clears the holder when called.
                    dialogHolder?.onDismissListener = DismissResumeListener(cont, this)
                }
            } else {
                cont.resume(false)
            }
        }
    }

    /**
     * Shows a bottom dialog with a claim button and waits until a cancel or dismiss callback
     * resumes the coroutine. If the host is unavailable, it returns false without showing
     * anything.
     */
    suspend fun showFakeVideoFreeCardDialog(
        host: FragmentActivity,
        amount: Int,
        title: String?,
        message: String?
    ): Boolean {
        Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("wls{VigimziJeoiZmhisJviiGevhHmepsk wxevx"))
        val shown = suspendCancellableCoroutine<Boolean> { cont ->
            val claimAction = FreeCardClaimAction
            val callback = FreeCardDialogCallback(cont)
            var freeCardDialog: widget.AppDialog? = null
            if (!ActivityChecker.isUnavailable(host)) {
                val binding = FreeCardDialogBinding.inflate(LayoutInflaters.from(host), null, false)
                val created = DialogFactory.createBottomDialog(host, binding.root)
                freeCardDialog = created
                // A null message falls back to a string resource formatted with the amount, and a
                // null title falls back to a fixed resource.
                binding.amountText.text = message ?: host.getString(R.string.sdo, amount.toString())
                binding.titleText.text = title ?: host.getString(R.string.sdu)
                val claimButton = binding.claimButton
                claimButton.setOnClickListener(ClaimClickListener(claimButton, created, claimAction))
                created.show()
                val action = decodeShifted("wls{")
                val event = TrackEvent(Strings.decode("jviicgeppcjeoiczmhis"))
                event.put(Strings.decode("izirxcegxmsr"), action)
                EventReporter.Default.report(event, false, 3)
                // Cancel and dismiss both report through the same FreeCardDialogCallback.
                created.setOnCancelListener(FreeCardCancelListener(callback))
                created.setOnDismissListener(CallbackDismissListener(callback, 1))
            }
            if (freeCardDialog == null) {
                cont.resume(false)
            }
        }
        Logger.d(Strings.decode("KymhiHmepskUyiyi"), Strings.decode("wls{VigimziJeoiZmhisJviiGevhHmepsk irh"))
        return shown
    }

    /**
     * Resumes the system permission coroutine with true, then clears the owner's holder so a later
     * call can build a new dialog.
     */
    class DismissResumeListener(
        private val continuation: Continuation<Boolean>,
        private val owner: GuideDialogController
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            continuation.resume(true)
            owner.dialogHolder = null
        }
    }
}

// Reverses the printable-ASCII rotation applied to embedded strings.
private fun decodeShifted(encoded: String): String {
    // Characters with codes from 33 to 127 move down 37 places within a 94-code cycle starting at
    // 33, and all other characters are copied unchanged. For example, code 40 gives 3, then 3 % 94
    // = 3, then 36. Code 33 gives -4, which wraps to 90 and becomes 123.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
