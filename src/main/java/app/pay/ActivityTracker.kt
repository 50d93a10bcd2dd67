/*
 * Measures how long the app's activities stay in the foreground and adds each measured span to a
 * running total in private shared preferences. The first resume triggers an order poll, either at
 * once or after an id fetch thread reports back. The callbacks share counters and flags:
 * startedCount follows started activities, and lastStartTime marks where the current span began.
 * screenInteractive, set in onActivityResumed from a system service cast to PowerManager, decides
 * whether a later start closes a span. configChanging pairs a stop and the following start so
 * configuration-change restarts stay out of the count.
 */
package app.pay

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import app.store.DeviceInfo2
import app.store.IdFetchThread
import app.store.Logger
import app.strings.StringDecoder
import com.base.paysdk.pay.util.PayLauncher

class ActivityTracker(private val appId: String) : ActivityLifecycleCallbacks, IdFetchThread.OnFinishListener {

    /**
     * Set by a stop caused by a configuration change and cleared by the next start, so that
     * restart neither decrements nor increments startedCount.
     */
    private var configChanging = false
    private var activityName: String? = null
    /**
     * True only while an id fetch started on the first resume is outstanding; onFinish polls once
     * and clears it.
     */
    private var finishPending = false
    private var sessionDuration: Long = 0
    private var pausedActivityHash: Int? = null
    private var startedCount = 0
    private var checkScreenOn = false
    private var screenInteractive = false
    private var lastStartTime: Long = 0
    private var firstResume = true

    companion object {
        private val logger =
            Logger.LogTag("Te}PmjiG}gpi".decodeString())

        // Adds the given duration to the total stored in shared preferences.
        fun saveSessionTime(sessionDuration: Long) {
            val store = SessionTimeStore
            val previous = store.readSavedTime(StringDecoder.decode("ettcwiwwmsrcxmqi"))
            // Example: a stored 5000 plus a span of 1200 writes 6200. A missing key reads as 0, so
            // the first save stores the span itself.
            val updated = previous + sessionDuration
            Logger.debug(
                logger,
                "old time: $previous add time: $sessionDuration new time: $updated"
            )
            PaySdk.getApplication()
                .getSharedPreferences("ettcwtcjmpi".decodeString(), Context.MODE_PRIVATE)
                .edit()
                .putLong(StringDecoder.decode("ettcwiwwmsrcxmqi"), updated)
                .apply()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        sessionDuration = System.currentTimeMillis() - lastStartTime
        saveSessionTime(sessionDuration)
        System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) {
        activityName = activity.localClassName
        pausedActivityHash = activity.hashCode()
        System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        if (firstResume) {
            firstResume = false
            // An empty or null cached id defers the poll until IdFetchThread calls onFinish on
            // this tracker.
            if (TextUtils.isEmpty(DeviceInfo2.deviceIdCache)) {
                finishPending = true
                val fetchThread = IdFetchThread(activity)
                fetchThread.listener = this
                fetchThread.start()
            } else {
                PayLauncher.pollOrder(appId)
            }
        }
        System.currentTimeMillis()

        resetActivityRecord(activity)
        // checkScreenOn is set by a start that did not close a span. The system service is queried
        // only then, and once the screen reads interactive the check stops.
        if (checkScreenOn) {
            val powerManager =
                activity.getSystemService("ts{iv".decodeString()) as PowerManager
            if (powerManager.isInteractive) {
                screenInteractive = true
            }
        }

        if (screenInteractive) {
            checkScreenOn = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // With an activity already started and the screen marked interactive, a new start closes
        // the span begun at the previous start. Example: started at 10000 and now 13000, it saves
        // 3000 and the span restarts at 13000.
        if (startedCount != 0 && screenInteractive) {
            sessionDuration = System.currentTimeMillis() - lastStartTime
            System.currentTimeMillis()
            saveSessionTime(sessionDuration)
        } else {
            checkScreenOn = true
        }
        lastStartTime = System.currentTimeMillis()
        if (configChanging) {
            configChanging = false
            return
        }
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        resetActivityRecord(activity)
        // Returns before decrementing, matching the start that follows the configuration change,
        // which skips its increment.
        if (activity.isChangingConfigurations) {
            configChanging = true
            return
        }

        startedCount--
        if (startedCount == 0) {
            // The last stop ends the span and clears screenInteractive, so the next start only
            // re-arms the screen check.
            screenInteractive = false
            sessionDuration = System.currentTimeMillis() - lastStartTime
            saveSessionTime(sessionDuration)
            System.currentTimeMillis()
        }
    }

    override fun onFinish() {
        if (finishPending) {
            finishPending = false
            PayLauncher.pollOrder(appId)
        }
    }

    /**
     * Clears the recorded paused activity on every call, whether or not the given activity matches
     * it.
     */
    fun resetActivityRecord(activity: Activity) {
        if (
            activity.localClassName == this.activityName
            && activity.hashCode() == this.pausedActivityHash
        ) {
            System.currentTimeMillis()
        }
        this.pausedActivityHash = -1
        this.activityName = null
    }

    object SessionTimeStore {
        fun readSavedTime(key: String): Long {
            val context = PaySdk.getApplication()
            return context.getSharedPreferences("ettcwtcjmpi".decodeString(), Context.MODE_PRIVATE)
                .getLong(key, 0L)
        }
    }
}

// Shifts each printable ASCII character back within the 94-character range.
private fun String.decodeString(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var c = this[i].code
        if (c <= 127 && c >= 33) {
            // Example: code 34 gives -3, raised to 91, then 124. Codes outside 33..127 pass
            // through unchanged.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
