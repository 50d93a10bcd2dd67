/*
 * Executes one deferred task chosen by kind, with first and second cast to the types that branch
 * expects, and every kind above 9 goes to the job scheduler branch. The branches range from
 * fragment transition completion and strict-mode penalties to serial queue chaining, process
 * background tracking, showing an ActionSheetDialog in a call room, and admitting a job to a
 * scheduler. Several branches change objects held elsewhere, such as the supervisor's background
 * queue and the scheduler's running list. The scheduler branch makes its changes under that
 * scheduler's lock.
 */
package app.dispatch3

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.call2.LiveRoomHeaderView
import app.call2.StateChangeHandler
import app.feed.items.TextItem
import app.feedback.LoggerFacade
import app.fragment.ActivityChecker
import app.jobs.JobHost
import app.live.gift.LiveRankEnterPresenter
import app.live.model2.RoomEntryInfo
import app.pk.ui.ActionSheetDialog
import app.activity.AppResources
import logging.Logger
import app.strings.StringTable
import app.timing2.FunGameSession
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.syradex.lib.gartatia.lifecycle.supervisor.ProcessSupervisor
import com.syradex.lib.gartatia.lifecycle.supervisor.ProcessToken
import app.supervisor.SupervisorConfig
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import jobs.JobScheduler
import serial.SerialQueue
import stats.StatsReporter

// Undoes the character shift applied to stored printable ASCII text.
private fun shiftChars(encoded: String): CharArray {
    // Codes 33 to 127 are lowered by 37 and wrapped modulo 94 back into 33 to 126, and all other
    // characters pass through. For 100: 100 - 37 = 63, and 63 + 33 gives 96.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

class MultiTaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cacheLoader = first as CacheLoader
                cacheLoader.deliver(second as MutableList<Any>)
            }
            1 -> {
                val generationOp = first as androidx.fragment.app.H0.bD
                val animationInfo = second as androidx.fragment.app.al_2.gK
                // The log call sits inside the isLoggable check, so the message string is built
                // only when verbose logging is enabled for that tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $generationOp has completed"
                    )
                }
                generationOp.fg(animationInfo)
            }
            2 -> {
                val message = first as String
                val violation = second as Violation
                // The violation is logged and then rethrown, so the thread running this task fails
                // with it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }
            3 -> {
                val block = first as Runnable
                val commissionRate = second as SerialQueue
                // The finally block schedules the next queued task even when this one throws, so
                // one failing task cannot stall the serial queue.
                try {
                    block.run()
                } finally {
                    commissionRate.scheduleNext()
                }
            }
            4 -> {
                val path = first as String
                val hashSetExtra = second as String
                StatsReporter.instance.report(path, hashSetExtra, FloatArray(0))
            }
            5 -> {
                val callable = first as Supplier<*>
                val executor = second as Runnable
                Callables.aK(callable, executor)
            }
            6 -> {
                val token = first as ProcessToken
                val band = second as ProcessSupervisor.StateListener
                LoggerFacade.instance.i(
                    ProcessSupervisor.TAG,
                    "onStateChanged: ${token.getName()} ${token.isBackground()} ${token.getPid()}"
                )
                val tracker = ProcessSupervisor.trackerRegistry.trackerFor(token)
                // The process tracker is switched to the token's current state before the
                // supervisor queue is touched. This happens whether or not the supervisor config
                // is enabled.
                if (token.isBackground()) {
                    tracker.moveToBackground()
                } else {
                    tracker.moveToForeground()
                }
                if (SupervisorConfig.current?.enabled == true) {
                    // Only the process whose name equals this fixed name is kept in the background
                    // queue, and every other token gets just the tracker update above.
                    if (String(shiftChars("I|tpmgmxFegokvsyrhS{riv")) == token.getName()) {
                        val supervisor = band.getSupervisor()
                        if (token.isBackground()) {
                            val amount = supervisor.backgroundQueue
                            // Removing first keeps a token that goes to the background again from
                            // being queued twice.
                            amount.remove(token)
                            amount.add(token)
                            LoggerFacade.instance.i(
                                ProcessSupervisor.TAG,
                                "BACKGROUND: [${token.getLabel()}-${token.getPid()}] -> [${supervisor.backgroundQueue.size}]${
                                    supervisor.describe(supervisor.backgroundQueue)
                                }"
                            )
                        } else {
                            supervisor.backgroundQueue.remove(token)
                            LoggerFacade.instance.i(
                                ProcessSupervisor.TAG,
                                "FOREGROUND: [${token.getLabel()}-${token.getPid()}] <- [${supervisor.backgroundQueue.size}]${
                                    supervisor.describe(supervisor.backgroundQueue)
                                }"
                            )
                        }
                    }
                } else {
                    // When the supervisor config is missing or disabled, only an error is logged,
                    // and the tracker has already been updated.
                    LoggerFacade.instance.e(
                        ProcessSupervisor.TAG,
                        "54ef74d0fee"
                    )
                }
            }
            7 -> {
                val activity     = first as androidx.appcompat.app.AppCompatActivity
                val fullGameName = second as String

                ComInfoJsImp.showGameEntranceDialog(activity, fullGameName)
            }
            8 -> {
                val presenter = first as LiveRankEnterPresenter
                val entryInfo = second as RoomEntryInfo
                presenter.rankAnimView?.let {
                    // With no rank animation view the entry is dropped. Otherwise it is added to
                    // the pending queue before playNext is called.
                    it.pendingQueue.add(entryInfo)
                    it.playNext()
                }
            }
            9 -> {
                val headerView = first as FunGameSession
                val roomHeaderView = second as LiveRoomHeaderView
                val entrance = headerView.entrance
                // Only the user whose uid equals the entrance's start value gets the dialog.
                // Everyone else gets a text item instead, with a string picked by whether they are
                // the anchor.
                if (entrance != null && entrance.start == roomHeaderView.myUid) {
                    Logger.info(
                        StringTable.resolve("TvmzexiJmrkivKyiwwmrkKeqiGsrxvsppiv"),
                        StringTable.resolve("GlsswiUyiwxmsrHmepsk wls{Hmepsk")
                    )

                    val activity = roomHeaderView.activity
                    val KEY = roomHeaderView.callInfo?.getRoomCallId().toString()
                    val listener = StateChangeHandler(roomHeaderView)
                    // When the activity is reported unavailable, the branch returns before
                    // touching the fragment manager, so no transaction is begun.
                    if (ActivityChecker.isUnavailable(activity)) {
                        Logger.info(
                            StringTable.resolve("GlsswiUyiwxmsrHmepsk"),
                            StringTable.resolve("egxmzmx}2mwMppikep")
                        )
                        return
                    }
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // Looking the dialog up by its tag lets an existing instance be shown again
                    // with the new dismiss listener, rather than adding a second one.
                    val dialog = fragmentManager.findFragmentByTag(StringTable.resolve("GlsswiUyiwxmsrHmepsk")) as? ActionSheetDialog
                    if (dialog != null) {
                        Logger.info(
                            StringTable.resolve("GlsswiUyiwxmsrHmepsk"),
                            StringTable.resolve("wls{"),
                        )
                        transaction.show(dialog)
                        dialog.onDismissCallback2 = listener
                    } else {
                        ActionSheetDialog().also { dlg ->
                            dlg.setArguments(Bundle().also { it.putString(String(shiftChars("oi}cpmzicmh")), KEY) })
                            dlg.onDismissCallback2 = listener
                            Logger.info(
                                StringTable.resolve("GlsswiUyiwxmsrHmepsk"),
                                StringTable.resolve("ehh"),
                            )
                            transaction.add(dlg, StringTable.resolve("GlsswiUyiwxmsrHmepsk"))
                        }
                    }
                    // commitAllowingStateLoss lets the transaction commit even after the activity
                    // has saved its state, and the change may then be lost if the activity is
                    // restored.
                    transaction.commitAllowingStateLoss()
                } else {
                    roomHeaderView.viewModel7?.let {
                        val msg = if (roomHeaderView.userProperties?.isAnchor() == true)
                            AppResources.getStringById(R.string.n63)
                        else
                            AppResources.getStringById(R.string.n67)
                        it.events.emit(TextItem(msg))
                    }
                }
            }
            else -> {
                val jobScheduler = first as JobScheduler
                val jobHost = second as JobHost
                // Under the scheduler's lock, any job with this host's id is removed before the
                // host is added to the running list.
                synchronized(jobScheduler.lock) {
                    jobScheduler.removeJobById(jobHost.getId())
                    jobScheduler.runningJobs.add(jobHost)
                    if (jobScheduler.started) {
                        jobHost.attach(jobScheduler.context)
                    } else {
                        // If the scheduler has not started, the host stays in the running list
                        // unattached, and the return skips both passes below. Leaving synchronized
                        // through return still releases the lock.
                        return
                    }
                }
                // Both passes run after the lock is released.
                jobScheduler.runPending()
                jobScheduler.startReady()
            }
        }
    }
}
