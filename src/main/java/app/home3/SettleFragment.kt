/*
 * Shows the settlement summary at the end of a call or live session. It reads the scene, room id,
 * finish source and from-live flag from its arguments, and takes room-type flags from any tracked
 * LiveRoomActivity. It draws a first summary from an empty settle object. Each later sessionState
 * emission redraws the stats, the hint, the button text, the countdown and the gameInfo panel. The
 * private-call scene shows a loader with a timeout and fetches only when SettleNotifier emits,
 * while the other non-NONE scenes fetch as soon as observers are set up. In the private-call
 * scene, the two bus events close the host activity.
 */
package app.home3

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import anchor.recall.AnchorSpecieSettle
import app.publish.SpecieSettleRequest
import app.audit.LiveRoomController
import app.bag3.SessionViewModel2
import app.chat.message2.TabAdapter
import app.chat.message2.TextAttributes
import common.setDebouncedClickListener
import app.core2.ActivityTracker
import app.databinding2.RepeatBinding
import app.decoration.CurrencyType
import app.decoration.SpecieSettleScene
import app.di.FlagHelpers
import app.di.appendAndLog
import app.dispatch3.CallbackAdapter
import eventbus.AppEventBus as EventDispatcher
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import app.home.gamelist.TopRankAdapter
import app.live.features.TaggedValue
import app.live.model.MarkerClass
import app.live.room.activity.LiveRoomActivity
import app.live.room.activity.LiveRoomActivity as LiveRoomActivity2
import app.liveroom.ui.Placeholder
import app.format.MessageBuilder
import app.notify.SettleNotifier
import app.playback.Success
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.remote2.SettingsHolder
import app.di.EventReporter
import app.session.sharedIndex
import app.strings.StringDecoder
import app.text.appendParts
import eventparams.TrackerParams.putTwoMappings
import app.fragment.formatDecimal
import app.fragment.formatElapsedTime
import app.ext.setVisible
import app.ui5.BaseFragment
import app.ui5.FullBleedDialog
import app.ext.gone
import app.ext.visible
import app.user.UserRepository
import app.activity.ActivityTracker2
import logging.Logger
import app.utils.getFormattedString
import utils.ResUtils.getStringById
import app.utils.launchDelayed
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.FinishFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import app.utils.showLoadingDialog

/**
 * Both EventSubscribe handlers below run on the main thread and do nothing unless the scene is the
 * private call.
 */
@Subscribable
class SettleFragment : BaseFragment() {

    /**
     * Binds once, so every view access shares one binding. NONE mode uses no locking, so reads are
     * meant to come from the main thread only, after rootView exists.
     */
    private val bi by lazy(LazyThreadSafetyMode.NONE) {
        RepeatBinding.bind(rootView)
    }

    /**
     * Scoped to this fragment. loadSettleData asks it to fetch, and the result comes back through
     * sessionState.
     */
    private val viewModel by viewModels<SessionViewModel2>()
    /**
     * Holds the recommended rooms. initData attaches it to gridView, and loadSettleData fills it
     * with at most three entries.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TopRankAdapter()
    }

    // ========== 基础状态 ==========
    private var settleScene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
    /**
     * Replaced in initViews from the arguments. The direct fetch in initObservers runs only when
     * this is non-empty.
     */
    private var roomId: String = StringDecoder.decode("")
    private var finishFrom: FinishFrom = FinishFrom.VideoFinish
    /**
     * When true, live scenes add a live-ticket row to the stats list.
     */
    private var fromLive: Boolean = false

    // ========== 加载与对话框 ==========
    private val countdownLoading by lazy { showLoadingDialog(requireContext(), true, 58) }
    private var dialog: FullBleedDialog? = null
    private var pendingDialog: FullBleedDialog? = null
    /**
     * Started only for the private-call scene. The first sessionState emission cancels it, so its
     * body runs only when no result arrives in time.
     */
    private var timeoutJob: Job? = null
    /**
     * At most one countdown runs at a time. startCountdown replaces it, and it is cancelled on
     * LiveFinish and in onDestroyView because its listener writes to bound views.
     */
    private var countdownAnimator: ValueAnimator? = null

    // ========== 房间与用户 ==========
    private var isOwnerRoom = false
    private var isAnchorRoom = false
    /**
     * Chooses the enterRoom path. Only the second activity lookup in initViews sets it.
     */
    private var hasAnchor = false

    /**
     * Read once when the fragment is built, with 30 passed to getInt as the fallback. It is the
     * length in seconds of the countdown started for owner rooms and for sharedIndex of 2 or more.
     */
    private val countdownSeconds = ConfigManager.getConfigEntry(StringDecoder.decode("fewi"), StringDecoder.decode("jyrcpmzi")).getInt(StringDecoder.decode("vixyvrcpmzicvssqcgsyrxhs{r"), 30)

    override fun getLayoutId() = R.layout.p9_

    /**
     * Fills the state fields that initData, initObservers and the event handlers branch on.
     */
    override fun initViews() {
        Logger.info(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("mrmxHexe"))
        // A missing or wrongly typed argument falls back to NONE, and with NONE neither fetch path
        // in initObservers runs.
        settleScene = arguments?.getSerializable(StringDecoder.decode("wixxpicwgiri")) as? SpecieSettleScene
            ?: SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
        roomId = arguments?.getString(StringDecoder.decode("glerripcmh")) ?: StringDecoder.decode("")
        finishFrom = arguments?.getSerializable(StringDecoder.decode("jmrmwlcjvsq")) as? FinishFrom
            ?: FinishFrom.VideoFinish
        // getBoolean already defaults to false. The elvis only covers null arguments.
        fromLive = arguments?.getBoolean(StringDecoder.decode("oi}cxmgoix"), false) ?: false

        (ActivityTracker2.findActivityOfClass(LiveRoomActivity::class.java) as? LiveRoomActivity)?.let {
            // isOwnerRoom later picks the price text, starts the countdown and hides titleView.
            // Both flags stay false if no LiveRoomActivity is tracked.
            isOwnerRoom = it.roomParams.roomType == 2
            isAnchorRoom = it.roomParams.roomType == 0
        }
        (ActivityTracker2.findActivityOfClass(LiveRoomActivity2::class.java) as? LiveRoomActivity2)?.let {
            isOwnerRoom = it.roomParams.roomType == 2
            isAnchorRoom = it.roomParams.roomType == 0
            hasAnchor = it.roomViewModel.isSelfUser()
        }

        // Gives the stats lists rows before sessionState first emits. The real values replace them
        // in the observer.
        showSettleDetail(AnchorSpecieSettle(0))
    }

    override fun initData() {
        bi.gridView.adapter = adapter

        // 显示 loading
        if (settleScene === SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
            // Guards against showing the lazily created loader twice if initData runs again.
            if (!countdownLoading.isShowing) {
                countdownLoading.show()
            }
            Logger.debug(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("wls{Psehmrk"))

            // Stop waiting for the settle result after 30 seconds
            timeoutJob = launchDelayed(30000L, viewLifecycleOwner.lifecycleScope) {
                // Runs after 30000 ms if the observer has not cancelled the job. It shows the
                // fallback text on priceView, hides titleView and drops the loader.
                bi.priceView.text = getStringById(R.string.nmi)
                bi.priceView.visible()
                bi.titleView.gone()
                timeoutJob?.cancel()
                dismissLoading()
            }
        }
    }

    override fun initObservers() {
        // Each emission redraws the whole screen from s, so repeated results overwrite earlier
        // ones instead of adding to them.
        viewModel.sessionState.observe(viewLifecycleOwner) { s ->

            if (settleScene === SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
                // The first result ends the private-call wait by closing the loader and stopping
                // the timeout.
                dismissLoading()
                timeoutJob?.cancel()
            }

            // Shows the duration divided by 60; for example, 120 gives 2.
            bi.subtitleView.text = getFormattedString(R.string.nlq, s.duration / 60)

            showSettleDetail(s)

            // Free call uses nfs, and the three room live scenes use nlt. Every other scene,
            // including the private call and NONE, uses ng1.
            val titleRes = when (settleScene) {
                SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_FREE_CALL -> R.string.nfs
                SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE,
                SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE,
                SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE -> R.string.nlt
                else -> R.string.ng1
            }
            bi.hintView.text = getText(titleRes)

            // The first matching branch wins, so an owner room never reaches the sharedIndex
            // check. For example, a non-owner with sharedIndex 3 gets the nie text and a
            // countdown, and one with sharedIndex 1 gets s_y and no timer.
            when {
                isOwnerRoom -> {
                    bi.priceView.text = getStringById(R.string.mwj)
                    startCountdown(countdownSeconds)
                }

                sharedIndex >= 2 -> {
                    bi.priceView.text = getStringById(R.string.nie)
                    startCountdown(countdownSeconds)
                }

                else -> {
                    bi.priceView.text = getStringById(R.string.s_y)
                    bi.timeView.gone()
                }
            }

            // titleView, which opens the room page, appears only when the feature flag is on and
            // the room is not an owner room.
            bi.titleView.setVisible(FlagHelpers.isFeatureEnabled() && !isOwnerRoom)
            bi.priceView.setVisible(finishFrom != FinishFrom.LiveFinish)

            // This runs after the when above, so for LiveFinish it stops any countdown just
            // started and hides the timer, and avatarView takes over the close action from the
            // hidden priceView.
            if (finishFrom === FinishFrom.LiveFinish) {
                bi.avatarView.visible()
                countdownAnimator?.cancel()
                bi.timeView.gone()
            } else {
                bi.avatarView.gone()
            }

            // GameInfo
            bi.bottomContainer.setVisible(s.gameInfo != null)

            // bottomContainer is already hidden when gameInfo is null, so nothing inside it is
            // filled.
            s.gameInfo?.let {
                // The rate is scaled before formatting, so 0.15 becomes 15 before formatDecimal
                // runs, and then % is added.
                bi.rateView.text = getFormattedString(
                    R.string.njk,
                    (it.currentSpecieRate * 100).formatDecimal() + "%"
                )
                bi.statusView.text = getFormattedString(
                    R.string.nmv,
                    it.specieToUpgrade
                )
                // toInt drops any fraction of the percentage before it sets the bar.
                bi.progressBar.progress = it.progressPercentage.toInt()
                bi.footerView.text = getFormattedString(
                    R.string.nlj,
                    (it.currentSpecieRate * 100).formatDecimal() + "%"
                )

                // At the top level only the footer shows. Below it, the rate, status and count
                // views show instead.
                bi.rateView.setVisible(!it.isTopLevel())
                bi.statusView.setVisible(!it.isTopLevel())
                bi.countView.setVisible(!it.isTopLevel())
                bi.footerView.setVisible(it.isTopLevel())
            }
        }

        // The private-call scene fetches with the scene and id carried by the notification, not
        // with the fragment's own settleScene and roomId. Other scenes ignore it.
        SettleNotifier.instance.collectIn(lifecycle.coroutineScope) { info, _ ->
            if (settleScene === SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
                loadSettleData(info.scene, info.id)
            }
        }

        appendAndLog(
            StringBuilder()
                .append(StringDecoder.decode("wgiriA"))
                .append(settleScene)
                .append(StringDecoder.decode("0glerripMhA")),
            roomId,
            StringDecoder.decode("PmziGeppIrhJvekqirx")
        )

        // NONE never fetches, and the private call waits for SettleNotifier. Every other scene
        // fetches here only when it has a room id.
        if (settleScene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE &&
            settleScene != SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL &&
            roomId.isNotEmpty()
        ) {
            loadSettleData(settleScene, roomId)
        }
    }

    override fun initEvents() {
        bi.chatPanel.setDebouncedClickListener { }
        // Both avatarView and priceView close the host activity. Which of them is visible depends
        // on finishFrom.
        bi.avatarView.setDebouncedClickListener { activity?.finish() }
        bi.priceView.setDebouncedClickListener { activity?.finish() }
        // titleView opens the room page through openRoomPage.
        bi.titleView.setDebouncedClickListener { openRoomPage() }
        bi.badgeView.setDebouncedClickListener { }

        adapter.onItemClickListener = CallbackAdapter(this, 4)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onCallbackPage(placeholder: Placeholder) {
        // The event's contents are not read. In the private-call scene, the handler reports an
        // analytics event and closes the host activity.
        if (settleScene === SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
            EventReporter.report(AnalyticsTracker(StringDecoder.decode("srcgeppfegocteki")), false, 3)
            Logger.info(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("GeppFegoTekiIzirx jmrmwl"))
            activity?.finish()
        }
    }

    /**
     * The event is never read, so a null event behaves the same as a non-null one.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorConnectSucEvent(event: MarkerClass?) {
        if (settleScene === SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL) {
            Logger.info(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("srErglsvGsrrigxWygIzirx jmrmwl"))
            EventReporter.report(AnalyticsTracker(StringDecoder.decode("srcerglsvcgsrrigx")), false, 3)
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loader and any showing dialog, so neither outlives the fragment.
        dismissLoading()
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown when the view goes, because its update listener writes to bound
        // views.
        countdownAnimator?.cancel()
        Logger.info(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("srHiwxvs}Zmi{"))
    }

    /**
     * Logs the action, then does nothing if the ActivityTracker provider reports active. Without
     * hasAnchor it only opens the room page. With hasAnchor it posts a bus event, finishes the
     * host activity, starts a live through LiveRoomController and reports the action with the
     * current uid.
     */
    fun enterRoom(action: String) {
        val builder = StringBuilder()
        appendParts("fegoXsPmzi izirxEgxmsrA", builder, action, " glerripMhA")
        appendAndLog(builder, roomId, StringDecoder.decode("PmziGeppIrhJvekqirx"))
        // An early return here skips both the room page and the live start.
        if (ActivityTracker.provider.get().isActive()) {
            Logger.info(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("fego xs pmzi mkrsvih"))
            return
        }
        if (!hasAnchor) {
            openRoomPage()
            return
        } else {
            EventDispatcher.postEvent(TaggedValue(4098, StringDecoder.decode("jvsqcgeppcpmzicirh")))
            activity?.let {
                // The host activity is finished before startLive receives it as the context.
                it.finish()
                // Throws IllegalStateException when no LiveRoomController is registered with
                // RalraTia.
                val controller = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                    ?: throw IllegalStateException(
                        MessageBuilder.join("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi")
                    )
                controller.startLive(it, StringDecoder.decode("jvsqcgeppcpmzicirh"))
            }

            val userID = UserRepository.getUid()

            // Records the action and the current user id as two mappings on one analytics event.
            val event = AnalyticsTracker(StringDecoder.decode("pmzicfegocpmzi"))
            putTwoMappings("izirxcegxmsr", event, action, "erglsvcymh", userID)
            EventReporter.report(event, false, 3)
        }
    }

    /**
     * Builds the main stats list for rankListView, with one layout for live scenes and another for
     * all other scenes. It also builds a separate audience list for listView when liveUserData is
     * present, and each call installs fresh adapters.
     */
    fun showSettleDetail(s: AnchorSpecieSettle) {

        // subtitleView, set from the duration in the observer, shows only for live scenes.
        bi.subtitleView.setVisible(isSettleLiveScene())
        if (isSettleLiveScene()) {
            val attributesList = arrayListOf<TextAttributes>()
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n8f),
                    s.viewerCount.toString(),
                    iconRes = R.mipmap.mj0
                )
            )
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n8h),
                    s.sendGiftCount.toString(),
                    iconRes = R.mipmap.mj0
                )
            )
            val user = UserRepository.getUserInfo2()

            // Only a loaded user who is neither a live-show anchor nor a party anchor gets this
            // uid row. The live-show branch below is the only other place a uid row is added, so
            // at most one uid row is ever added.
            if (user != null && !user.isLiveShowAnchor &&
                UserRepository.getUserInfo2()?.isPartyAnchor == false
            ) {
                attributesList.add(
                    TextAttributes(
                        getStringById(R.string.n8e),
                        s.uid.toString(),
                        iconRes = R.mipmap.mj0
                    )
                )
            }

            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n8i),
                    s.timeSpecie.toString(),
                    iconRes = R.mipmap.mj0
                )
            )
            // A missing game specie shows the decoded default text. The icon switches to the gold
            // drawable only when the currency type is gold.
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n8b),
                    s.giftSpecie?.gameSpecie?.toString() ?: StringDecoder.decode("4"),
                    iconRes =
                        if (s.giftSpecie?.currencyType === CurrencyType.CURRENCY_TYPE_GOLD) {
                            R.drawable.h35
                        } else {
                            R.mipmap.mj0
                        }
                )
            )

            if (fromLive) {
                attributesList.add(
                    TextAttributes(
                        getStringById(R.string.n9o),
                        s.liveTicketSpecie.toString(),
                        iconRes = R.mipmap.mj0
                    )
                )
            }

            // A live-show anchor gets a uid row here in place of the silver-beans row. A live
            // scene list therefore has five to seven rows, depending on this, the uid condition
            // and fromLive.
            if (UserRepository.getUserInfo2()?.isLiveShowAnchor == true) {

                attributesList.add(
                    TextAttributes(
                        getStringById(R.string.nfq),
                        s.uid.toString(),
                        iconRes = R.mipmap.mj0
                    )
                )
            } else {
                attributesList.add(
                    TextAttributes(
                        getStringById(R.string.n8c),
                        s.totalSilverBeans.toString(),
                        iconRes = R.mipmap.mut
                    )
                )
            }

            bi.rankListView.adapter = TabAdapter(hostActivity, attributesList)

        } else {

            // Non-live scenes always get these five rows, in this order.
            val attributesList = arrayListOf<TextAttributes>()
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n9t),
                    formatElapsedTime(s.duration),
                    iconRes = 0
                )
            )
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n9x),
                    s.timeSpecie.toString(),
                    iconRes = R.mipmap.mj0
                )
            )
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n9r),
                    s.sendGiftCount.toString(),
                    iconRes = R.mipmap.mj0
                )
            )
            // The viewer row alone passes a color through flags.
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.n9s),
                    s.viewerCount.toString(),
                    iconRes = R.mipmap.mj0,
                    flags = R.color.cv7
                )
            )
            attributesList.add(
                TextAttributes(
                    getStringById(R.string.nmn),
                    s.totalSilverBeans.toString(),
                    iconRes = R.mipmap.mut
                )
            )

            bi.rankListView.adapter = TabAdapter(hostActivity, attributesList)
        }

        // When liveUserData is null the container is hidden, and listView keeps whatever adapter
        // it had.
        bi.liveDataContainer.setVisible(s.liveUserData != null)

        s.liveUserData?.let {
            val attributesList = arrayListOf<TextAttributes>()
            attributesList.add(
                TextAttributes(
                    StringDecoder.decode("Xsxep Ywivw"),
                    it.audienceCount.toString(),
                    iconRes = 0
                )
            )
            attributesList.add(
                TextAttributes(
                    StringDecoder.decode("Wirh Kmjx"),
                    it.sendGiftCount.toString(),
                    iconRes = 0
                )
            )
            attributesList.add(
                TextAttributes(
                    StringDecoder.decode("Ri{ Jerw"),
                    it.newFansCount.toString(),
                    iconRes = 0
                )
            )
            // The average stay gets a decoded suffix appended after the number.
            attributesList.add(
                TextAttributes(
                    StringDecoder.decode("Ezk Hyvexmsr"),
                    it.avgStayMinute.toString() + StringDecoder.decode(" qmr"),
                    iconRes = 0
                )
            )

            bi.listView.adapter = TabAdapter(hostActivity, attributesList)
        }

    }

    /**
     * True only for the three room live scenes. It picks the stats layout and gates the
     * recommended-room load.
     */
    fun isSettleLiveScene(): Boolean {
        val scene = settleScene
        return (scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE ||
                scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE ||
                scene == SpecieSettleScene.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE)
    }

    /**
     * The stats result arrives later through sessionState, not from this call. The
     * recommended-room load checks the fragment's settleScene, not the scene argument, so a live
     * scene passed in by SettleNotifier would not trigger it on its own.
     */
    fun loadSettleData(scene: SpecieSettleScene, id: String) {
        Logger.info(
            StringDecoder.decode("PmziGeppIrhJvekqirx"),
            StringDecoder.decode("kixWtigmiWixxpiMrjs wgiriA") + scene + StringDecoder.decode("0glerripMhA") + id
        )
        viewModel.fetchSettleInfo(scene, id)

        // 如果是直播场景，加载推荐房间
        if (isSettleLiveScene()) {
            // Fetches on IO and switches to Main for the view updates. viewLifecycleOwner ties the
            // job to the view, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                SettingsHolder.settings.value.fetchByName(id).let { s ->
                    when (s) {
                        is Success -> {
                            // A null or empty list hides middleContainer and leaves the adapter
                            // unchanged. Non-Success results change nothing at all.
                            val list = s.value as List<SpecieSettleRequest>?
                            withContext(Dispatchers.Main) {
                                bi.middleContainer.setVisible(!list.isNullOrEmpty())
                                if (!list.isNullOrEmpty()) {
                                    // Only the first three rooms are shown; for example, a list of
                                    // five shows the first three.
                                    adapter.setNewData(list.take(3))
                                }
                            }
                        }

                        else -> {}
                    }
                }

            }
        }

    }

    /**
     * Counts down linearly from seconds to 0 over seconds × 1000 ms. For example, 30 runs for
     * 30000 ms and the label steps 30s, 29s and on down to 0s.
     */
    fun startCountdown(seconds: Int) {
        bi.timeView.visible()
        bi.timeView.text = "${seconds}s"

        // Cancelling first keeps a second call from leaving two animators writing to the same
        // label.
        countdownAnimator?.cancel()
        countdownAnimator = ValueAnimator.ofInt(seconds, 0).apply {
            interpolator = LinearInterpolator()
            duration = seconds * 1000L
            addUpdateListener { animation ->
                val remaining = animation.animatedValue as Int
                bi.timeView.text = "${remaining}s"
            }
            start()
        }
    }

    /**
     * The isShowing guard makes repeated calls harmless, so the observer, the timeout and
     * onDestroy can all call it.
     */
    fun dismissLoading() {
        if (countdownLoading.isShowing) {
            countdownLoading.dismiss()
        }
        Logger.debug(StringDecoder.decode("PmziGeppIrhJvekqirx"), StringDecoder.decode("lmhiPsehmrk"))
    }

    /**
     * Finishes the host activity when a LiveRoomActivity is tracked. Otherwise, for a tracked
     * LiveRoomActivity with an anchor uid, it asks LiveRoomController to open that anchor's room,
     * and it throws if no controller can be resolved.
     */
    fun openRoomPage() {
        activity?.let { s ->
            ActivityTracker2.hasActivityOfClass(LiveRoomActivity::class.java) && let {
                s.finish()
                return
            }
            (ActivityTracker2.findActivityOfClass(LiveRoomActivity::class.java) as? LiveRoomActivity)?.let { activity ->
                activity.roomParams.anchorUid?.let { anchorId ->
                    val controller = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                        ?: throw IllegalStateException(
                            MessageBuilder.join("Riih mqtp ", StringBuilder(), LiveRoomController::class.java, " mrxivjegi")
                        )
                    controller.openRoomWithDefaults(
                        requireActivity(),
                        null,
                        StringDecoder.decode("jvsqcgeppcpmzicirh"),
                        2,
                        listOf(anchorId)
                    )
                }
            }
        }

    }

    object SettleFragmentFactory {
        @JvmStatic
        fun newInstance(
            scene: SpecieSettleScene,
            roomId: String,
            finishFrom: FinishFrom,
            isFromLive: Boolean
        ): SettleFragment {
            return SettleFragment().apply {
                // These keys must match the ones initViews reads, or the fragment falls back to
                // NONE, an empty room id, VideoFinish and false.
                arguments = Bundle().apply {
                    putSerializable(StringDecoder.decode("wixxpicwgiri"), scene)
                    putString(StringDecoder.decode("glerripcmh"), roomId)
                    putSerializable(StringDecoder.decode("jmrmwlcjvsq"), finishFrom)
                    putBoolean(StringDecoder.decode("oi}cxmgoix"), isFromLive)
                }
            }
        }
    }
}
