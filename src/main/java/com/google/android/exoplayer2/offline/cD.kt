/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind and applied to a
 * single untyped target that each branch casts to the type it expects. A kind paired with the
 * wrong target type fails with ClassCastException when run. The larger branches report a settled
 * main-tab switch, stop a camera session, refresh a live countdown view and resume a job
 * scheduler. A timed branch wraps another Runnable and records its thread name in a shared list
 * when the run finishes. Several log and event names come from a character-shifting helper.
 */
package com.google.android.exoplayer2.offline

import app.offline.GarveFenHelper
import android.app.Dialog
import android.os.Process
import app.utils.CoroutineLauncher
import coroutines.CoroutineContexts as DispatcherHolder
import app.camera3.CameraThread
import codec.StringCodec
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import logging.LogHelper
import utils.ResUtils
import app.activity.Config as TabType
import app.live.ui4.CountdownPresenter
import app.dialog3.CouponDialogHelper
import debuglog.FlagLogger
import app.di.FlagHelpers
import helpers.FlagLog
import app.image3.ImageLoader as ImageLoaderProvider
import jobs.JobScheduler
import app.live.gift.LiveGiftEntry
import logging.AppLog
import app.anim.MainTabsController
import maintab.TabEnterJob
import app.flags2.MicPositionTracker
import pagestate.PageTimer
import app.task2.ScheduledTask
import scopes.ScopeUtils
import app.call.report.ReportTab as TabName
import app.tasks.TaskManager
import textutil.CharAppender
import threads.ThreadPool
import analytics.AnalyticsTracker as TrackEvent
import app.di.EventReporter
import uiutil.ActivityChecks
import ext.ViewExt as ViewUtils
import unnamed.EvLogger

/**
 * Used only to work out the pool size figure that the timed-run log prints.
 */
private val POOL_SIZE = 5

class cD(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0 through 8 each have a branch, and any other value unregisters a scheduled task.
        when (kind) {
            0 -> DownloadHelper.aK(target as DownloadHelper)
            1 -> runTimed()
            2 -> {
                (target as MainTabsController).let {
                    // Scroll state 0 is ViewPager's idle state, so the work runs only after a
                    // swipe has settled.
                    if (it.viewPager.scrollState == 0) {
                        val prevPosition = it.lastPosition
                        val lastTime = it.pageState
                        // Work runs only when a page-state snapshot is pending and the recorded
                        // position is still the current page, so a stale or superseded switch is
                        // ignored.
                        if (lastTime != null && prevPosition != -1 && prevPosition == MainTabsController.currentPage) {
                            // The pending fields are cleared first so a second run for the same
                            // switch finds nothing to do.
                            it.lastPosition = -1
                            it.pageState = null
                            val tabTitle = it.lastTabValue
                            it.lastTabValue = null
                            if (tabTitle != null) {
                                // The stored tab value is read as a string resource id; known ids
                                // map to fixed report labels, and any other id falls back to the
                                // resource's own text.
                                val intValue = tabTitle.toInt()
                                val reportTitle = when (intValue) {
                                    R.string.stl -> TabName.PHOTO_TAB.label()
                                    R.string.nd_ -> TabName.PARTY_TAB.label()
                                    R.string.nch -> TabName.FOLLOW_TAB.label()
                                    // The IM and Me tabs report different names depending on
                                    // GarveFenHelper.isInterviewee().
                                    R.string.nc9 -> (if (GarveFenHelper.isInterviewee()) TabName.ANCHOR_IM_TAB else TabName.IM_TAB).label()
                                    R.string.si_ -> TabName.GAME_TAB.label()
                                    R.string.stj -> (if (GarveFenHelper.isInterviewee()) TabName.ANCHOR_ME_TAB else TabName.ME_TAB).label()
                                    R.string.nhs -> TabName.ANCHOR_TASK_TAB.label()
                                    R.string.stg -> TabName.ANCHOR_LIVE_TAB.label()
                                    else -> ResUtils.getStringById(intValue)
                                }
                                val title = StringCodec.decode("")
                                val referer = StringCodec.decode("")
                                val event = TrackEvent(StringCodec.decode("xefcgpmgo"))
                                FlagHelpers.putParams("jmvwxcxef", event, reportTitle, "wigsrhcxef", title)
                                FlagHelpers.putParams("xlmvhcxef", event, referer, "wipigxcxef", reportTitle)
                                // The same event carries both parameter pairs before it is
                                // reported once.
                                EventReporter.report(event, false, 3)
                            }

                            val currentTab = MainTabsController.getTabConfig()
                            // The position is checked against both ends of the current tab list,
                            // so a position from a changed tab layout cannot index out of range.
                            if (prevPosition >= 0) {
                                val tabs = currentTab.tabs
                                if (prevPosition <= tabs.size - 1) {
                                    val tabId = tabs[prevPosition].tabKey()
                                    if (tabId == TabType.ImageWall.tabKey()) {
                                        // Both image-wall tab variants forward the same name, and
                                        // tabs not listed here forward nothing.
                                        EvLogger.forwardToUe(shiftChars("tlsxs{epp"), null, 2)
                                    } else if (tabId == TabType.ImageWallMain.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("tlsxs{epp"), null, 2)
                                    } else if (tabId == TabType.Message.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("glexpmwx"), null, 2)
                                    } else if (tabId == TabType.Me.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("qi"), null, 2)
                                    } else if (tabId == TabType.Edit.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("ihmx"), null, 2)
                                    } else if (tabId == TabType.Video.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("zmhiscxef"), null, 2)
                                    } else if (tabId == TabType.GameWall.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("pmzickeqi"), null, 2)
                                    } else if (tabId == TabType.LiveAndGameWall.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("pmzi{epp"), null, 2)
                                    } else if (tabId == TabType.AnchorTask.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("xefcerglsvcxewo"), null, 2)
                                    } else if (tabId == TabType.VideoRecordUpload.tabKey()) {
                                        EvLogger.forwardToUe(shiftChars("xefczmhiscvigsvhcytpseh"), null, 2)
                                    }
                                }
                            }

                            // Takes the page-state snapshot captured at the switch, which was read
                            // before the fields were cleared.
                            PageTimer.detectWithTimeout(lastTime)
                            val imageWallPosition = MainTabsController.tabIndexOf(TabType.ImageWallMain)

                            val hostActivity = it.hostActivity
                            // The tab-enter job runs on the worker dispatcher in the host
                            // activity's scope for every tab except the image-wall main tab.
                            if (prevPosition != imageWallPosition) {
                                CoroutineLauncher.start(
                                    ScopeUtils.scopeOf(hostActivity),
                                    DispatcherHolder.worker,
                                    null,
                                    TabEnterJob(it, null),
                                    2
                                )
                            }
                            // Picks the first cached coupon that has positive valid seconds and
                            // whose local expiry is still in the future; for example, an expiry
                            // 10,000 ms ahead gives a positive difference and qualifies. When no
                            // coupons are cached, nothing is shown.
                            val couponInfo = CouponDialogHelper.cachedCoupons?.firstOrNull { coupon ->
                                coupon.validSeconds > 0
                                        && coupon.localValidTs - System.currentTimeMillis() > 0
                            }
                            couponInfo?.let { coupon ->
                                CouponDialogHelper.showEggCouponDialog(
                                    hostActivity,
                                    coupon,
                                    false,
                                    null
                                )
                            }
                            // Runs after all reporting and dialogs for the settled switch.
                            it.resetInactiveTabs()
                        }
                    }
                }
            }
            3 -> ComInfoJsImp.handleAppLifecycleResume(target as ComInfoJsImp)
            4 -> (target as Dialog).dismiss()
            5 -> {
                (target as CameraThread).run {
                    try {
                        // A busy camera thread stops recording; otherwise any open capture session
                        // stops its repeating request and closes, and a null session is skipped.
                        if (isBusy.get()) stopRecording()
                        else {
                            captureSession?.stopRepeating()
                            captureSession?.close()
                        }
                    } catch (e: Exception) {
                        // A failure in either path is logged and reported with the error message,
                        // camera id and current state instead of being thrown.
                        LogHelper.log(
                            StringCodec.decode("|lw1GeqiveLiptiv"),
                            StringCodec.decode("wxst geqive ivvsv ") + e.message
                        )
                        val event = TrackEvent(StringCodec.decode("egxmsrcvigsvh"))
                        event.put(
                            FlagHelpers.putParamAndDecode("wlyxhs{rcivvsv", event, StringCodec.decode("wyfcegxmsr"), "ivvsv"),
                            e.message.toString()
                        )
                        event.put(StringCodec.decode("gmh"), cameraId)
                        event.put(StringCodec.decode("vizivwi"), state.toString())
                        EventReporter.report(event, false, 3)
                    }
                }
            }
            6 -> {
                val container = target as LiveGiftEntry
                // The anchor position is refreshed only when the validity check on the host
                // returns false.
                if (!ActivityChecks.isValid(container.host)) {
                    MicPositionTracker.refreshAnchorPosition(container.host)
                }
            }
            7 -> (target as CountdownPresenter).run {
                val logTag = CountdownPresenter.TAG
                // When not live, the state is refreshed once before deciding, so the enable flag
                // below uses the latest value.
                if (!liveState) {
                    refreshLiveState()
                    val builder = StringBuilder()
                    CharAppender.appendTo(shiftChars("gligoMwXvegomrk0qLewJegiA"), builder)
                    FlagLogger.log(builder, liveState, logTag)
                }
                // The countdown is enabled exactly when the live state is true.
                setCountdownEnabled(liveState)
                val stateBuilder = StringBuilder()
                CharAppender.appendTo(shiftChars("gligoJegiVyrrefpi qLewJegiA"), stateBuilder)
                FlagLog.write(stateBuilder, liveState, LogHelper.instance, logTag)
                if (!liveState) {
                    // Only in the non-live case does the action view's visibility follow the
                    // countdown flag.
                    ViewUtils.setVisible(actionView, countdownEnabled)
                    val tipsBuilder = StringBuilder()
                    CharAppender.appendTo(shiftChars("wls{ErglsvXmtwYM "), tipsBuilder)
                    FlagLog.write(tipsBuilder, countdownEnabled, LogHelper.instance, logTag)
                    if (countdownEnabled) {
                        val avatarUrl = getAvatarUrl().orEmpty()
                        ImageLoaderProvider.loadIfChanged(avatarView, avatarUrl, CountdownPresenter.DEFAULT_AVATAR_RES)
                        // Removing queued callbacks before ticking leaves only the tick started
                        // here scheduled.
                        mainHandler.removeCallbacks(countdownTask)
                        tickCountdown()
                        pendingCount++
                    } else {
                        resetCountdown()
                    }
                }
            }
            8 -> {
                (target as JobScheduler<*>).run {
                    // The started flag is read under the scheduler's lock, but the pending and
                    // ready work runs after the lock is released.
                    synchronized(lock) {
                        // A scheduler that has not started returns at once without running pending
                        // or ready work.
                        if (!started) return@run
                    }
                    runPending()
                    startReady()
                }
            }
            else -> (target as ScheduledTask).let {
                (it.host as TaskManager).unregister(it)
            }
        }
    }

    /**
     * Runs the wrapped Runnable on the current thread, logging its thread id and name before and
     * after, along with how long it ran.
     */
    private fun runTimed() {
        val runTime = target as Runnable
        val name = Thread.currentThread().name
        val tid = Process.myTid()
        val startTime = System.currentTimeMillis()
        val tag = ThreadPool.TAG
        AppLog.d(tag, "thread run: tid = $tid, name =$name")
        runTime.run()

        val threadNames = ThreadPool.threadNames
        synchronized(threadNames) {
            // The name is added only after the wrapped run returns; if the run throws, it is never
            // recorded.
            threadNames.add(name)
            // The logged pool size is POOL_SIZE minus the recorded names, so two recorded names
            // give 5 - 2 = 3.
            AppLog.d(tag, "thread($tid,$name) finished, alive time ${System.currentTimeMillis() - startTime}, now pool size = ${POOL_SIZE - threadNames.size}")
        }
    }

    // Shifts printable ASCII characters back by 37 within a 94-character ring
    private fun shiftChars(source: String): CharArray {
        // The output has the same length as the input, one character for each input character.
        val chars = CharArray(source.length)
        for (index in source.indices) {
            var charCode = source[index].code
            // Code 127 is inside the shifted range as well: it becomes 90 and then 123.
            if (charCode <= 127 && charCode >= 33) {
                charCode -= 37
                var wrapped = charCode % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                charCode = wrapped + 33
            }
            chars[index] = charCode.toChar()
        }
        return chars
    }
}
