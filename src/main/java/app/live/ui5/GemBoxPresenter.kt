/*
 * Drives a gem box reward widget in a live room. It binds either a primary layout in the room view
 * or a hint layout in the bottom bar, and switches their progress bars and Lottie animations by
 * the chat view model's stage. Room events, anchor-level events and room info each cancel and
 * relaunch one search job, which first waits for the gem box config flag to turn true. A reward, a
 * finished countdown or a dialog reaching "active" all lead to animateToTarget. That method flies
 * a gem image between the bound Lottie view and the screen centre. The direction depends on the
 * shared showing and anchorCenter flags.
 */
package app.live.ui5

import analytics.AnalyticsTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.anim.PointChecks
import app.bag3.ChatViewModel
import app.bag3.GameRankViewModel
import app.call.model.IntKey
import app.config.DebugFlags
import app.fragment.ActivityChecker
import app.fragment.PrefsStore
import app.ext.ViewVisibility
import app.live.action.BaseLiveRoomActivity
import app.live.features.TaggedValue
import app.live.model.StatusEvent
import app.live.overlay.CallbackAnimatorListener
import app.live.room.LiveRoomBase
import app.live.ui3.ProgressDialogFragment
import logging.Logger
import app.time.DateUtils
import app.screen.ScreenMetrics
import app.strings.Utils
import app.ui6.ViewUtils
import app.fragment.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.GemBoxAnimView
import cover.GameStatusEvent
import eventbus.AppEventBus as EventDispatcher
import eventbus.Subscribable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY
import analytics.AnalyticsTracker as AnalyticsEvent
import java.lang.ref.WeakReference

/**
 * Presenter tied to one room view and lifecycle owner. bindView and onInitData must run before the
 * observers and event handlers, because those read viewModel31 (a lateinit) and the bound views.
 */
@Subscribable
class GemBoxPresenter(rootView: View, lifecycleOwner: LifecycleOwner) :
    LiveRoomBase(rootView, lifecycleOwner) {
    /**
     * Lottie view in the primary layout. It is bound only in PK rooms and is the gem's anchor
     * while showing is false.
     */
    var gemLottieView: LottieAnimationView? = null
    /**
     * Progress bar in the hint layout. It receives the same progress values as progressBar.
     */
    var altProgressBar: ProgressBar? = null
    /**
     * Taken from the host's ViewModelProvider in onInitData, so it is shared with anything else in
     * the same host that asks for ChatViewModel.
     */
    lateinit var viewModel31: ChatViewModel
    var roomViewModel: GameRankViewModel? = null
    var progressBar: ProgressBar? = null
    var overlayView: View? = null
    /**
     * Hint views are looked up lazily by bindHintViews, or from rootView in private rooms, so they
     * may stay null.
     */
    var hintOverlay: View? = null
    var hintLottieView: LottieAnimationView? = null
    var hintLayout: ConstraintLayout? = null
    var primaryLayout: ConstraintLayout? = null
    /**
     * Starts true and becomes false after the first 4139 event, so the first such event never
     * relaunches the search.
     */
    var allowAutoShow = true
    /**
     * Held weakly, so get() returns null once the fragment is collected and callers must check it.
     */
    var dialogRef: WeakReference<ProgressDialogFragment>? = null
    /**
     * True while the hint layout is the active one. It picks which Lottie view animateToTarget
     * uses as the gem's anchor.
     */
    var showing = false
    /**
     * True flies the gem from the anchor view to the screen centre; false flies it from the centre
     * to the anchor view.
     */
    var anchorCenter = true
    var gemBoxView: GemBoxAnimView? = null
    /**
     * At most one pending search is kept; each relaunch cancels the previous job first.
     */
    var updateJob: Job? = null

    override fun bindView(rootView: View) {
        // Primary views and their click handlers exist only in PK rooms; in other rooms these
        // fields stay null and every later use is null-guarded.
        if (isPkRoom()) {
            this.progressBar = rootView.findViewById(R.id.i60)
            this.overlayView = rootView.findViewById(R.id.i36)
            this.gemLottieView = rootView.findViewById(R.id.luq)
            this.primaryLayout = rootView.findViewById(R.id.l4t)
            gemLottieView?.let { lottie ->
                lottie.setOnClickListener(LottieClickListener(lottie, this))
            }
            bindClickable(this.progressBar)
            bindClickable(this.overlayView)
        }
        // Looked up on the host rather than rootView, and bound for every room type.
        this.gemBoxView = host.findViewById(R.id.l4n)
    }

    /**
     * Null views are ignored. A click disables the view, opens the dialog with showButton false,
     * and re-enables clicks 600 ms later. This keeps a double tap from opening the dialog twice.
     */
    fun bindClickable(view: View?) {
        if (view == null) {
            return
        }
        view.setOnClickListener {
            view.isClickable = false
            this.showDialog(false)
            view.postDelayed({ view.isClickable = true }, 600L)
        }
    }

    fun bindHintViews() {
        // Binds only once; onRoomInfo clears hintLayout in owner rooms to force a fresh lookup. If
        // the host is not a BaseLiveRoomActivity, or has no bottom view, nothing is bound and a
        // later call retries.
        if (this.hintLayout == null) {
            val activity = host as? BaseLiveRoomActivity
            activity?.let { act ->
                val bottom = act.roomBottomView
                bottom?.let { bView ->
                    this.altProgressBar = bView.findViewById(R.id.i6w)
                    this.hintOverlay = bView.findViewById(R.id.i32)
                    this.hintLottieView = bView.findViewById(R.id.lun)
                    this.hintLayout = bView.findViewById(R.id.l4o)
                    hintLottieView?.let { lottie ->
                        lottie.setOnClickListener(LottieClickListener(lottie, this))
                    }
                    bindClickable(this.altProgressBar)
                    bindClickable(this.hintOverlay)
                }
            }
        }
    }

    /**
     * showButton false is the path used by view clicks. Only that path reports the analytics event
     * at the end, and it does so even when no dialog could be shown.
     */
    fun showDialog(showButton: Boolean) {
        val activity = host
        val liveId = viewModel.getRoomTitle()
        // A null room type falls back to 0.
        val roomType = (viewModel.roomType.value as Int?) ?: 0
        val code = viewModel.currentCode()
        val from = if (showButton) decodeText("egxmzi") else decodeText("mregxmzi")
        var dialog: ProgressDialogFragment? = null
        // When the activity is invalid or blocked, dialog stays null and the dialogRef and state
        // steps below do nothing.
        if (!ActivityChecker.isInvalid(activity) && !DialogGuard.isBlocked(activity)) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Reuses a fragment already added under the same tag, so repeated taps show one dialog
            // instead of stacking new ones.
            val existing = fragmentManager.findFragmentByTag(Utils.decodeString("VssqVi{evhKiqFs|Hmepsk")) as? ProgressDialogFragment
            if (existing != null) {
                transaction.show(existing)
                existing.dismissCallback = null
                dialog = existing
            } else {
                val created = ProgressDialogFragment()
                val bundle = Bundle()
                bundle.putString(Utils.decodeString("oi}cpmzicmh"), liveId)
                bundle.putInt(Utils.decodeString("vssqcx}ti"), roomType)
                bundle.putString(Utils.decodeString("vssqckeqicmh"), code)
                bundle.putString(Utils.decodeString("oi}cjvsq"), from)
                created.arguments = bundle
                created.dismissCallback = null
                dialog = created
                transaction.add(created, Utils.decodeString("VssqVi{evhKiqFs|Hmepsk"))
            }
            // Allowing state loss lets the commit go ahead even after the activity's state is
            // saved, at the cost of the transaction possibly being dropped on restore.
            transaction.commitAllowingStateLoss()
        }
        dialog?.let { dialogRef = WeakReference(it) }
        // When the dialog reports the "active" tag, the gem flies from the screen centre back to
        // the anchor view, because anchorCenter is set false first.
        dialog?.state = { tag: String ->
            if (tag == "active") {
                anchorCenter = false
                animateToTarget()
            }
        }

        if (!showButton) {
            val type = decodeText("gpmgo")
            val boxType = viewModel31.boxInfo.value?.getRound()?.getBoxType().toString()
            val currentRoomType = viewModel.roomType.value.toString()
            val currentCode = viewModel.currentCode()
            val currentLiveId = viewModel.getRoomTitle()
            val event = AnalyticsEvent(Utils.decodeString("pmzicxviewyvicvi{evh"))
            event.put(Utils.decodeString("x}ti"), type)
            event.put(Utils.decodeString("fs|cx}ti"), boxType)
            event.put(Utils.decodeString("vssqcx}ti"), currentRoomType)
            event.put(Utils.decodeString("vssqckeqicmh"), currentCode)
            event.put(Utils.decodeString("pmzicmh"), currentLiveId)
            AnalyticsTracker.instance.report(event, false, 3)
        }
    }

    /**
     * EventBus delivers this on the main thread. Non-PK rooms ignore it because their primary
     * views are never bound.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        if (isPkRoom()) {
            setShowing(event.opened)
        }
    }

    /**
     * show picks the hint layout (true) or the primary layout (false). Stage 1 shows that layout's
     * progress bar and overlay and rewinds its Lottie to frame 0. Stage 2 plays the Lottie and
     * hides the progress bar and overlay. Stage 0 hides both layouts. Any other stage, including
     * null, changes no views.
     */
    fun setShowing(show: Boolean) {
        showing = show
        bindHintViews()
        Logger.debug(
            Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"),
            Utils.decodeString("glerkiVi{evhZmi{Wxexyw stirKeqiA") + show +
                Utils.decodeString(" vi{evhWxexywA") + viewModel31.stage.value
        )
        // The stage is read from the view model at call time, not passed in, so callers only
        // decide which layout is active.
        val stage = viewModel31.stage.value
        if (stage == 0) {
            primaryLayout?.let { ViewUtils.setGone(it) }
            hintLayout?.let { ViewUtils.setGone(it) }
        } else if (stage == 1) {
            // updateLayoutVisibility still hides both layouts whenever the gem box config flag is
            // not true, even in stages 1 and 2.
            updateLayoutVisibility(show)
            if (show) {
                altProgressBar?.let { ViewUtils.setVisible(it) }
                hintOverlay?.let { ViewUtils.setVisible(it) }
                hintLottieView?.cancelAnimation()
                hintLottieView?.frame = 0
            } else {
                progressBar?.let { ViewUtils.setVisible(it) }
                overlayView?.let { ViewUtils.setVisible(it) }
                gemLottieView?.cancelAnimation()
                gemLottieView?.frame = 0
            }
        } else if (stage == 2) {
            updateLayoutVisibility(show)
            if (show) {
                hintLottieView?.playAnimation()
                altProgressBar?.let { ViewUtils.setGone(it) }
                hintOverlay?.let { ViewUtils.setGone(it) }
            } else {
                gemLottieView?.playAnimation()
                progressBar?.let { ViewUtils.setGone(it) }
                overlayView?.let { ViewUtils.setGone(it) }
            }
        }
    }

    @jY(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // The numeric event codes are matched as they stand. Codes 4098, 4139 and 4147 relaunch
        // the search under a condition. Codes 4099, 4109 and 4158 release the view model's
        // resources.
        val owner = lifecycleOwner
        when (event.code) {
            4098 -> {
                Logger.debug(Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"), Utils.decodeString("srPmziVssqIzirx izirxGshiAIZIRXcVIcIRXIVcVSSQ"))
                val title = viewModel.getRoomTitle()
                this.updateJob?.cancel()
                // The coroutine suspends in first until gemBoxEnabled emits true. If the flag
                // never turns true, the search never runs before the job is cancelled or the scope
                // ends.
                this.updateJob = owner.lifecycleScope.launch {
                    viewModel.configState.gemBoxEnabled.first { it }
                    viewModel31.search(title).observeResult(lifecycleOwner) { }
                }
            }
            4099 -> {
                Logger.debug(Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"), Utils.decodeString("srPmziVssqIzirx izirxGshiAIZIRXcPIEZIcVSSQ"))
                viewModel31.releaseResources()
            }
            4109 -> {
                // Dismisses only a dialog that is still referenced and showing, then releases
                // resources the same way onRelease does.
                val dialog = dialogRef?.get()
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                viewModel31.releaseResources()
            }
            4139 -> {
                Logger.debug(
                    Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"),
                    Utils.decodeString("srPmziVssqIzirx izirxGshiAIZIRXcNSMRcGLERRIPcWYGGIWW gshiA857= mwJmvwxIrxivA") + allowAutoShow
                )
                // Skipped on the first 4139 because allowAutoShow is still true. Later ones
                // relaunch the search only when the storage permission check passes.
                if (AppUtils.hasStoragePermissions(host) && !allowAutoShow) {
                    val title = viewModel.getRoomTitle()
                    this.updateJob?.cancel()
                    this.updateJob = owner.lifecycleScope.launch {
                        viewModel.configState.gemBoxEnabled.first { it }
                        viewModel31.search(title).observeResult(lifecycleOwner) { }
                    }
                }
                allowAutoShow = false
            }
            4147 -> {
                // Searches again only for closed or timed rooms; in other rooms the event is
                // ignored.
                if (isRoomClosed() || isTimedRoom()) {
                    val currentTitle = viewModel.getRoomTitle()
                    this.updateJob?.cancel()
                    this.updateJob = owner.lifecycleScope.launch {
                        viewModel.configState.gemBoxEnabled.first { it }
                        viewModel31.search(currentTitle).observeResult(lifecycleOwner) { }
                    }
                }
            }
            4158 -> {
                if (isRoomClosed() || isTimedRoom()) {
                    viewModel31.releaseResources()
                }
            }
        }
    }

    @jY(threadMode = ThreadMode.MAIN)
    fun onAnchorLevelUpdate(event: IntKey) {
        Logger.debug(
            Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"),
            Utils.decodeString("srErglsvPizipYthexi pizipA") + event.value
        )
        // Any anchor level update, whatever its value, restarts the gated search for the current
        // room title.
        val title = viewModel.getRoomTitle()
        this.updateJob?.cancel()
        this.updateJob = lifecycleOwner.lifecycleScope.launch {
            viewModel.configState.gemBoxEnabled.first { it }
            viewModel31.search(title).observeResult(lifecycleOwner) { }
        }
    }

    override fun onInitData() {
        viewModel31 = ViewModelProvider(host).get(ChatViewModel::class.java)
        roomViewModel = ViewModelProvider(host).get(GameRankViewModel::class.java)
        // A missing roomParams or liveId leaves an empty room id until onRoomInfo sets the real
        // one.
        viewModel31.roomId = roomParams?.liveId ?: ""
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        val owner = lifecycleOwner
        viewModel.gamingState.observe(owner) { gaming ->
            if (isPkRoom()) {
                viewModel31.gameVisible.jY(gaming)
            }
        }
        // The new stage value is ignored. setShowing reads the stage itself and picks the hint
        // layout while gaming or in a closed room. Nothing updates while the room view model
        // reports paused.
        viewModel31.stage.observe(owner) { _ ->
            if (!viewModel.isPaused()) {
                setShowing(viewModel.gamingState.value == true || isRoomClosed())
            }
        }
        // Both bars get the same value, so whichever layout is visible shows the current progress.
        viewModel31.progressData.observe(owner) { value ->
            progressBar?.progress = value
            altProgressBar?.progress = value
        }
        viewModel31.rewardResult.kg(owner) { state ->
            if (viewModel.gamingState.value != true) {
                val params = roomParams
                if (params == null || params.isPushRoom()) {
                    var gameInfo = state.getRound()?.getGameInfo()
                    if (gameInfo != null) {
                        val themeInfo = viewModel.roomInfoLiveData.value?.gameInfo
                        val pendingGame = viewModel.pendingGameCode.value
                        if (pendingGame != null && !pendingGame.isBlank()) {
                            EventDispatcher.post(GameStatusEvent(true, true, 4))
                        } else {
                            Logger.debug(
                                Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"),
                                Utils.decodeString("lerhpiVi{evhKiqFs|Wyggiww viewsr stirKeqi> ") + gameInfo.gameId +
                                    Utils.decodeString(" xliqiKeqiMrjsA") + themeInfo?.gameId
                            )
                            // A theme game that is not normal replaces the round's game. For
                            // example, a round game and a non-normal theme game lead to the
                            // theme's game being selected.
                            if (themeInfo != null && !themeInfo.isNormalTheme()) {
                                gameInfo = themeInfo
                            }
                            roomViewModel?.selectGame(gameInfo.gameId ?: Utils.decodeString(""))
                            val currentParams = roomParams
                            // A null roomParams passes the earlier check but posts no StatusEvent
                            // here.
                            if (currentParams != null && currentParams.isPushRoom()) {
                                EventDispatcher.post(StatusEvent(77842, gameInfo))
                            }
                        }
                    }
                }
            }
        }
        viewModel31.countdownFinished.kg(owner) { _ ->
            val lastShowTime = PrefsStore.getLong(Utils.decodeString("oi}ckiqcfs|cvi{evhcwls{cxmqi"))
            val dialog = dialogRef?.get()
            // While the dialog is showing, the whole handler, including the log, is skipped.
            if (dialog == null || !dialog.isShowing) {
                // Only fly the gem once per day.
                var shownRecently = false
                // Only a positive stored time counts as a previous flight; zero or a negative
                // value lets the gem fly. A stored time later than now also counts as recent, so a
                // clock set backwards does not allow an extra flight.
                if (lastShowTime != 0L && lastShowTime > 0L) {
                    val now = System.currentTimeMillis()
                    shownRecently = DateUtils.isSameDay(now, lastShowTime) || now <= lastShowTime
                }
                if (!shownRecently) {
                    PrefsStore.put(System.currentTimeMillis(), Utils.decodeString("oi}ckiqcfs|cvi{evhcwls{cxmqi"))
                    anchorCenter = true
                    animateToTarget()
                }
                Logger.debug(
                    Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"),
                    Utils.decodeString("jmrmwlGsyrxHs{r pewxStirXmqiA") + lastShowTime
                )
            }
        }
    }

    override fun onRelease() {
        // Same teardown as the 4109 event: dismiss a live dialog through the weak reference, then
        // release view model resources.
        val dialog = dialogRef?.get()
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        viewModel31.releaseResources()
    }

    fun updateLayoutVisibility(isHint: Boolean) {
        // A null config value counts as disabled, so both layouts are hidden until the flag is
        // true.
        val hV = viewModel.configState.gemBoxEnabled.value == true
        primaryLayout?.let { ViewVisibility.setVisible(it, !isHint && hV) }
        hintLayout?.let { ViewVisibility.setVisible(it, isHint && hV) }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // Resetting the stage to 0 makes the stage observer call setShowing and hide both layouts.
        // Doing it before the rebinding below clears any previous room's state.
        viewModel31.stage.value = 0
        viewModel31.roomId = info.liveId ?: ""
        // Owner rooms rebind hint views from the bottom bar. Private rooms bind the same ids from
        // rootView instead. Other rooms keep whatever was bound before.
        if (isOwnerRoom()) {
            hintLayout = null
            bindHintViews()
        } else if (isPrivateRoom()) {
            this.altProgressBar = this.rootView.findViewById(R.id.i6w)
            this.hintOverlay = this.rootView.findViewById(R.id.i32)
            this.hintLottieView = this.rootView.findViewById(R.id.lun)
            this.hintLayout = this.rootView.findViewById(R.id.l4o)
            hintLottieView?.let { lottie ->
                lottie.setOnClickListener(LottieClickListener(lottie, this))
            }
            bindClickable(this.altProgressBar)
            bindClickable(this.hintOverlay)
        }
        primaryLayout?.let { ViewUtils.setGone(it) }
        hintLayout?.let { ViewUtils.setGone(it) }
        viewModel31.releaseResources()
        val liveId = info.liveId
        // A null liveId skips the search entirely, so no reward check or "show" analytics event
        // happens for this room.
        if (liveId != null) {
            this.updateJob?.cancel()
            this.updateJob = lifecycleOwner.lifecycleScope.launch {
                viewModel.configState.gemBoxEnabled.first { it }
                viewModel31.search(liveId).observeResult(lifecycleOwner) { state ->
                    if (state != null && state.hasReward()) {
                        // Waits 1000 ms before checking the stored open time. The gem flies only
                        // if that time is missing, or is on an earlier day and before now.
                        rootView.postDelayed({
                            val lastOpenTime = if (info.isOwnerRoom()) {
                                PrefsStore.getLong(decodeText("tevx}cvssqckiqcfs|cstircxmqi"))
                            } else if (isPrivateRoom()) {
                                PrefsStore.getLong(decodeText("keqicvssqckiqcfs|cstircxmqi"))
                            } else {
                                // Rooms that are neither owner nor private use the current time.
                                // The same-day check then matches, so the gem normally does not
                                // fly for them.
                                System.currentTimeMillis()
                            }
                            if (lastOpenTime != 0L && lastOpenTime > 0L) {
                                val now = System.currentTimeMillis()
                                if (!DateUtils.isSameDay(now, lastOpenTime) && now > lastOpenTime) {
                                    anchorCenter = true
                                    animateToTarget()
                                }
                            } else {
                                anchorCenter = true
                                animateToTarget()
                            }
                            Logger.debug(
                                Utils.decodeString("VssqPmziKiqFs|Gsrxvsppiv"),
                                Utils.decodeString("gligoJmvwxStir pewxStirXmqiA") + lastOpenTime
                            )
                        }, 1000L)
                        val type = decodeText("wls{")
                        val boxType = state.getRound()?.getBoxType().toString()
                        val roomType = info.roomType.toString()
                        val code = viewModel.currentCode()
                        val title = viewModel.getRoomTitle()
                        val event = AnalyticsEvent(Utils.decodeString("pmzicxviewyvicvi{evh"))
                        event.put(Utils.decodeString("x}ti"), type)
                        event.put(Utils.decodeString("fs|cx}ti"), boxType)
                        event.put(Utils.decodeString("vssqcx}ti"), roomType)
                        event.put(Utils.decodeString("vssqckeqicmh"), code)
                        event.put(Utils.decodeString("pmzicmh"), title)
                        AnalyticsTracker.instance.report(event, false, 3)
                    }
                }
            }
        }
        // Timed rooms leave game visibility untouched. In other open rooms, visibility is true
        // only when the room has a game whose theme is not normal; a null game info gives false.
        if (!info.isTimedRoom()) {
            if (isRoomClosed()) {
                viewModel31.gameVisible.i5(true)
            } else {
                viewModel31.gameVisible.value = info.gameInfo?.isNormalTheme() == false
            }
        }
    }

    fun animateToTarget() {
        // Arrays start at (0, 0) and stay there when the anchor Lottie view is null, because
        // getLocationOnScreen is then not called.
        var startPos = intArrayOf(0, 0)
        var endPos = intArrayOf(0, 0)
        val startWidth: Int
        val startHeight: Int
        // Example with showing false and anchorCenter true: the gem Lottie sits at (40, 1500) and
        // is 120 by 120, and the screen is 1080 by 2340. The start is (40, 1500) and the end is
        // (540, 1170).
        if (showing) {
            if (anchorCenter) {
                hintLottieView?.getLocationOnScreen(startPos)
                endPos = intArrayOf(ScreenMetrics.screenWidth / 2, ScreenMetrics.screenHeight / 2)
            } else {
                hintLottieView?.getLocationOnScreen(endPos)
                startPos = intArrayOf(ScreenMetrics.screenWidth / 2, ScreenMetrics.screenHeight / 2)
            }
            startWidth = hintLottieView?.width ?: 0
            startHeight = hintLottieView?.height ?: 0
        } else {
            if (anchorCenter) {
                gemLottieView?.getLocationOnScreen(startPos)
                endPos = intArrayOf(ScreenMetrics.screenWidth / 2, ScreenMetrics.screenHeight / 2)
            } else {
                gemLottieView?.getLocationOnScreen(endPos)
                startPos = intArrayOf(ScreenMetrics.screenWidth / 2, ScreenMetrics.screenHeight / 2)
            }
            startWidth = gemLottieView?.width ?: 0
            startHeight = gemLottieView?.height ?: 0
        }
        // Without a gemBoxView nothing happens, and the callback is not invoked either.
        gemBoxView?.let { view ->
            val callback = ResumeIfPausedLambda(this)
            // When either point fails the check, the same callback object is invoked directly with
            // false instead of through the animator listener.
            if (PointChecks.isValid(startPos) && PointChecks.isValid(endPos)) {
                val startX = startPos[0]
                val startY = startPos[1]
                var createdNew = false
                // The gem image is created once, sized to the anchor view, given a generated id
                // and reused on later flights. It is added to the view only on creation.
                if (view.gemImage == null) {
                    val gemView = ImageViewWrapper(view.context)
                    gemView.setImageResource(R.mipmap.mqc)
                    ViewUtils.setSize(gemView, startWidth, startHeight)
                    gemView.id = View.generateViewId()
                    view.gemImage = gemView
                    createdNew = true
                }
                val set = ConstraintSet()
                set.dx(view)
                set.hW(view.gemImage!!.id).dx.fg = startWidth
                set.hW(view.gemImage!!.id).dx.al = startHeight
                set.eI(view.gemImage!!.id, 6, 6, startX)
                set.eI(view.gemImage!!.id, 3, 3, startY)
                if (createdNew) {
                    view.addView(view.gemImage)
                    Logger.debug(Utils.decodeString("KiqFs|ErmqZmi{"), Utils.decodeString("mrmxQsziZmi{ ehh"))
                }
                // Constraints are applied after the view is added, because the set refers to the
                // gem image's id in this parent.
                set.aK(view)
                val imageView = view.gemImage!!
                val positions = view.positions
                // The first flight records the gem's starting translation. Later flights reset the
                // translation to it, so each flight starts from the constrained position rather
                // than where the previous fade ended.
                val origin = positions[imageView] ?: PointF(imageView.translationX, imageView.translationY)
                positions[imageView] = origin
                imageView.scaleY = 1.0f
                imageView.scaleX = 1.0f
                imageView.translationX = origin.x
                imageView.translationY = origin.y
                imageView.alpha = 1.0f
                // The offset runs from the start view's centre to the end point. With the numbers
                // above, moveDx = 540 - (60 + 40) = 440 and moveDy = 1170 - (60 + 1500) = -390.
                val moveDx = endPos[0] - (startWidth / 2 + startPos[0])
                val moveDy = endPos[1] - (startHeight / 2 + startPos[1])
                val gemView = view.gemImage!!
                ViewUtils.setVisible(gemView)
                val animatorSet = AnimatorSet()
                // The X target also subtracts the view's offsetPx; the Y target has no such
                // offset.
                val moveXAnimator = ObjectAnimator.ofFloat(
                    gemView,
                    Utils.decodeString("xverwpexmsr\\"),
                    gemView.translationX,
                    (moveDx - view.offsetPx).toFloat()
                )
                moveXAnimator.duration = 666L
                val moveYAnimator = ObjectAnimator.ofFloat(
                    gemView,
                    Utils.decodeString("xverwpexmsr]"),
                    gemView.translationY,
                    moveDy.toFloat()
                )
                moveYAnimator.duration = 666L
                val alphaAnimator = ObjectAnimator.ofFloat(gemView, Utils.decodeString("eptle"), 1.0f, 0.0f)
                alphaAnimator.duration = 666L
                // Move and fade run together for 666 ms each, so the gem reaches the target fully
                // transparent.
                animatorSet.playTogether(moveXAnimator, moveYAnimator, alphaAnimator)
                animatorSet.addListener(CallbackAnimatorListener(callback))
                animatorSet.start()
                if (DebugFlags.isLogEnabled()) {
                    Logger.debug(
                        Utils.decodeString("KiqFs|ErmqZmi{"),
                        "${Utils.decodeString("tpe}QekmgErmq wxevxTswA")}${startPos[0]}-${startPos[1]}${Utils.decodeString("0 irhTswA")}${endPos[0]}-${endPos[1]}${Utils.decodeString(" qsziZmi{A")}${view.gemImage?.width}${Utils.decodeString("1qsziZmi{A")}${view.gemImage?.height}"
                    )
                }
            } else {
                callback.invoke(false)
            }
        }
    }

    // Rotates every printable ASCII character back by four places within the 33..126 range.
    private fun decodeText(encoded: String): String {
        // Characters outside 33..127 pass through unchanged. Negative remainders are wrapped by
        // adding 94; for example '!' (33) gives -4, then 90, then 123, which is '{'.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
