/*
 * Takes level-up items from the source's commands one at a time in an endless loop. For each item
 * it either shows a level-up dialog on a foreground activity or passes the item to
 * source.handleLevelUpdate and then pauses. Anchor users and all other users take separate
 * branches, chosen by UserRepository.isAnchorUser. Dialog work runs on
 * DispatcherProvider.mainContext. Items that reach the dialog path are never delayed.
 */
package app.chat.message3

import android.app.Activity
import app.activity.ActivityTracker2
import logging.Logger
import app.blockdialog.LevelUpDialogFactory
import app.call9.CallGate
import dispatch.DispatcherProvider
import app.fragment.ActivityChecker
import app.gate.Gate
import app.home.ActivityFilter
import app.live.action.BaseLiveRoomActivity
import app.live.ui5.LivePipController
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.strings.StringDecoder
import app.update.UpdateChecker
import app.user.UserRepository
import app.utils.CoroutineDelay
import app.utils.CoroutineLauncher
import com.syradex.lite.vibe.app.DatingApplication

class LevelUpdateCoroutine(private val source: LevelUpdateManager) : BaseCoroutine() {

    override suspend fun run() {
        while (true) {
            // receive suspends until the next item is queued, so the loop only advances when there
            // is work.
            val levelInfo = source.commands.receive()
            if (UserRepository.isAnchorUser()) {
                if (CallGate.canStartCall()) {
                    if (ActivityTracker2.activeCount != 0 && UserRepository.getUserInfo2() != null) {
                        val allowed = Gate.isAllowed(DatingApplication.instance)
                        val forceUpdate = ConfigManager.getConfigEntry(
                            StringDecoder.decode("ythexi"),
                            StringDecoder.decode("gsrjmk")
                        ).getBoolean(StringDecoder.decode("jsvgicythexi"), false)
                        val autoUpdate = UpdateChecker.isAutoUpdateEnabled()
                        // Precedence groups this as !allowed || (!forceUpdate && !autoUpdate).
                        // With allowed true, forceUpdate false and autoUpdate true it is false, so
                        // control falls through to handleLevelUpdate below.
                        if (!allowed || !forceUpdate && !autoUpdate) {
                            val pendingPip = LivePipController.pendingAutoPip
                            // While pendingAutoPip is set, the activity is picked through
                            // ActivityFilter instead of by visibility.
                            val activity: Activity? = if (pendingPip) {
                                ActivityTracker2.findTopActivity(::ActivityFilter)
                            } else {
                                ActivityTracker2.findTopVisibleActivity(true)
                            }
                            if (activity != null) {
                                CoroutineLauncher.withContext(DispatcherProvider.mainContext) {
                                    val dialogInterface = LevelUpDialogFactory.create(activity, levelInfo) {}
                                    // The dialog is built first and shown only if the activity has
                                    // not gone by the time this runs on the main context.
                                    if (!ActivityChecker.isActivityGone(activity)) {
                                        dialogInterface.show()
                                    }
                                }
                            }
                            // Skips handleLevelUpdate and the 5-second pause even when no activity
                            // was found, so that item gets no further handling.
                            continue
                        }
                    }
                }
                // Reached when the call, activity-count or user-info check fails, or when the gate
                // and update flags do not select the dialog.
                source.handleLevelUpdate(levelInfo = levelInfo)
                CoroutineDelay.delay(timeMillis = 5000L)
            } else {
                val tag = StringDecoder.decode("ErglsvPizipYthexiLerhpiv")
                Logger.LoggerInstance.debug(tag, StringDecoder.decode("ywiv pizip ythexi psst"))
                val topActivity = ActivityTracker2.getTopActivity()
                // With no top activity, the item is dropped without handling or delay.
                if (topActivity != null) {
                    val runningActivity = ActivityTracker2.findTopVisibleActivity(false)
                    val message = StringDecoder.decode("Egxmzmx}Yxmp2kixVyrrmrkEgxmzmx},-> ") + runningActivity
                    Logger.LoggerInstance.debug(tag, message)
                    if (topActivity is BaseLiveRoomActivity) {
                        Logger.LoggerInstance.debug(tag, StringDecoder.decode("egx mw FewiPmziEgxmzmx}"))
                        CoroutineLauncher.withContext(DispatcherProvider.mainContext) {
                            val dialogInterface = LevelUpDialogFactory.create(topActivity, levelInfo) {}
                            if (!ActivityChecker.isActivityGone(topActivity)) {
                                dialogInterface.show()
                            }
                        }
                    } else {
                        Logger.LoggerInstance.debug(tag, StringDecoder.decode("egx mw ") + topActivity::class.java.simpleName)
                        source.handleLevelUpdate(levelInfo = levelInfo)
                        CoroutineDelay.delay(timeMillis = 3000L)
                    }
                }
            }
        }
    }
}
