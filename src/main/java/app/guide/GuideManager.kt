/*
 * Runs a queue of guide events in sequence. requestGuideTask loads a task from UserApi.
 * runNextGuide takes events from its eventList and schedules each one on GlobalScope/Main after
 * the event's acSEC delay. The scheduled coroutine calls fetchGuideData to get the event's
 * GuideData, and dispatchGuide then shows the dialog or marks the event done and moves on. All
 * progress lives in shared fields: guideStage gates reloading, currentEvent stays current until
 * its executeTask is true, and pendingJob is the scheduled coroutine. pause cancels that job and
 * sets skipDelay. reset clears every field.
 */
package app.guide

import app.activity.ActivityTracker2 as ActivityTracker
import logging.Logger as DialogFactory
import app.api3.UserApi
import app.core2.TrackingState
import app.dialog3.showGuideDialog
import app.fragment.PrefsStore
import app.flags2.StatsReporter
import app.home.HomeActivity
import app.live.ui5.PipHelper
import app.net5.GsonFactory
import app.util.AppUtils.wrapFlow
import app.strings.decodeString
import app.offline.GarveFenHelper
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.syradex.lite.vibe.app.lib_commons.model.GuideEvent
import com.syradex.lite.vibe.app.lib_commons.model.GuideTaskModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import app.utils.DB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

object GuideManager {
    /**
     * 0 means no task has been loaded yet, 1 means loading was blocked by the coin limit, and 2
     * means loading is finished. Only stages below 2 trigger a request.
     */
    val guideStage = AtomicInteger(0)
    var currentTask: GuideTaskModel? = null
    var pendingJob: Job? = null
    var currentEvent: GuideEvent? = null
    var skipDelay = false
    var coinsLimit = 0
    /**
     * Refreshed on each task request and sent with every guide update.
     */
    var lastRequestTime = System.currentTimeMillis()

    fun runNextGuide(zero: Boolean) {
        DialogFactory.getInstance().debug(
            decodeString("|lw1PmziKymhiXewoYxmp"),
            decodeString("i|igyxiXewo nsfWxexywA") + isJobActive + decodeString(" wm~iA") + currentTask?.eventList?.size
        )
        // Nothing runs during a tracked session or an active PiP session, and currentEvent is left
        // as it is for a later call.
        if (TrackingState.getInstance().isActive || PipHelper.hasActiveSession()) {
            DialogFactory.getInstance().debug(
                decodeString("|lw1PmziKymhiXewoYxmp"),
                decodeString("i|igyxiXewo mr geppmrk sv tmtA") + PipHelper.hasActiveSession()
            )
            return
        }

        val pending = currentEvent
        if (pending != null && pending.executeTask != true) {
            // A current event that is not yet executed is only resumed once its job has ended. A
            // fetched guideData is dispatched directly. Otherwise `zero` chooses between
            // rescheduling with the full delay and fetching at once.
            if (isJobActive) {
                pending.apply {
                    val guidData = guideData
                    if (guidData != null) {
                        dispatchGuide(this, guidData)
                    } else if (zero) {
                        // eventCoroutine reads skipDelay when it runs, so clearing it here makes
                        // the rescheduled event wait the full acSEC seconds.
                        skipDelay = false
                        pendingJob = GlobalScope.launch(
                            Dispatchers.Main,
                            block = eventCoroutine(this)
                        )
                    } else {
                        fetchGuideData(
                            this,
                            GlobalScope + Dispatchers.Main
                        )
                    }
                }
            }
            DialogFactory.getInstance().debug(
                decodeString("|lw1PmziKymhiXewoYxmp"),
                decodeString("i|igyxi tirhmrk xewo nsfA") + isJobActive + decodeString(" x}tiA") + pending.guideType + "_" + pending.guideIdx
            )
            return
        }

        // An empty list or a null task gives null, which also clears currentEvent and ends the
        // chain.
        val event = currentTask?.eventList?.pollFirst()
        currentEvent = event
        if (event == null) {
            DialogFactory.getInstance()
                .debug(decodeString("|lw1PmziKymhiXewoYxmp"), decodeString("i|igyxi pmwx iqtx}"))
            return
        }
        skipDelay = false
        pendingJob = GlobalScope.launch(
            Dispatchers.Main,
            block = eventCoroutine(event)
        )
    }

    fun requestGuideTask() {
        if (currentTask?.canGuide == true) {
            // Once a loaded task can guide, later requests only advance the queue. skipDelay (true
            // after pause) is passed as `zero`.
            runNextGuide(skipDelay)
            return
        }
        DialogFactory.getInstance().debug(
            decodeString("|lw1PmziKymhiXewoYxmp"),
            decodeString("pseh xewo ") + guideStage
        )
        // Stage 1 allows another request only when the stored coin count no longer exceeds
        // coinsLimit.
        if (guideStage.get() < 2 && GarveFenHelper.isInterviewee().not() && !(guideStage.get() == 1 && hasExceededLimit())) {
            val userId = PrefsStore.getLong(decodeString("oi}cstircxmqi"))
            lastRequestTime = System.currentTimeMillis()
            GsonFactory.getInstance(
                UserApi::class.java,
                true,
                true
            ).getUserGuideList(userId)
                .wrapFlow().apply {
                    collectInScope(GlobalScope, DB.DEFAULT)
                    dataEvent.observe(null) {
                        // The task is stored before the stage check, so a late response still
                        // replaces currentTask even when the stage is already 2.
                        currentTask = it
                        val tag = decodeString("|lw1PmziKymhiXewoYxmp")
                        if (guideStage.get() == 2) {
                            DialogFactory.getInstance()
                                .debug(tag, decodeString("wxexyw ivvsv"))
                            return@observe
                        }
                        if (it?.canGuide == true) {
                            runNextGuide(false)
                            guideStage.set(2)
                        } else {
                            val limitCoins = it?.coinsLimit ?: 0
                            coinsLimit = limitCoins
                            // Example: at stage 0, with coinsLimit 50 and a stored count of 80,
                            // the stage becomes 1 and a later request can retry. In every other
                            // case the stage becomes 2.
                            guideStage.set(if (guideStage.get() == 0 && hasExceededLimit()) 1 else 2)
                            DialogFactory.getInstance().debug(
                                tag,
                                decodeString("psehXewo pmqmxA") + coinsLimit +
                                        decodeString(" gerPsehEkemrA") + guideStage +
                                        decodeString(" viewsrA") + it?.reason
                            )
                        }
                    }
                    errorEvent.observe(null) {
                        DialogFactory.getInstance()
                            .debug(decodeString("|lw1PmziKymhiXewoYxmp"), decodeString("psehXewo ivvsvA") + it.detail)
                    }
                }
        }
    }

    /**
     * The argument is not used. This call always advances with the delay and fetch path.
     */
    fun retryNextGuide(guideManager: GuideManager) {
        runNextGuide(false)
    }

    fun reset() {
        DialogFactory.getInstance()
            .debug(decodeString("|lw1PmziKymhiXewoYxmp"), decodeString("viwix"))
        skipDelay = false
        guideStage.set(0)
        currentTask = null
        currentEvent = null
        pendingJob?.cancel()
        // These are the durations that getCachedDelay reads, so a reset also clears the values
        // sent with the next update.
        StatsReporter.roomDurations.clear()
    }

    fun pause() {
        DialogFactory.getInstance()
            .debug(decodeString("|lw1PmziKymhiXewoYxmp"), decodeString("wxst nsf"))
        pendingJob?.cancel()
        skipDelay = true
    }

    // True once the pending job has been cancelled, has completed or is no longer active; false without a job
    val isJobActive: Boolean
        get() = pendingJob?.isCancelled == true || pendingJob?.isCompleted == true || pendingJob?.isActive == false

    fun hasExceededLimit(): Boolean {
        val count = UserRepository.store.readInt()
        DialogFactory.getInstance().debug(
            decodeString("|lw1PmziKymhiXewoYxmp"),
            decodeString("gligoQsri} gsmrA") + count + decodeString(" gsmrPmqmxA") + coinsLimit
        )
        // The comparison is strict: a count of 50 against a limit of 50 has not exceeded it.
        return count > coinsLimit
    }

    /**
     * Reports the event to the server along with the two show counters that dispatchGuide
     * increments and the cached durations, and receives the guide content for the event.
     */
    fun fetchGuideData(event: GuideEvent, cs: CoroutineScope) {
        DialogFactory.getInstance()
            .debug(decodeString("|lw1PmziKymhiXewoYxmp"), decodeString("ywivKymhi ") + event.type)
        GsonFactory.getInstance(UserApi::class.java, true, true)
            .updateUserGuide(
                event.guideType,
                event.guideIdx,
                lastRequestTime,
                PrefsStore.getIntOrZero(decodeString("oi}cglexcwls{")),
                PrefsStore.getIntOrZero(decodeString("oi}cpmzicwls{")),
                getCachedDelay(event.guideType, false),
                getCachedDelay(event.guideType, true),
                currentTask?.humanType ?: decodeString("")
            )
            .wrapFlow().apply {
                collectInScope(cs, DB.DEFAULT)
                dataEvent.observe(null) {
                    // A response that arrives after the event was already marked executed (by an
                    // error or a dispatch) is ignored.
                    if (event.executeTask == true) {
                        DialogFactory.getInstance().debug(
                            decodeString("|lw1PmziKymhiXewoYxmp"),
                            decodeString("ywivKymhi lew hsri")
                        )
                        return@observe
                    }
                    val guideData = it?.guideData
                    if (guideData != null) {
                        // The data is cached on the event so that runNextGuide can dispatch it
                        // again without another request.
                        event.guideData = guideData
                        dispatchGuide(event, guideData)
                    }
                }
                errorEvent.observe(null) {
                    DialogFactory.getInstance().error(
                        decodeString("|lw1PmziKymhiXewoYxmp"),
                        StringBuilder().apply {
                            append(decodeString("ywivKymhi gshiA"))
                            append(it.title)
                            append(decodeString("0x}tiA"))
                            append(event.type)
                            append(decodeString("0ivvsvA") + it.detail)
                        }.toString()
                    )
                    // The failed event is closed. For the error title checked next, the whole task
                    // is dropped, so the next runNextGuide finds no events. Any other error moves
                    // on to the next event.
                    event.executeTask = true
                    if (it.title == "4134") {
                        currentTask = null
                    } else {
                        retryNextGuide(this@GuideManager)
                    }
                }
            }
    }

    fun dispatchGuide(event: GuideEvent, data: GuideData) {
        // Only these four guide types are shown. Any other type is marked executed and skipped.
        val canPlay = when (event.guideType) {
            decodeString("gsqqc{mrhs{"),
            decodeString("h}rec{mrhs{"),
            decodeString("gligoc{mrhs{"),
            decodeString("glexc{mrhs{"),
                -> true

            else -> false
        }
        if (canPlay.not()) {
            event.executeTask = true
            retryNextGuide(this)
            return
        }
        if (data.liveID.isNullOrEmpty()) {
            event.executeTask = true
            retryNextGuide(this)
            return
        }
        val currentActivity = ActivityTracker.getCurrentActivity()
        // The checks for a missing or non-home activity return without setting executeTask, so the
        // event stays current with its cached data and is dispatched again on a later
        // runNextGuide.
        if (currentActivity == null) {
            return
        }
        if (currentActivity !is HomeActivity) {
            DialogFactory.getInstance().debug(
                decodeString("|lw1PmziKymhiXewoYxmp"),
                decodeString("rsx mr qemr")
            )
            return
        }
        if (ActivityTracker.findTopVisibleActivity(true) !is HomeActivity) {
            DialogFactory.getInstance().debug(
                decodeString("|lw1PmziKymhiXewoYxmp"),
                decodeString("rsx mr qemr")
            )
            return
        }
        event.executeTask = true
        // A guide that is not for a party room is skipped while a PiP session is active. The event
        // is already marked executed.
        if (data.isPartyRoom.not() && PipHelper.hasActiveSession()) {
            retryNextGuide(this)
            DialogFactory.getInstance().debug(
                decodeString("|lw1PmziKymhiXewoYxmp"),
                decodeString("lew tmt")
            )
            return
        }
        DialogFactory.getInstance()
            .debug(decodeString("|lw1PmziKymhiXewoYxmp"), decodeString("wls{ kymhi hmepsk"))
        showGuideDialog(currentActivity, data)
        if (data.isPartyRoom) {
            // Each shown dialog increments the party-room counter or the other counter.
            // fetchGuideData reports both counters.
            PrefsStore.put(PrefsStore.getIntOrZero(decodeString("oi}cglexcwls{")) + 1, decodeString("oi}cglexcwls{"))
        } else {
            PrefsStore.put(PrefsStore.getIntOrZero(decodeString("oi}cpmzicwls{")) + 1, decodeString("oi}cpmzicwls{"))
        }
    }

    fun getCachedDelay(guideType: String, isPip: Boolean): Long {
        var cached = 0L
        // Only these three types use a stored duration: key "0" for PiP and "2" otherwise. A
        // missing entry or any other type gives 0.
        if (guideType == "dyna_window" || guideType == "dyna_im" || guideType == "check_window") {
            cached = StatsReporter.roomDurations[(if (isPip) "0" else "2")] ?: 0L
        }
        DialogFactory.getInstance().debug(
            decodeString("|lw1PmziKymhiXewoYxmp"),
            decodeString("kixWxe}Xmqi mwPmziA") + isPip + decodeString(" xwA") + cached
        )
        return cached
    }

    /**
     * For example, acSEC 5 waits 5000 ms, or 100 ms when skipDelay is set at run time. The fetch
     * is then given this coroutine's own scope.
     */
    private fun eventCoroutine(event: GuideEvent): suspend CoroutineScope.() -> Unit =
        {
            delay(if (skipDelay) 100L else event.acSEC * 1000L)
            fetchGuideData(event, this)
        }
}
