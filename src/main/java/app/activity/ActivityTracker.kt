/*
 * Tracks the activity lifecycle for the whole app by implementing
 * Application.ActivityLifecycleCallbacks, and keeps its shared state in ActivityTracker2. That
 * state includes a collection of live activities, a set of resumed-activity keys with a running
 * count, the current activity and several pending flags. Creation adds the activity to the
 * collection and hands it to the resolved ActivityBridge; destruction removes it. When the
 * collection becomes empty on destroy, a value is written under a stored key if none is there. The
 * next create that finds the collection empty reports and removes that value. A resume that brings
 * the count to 1 marks the app as foregrounded and runs one-time start-up work.
 */
package app.activity

import logging.Logger
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import analytics.AnalyticsTracker
import eventbus.AppEventBus
import app.contract.ActivityBridge
import app.core2.BoundedIntLog
import app.core2.ConfigHolder
import app.di.DefaultFlags
import app.prefs.PrefsAccess
import app.session.SessionClock
import app.stats4.StatsReporter
import app.fragment.PrefsStore
import app.strings.StringTable
import com.syradex.lib.ralratia.RalraTia

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.info(StringTable.decodeString("Egxmzmx}Yxmp"), StringTable.decodeString("srEgxmzmx}Gviexih ") + activity)
        val activities = ActivityTracker2.activities

        // Runs only for the first activity created while none is tracked. A non-empty stored value
        // is removed before it is reported, so it is reported once; a null or empty value is left
        // alone.
        if (activities.isEmpty()) {
            val existingKey = PrefsStore.getString(StringTable.decodeString("gpswicettcx}tic494:"))
            if (existingKey != null) {
                val keyVal = if (existingKey.isNotEmpty()) existingKey else null
                if (keyVal != null) {
                    PrefsStore.getMmkv().remove(StringTable.decodeString("gpswicettcx}tic494:"))
                    StatsReporter.report(keyVal, StringTable.decodeString("ri|xcwxevx"))
                    Logger.info(
                        StringTable.decodeString("GpswiEttVitsvxiv"),
                        StringTable.decodeString("vitsvx ") + keyVal
                    )
                }
            }
        }

        // A restored activity (non-null saved state) may already be in the collection, so removing
        // it first keeps re-adding from leaving two entries for it.
        if (savedInstanceState != null) {
            activities.remove(activity)
        }
        activities.add(activity)

        // If no ActivityBridge can be resolved, an IllegalStateException is thrown, so creation
        // never continues without attach.
        val bridge = RalraTia.RalraTiaCompanion.resolveInstance(ActivityBridge::class.java)
            ?: throw IllegalStateException(
                StringTable.decodeString("Riih mqtp ") + ActivityBridge::class.java.simpleName + StringTable.decodeString(" mrxivjegi")
            )
        bridge.attach(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        val key = ActivityTracker2.buildActivityKey(activity)

        // Each distinct key raises activeCount once. A key already in activityKeys skips the
        // counting and the foreground start-up.
        if (key !in ActivityTracker2.activityKeys) {
            ActivityTracker2.activeCount++
            val tag = StringTable.decodeString("Egxmzmx}Yxmp")
            Logger.debug(tag, StringTable.decodeString("jvsrx ") + ActivityTracker2.activeCount)

            // Only the resume that moves the count from 0 to 1 runs this block: foreground flag,
            // ConfigHolder notice, session start time, analytics event and the log entry.
            if (ActivityTracker2.activeCount == 1) {
                ActivityTracker2.isForeground = true
                ConfigHolder.onAppForeground(ConfigHolder)
                SessionClock.startTime = System.currentTimeMillis()

                val event = AnalyticsTracker(StringTable.decodeString("ettctmhcirxiv"))
                event.putParam(StringTable.decodeString("i|x4"), Process.myPid().toString())
                DefaultFlags.Events.applyFlag(event, false, 3)

                BoundedIntLog.add(18)

                // -1L is treated as "not set yet", so the current time is stored only the first
                // time and later resumes keep the earlier value.
                if (PrefsAccess.readLongA() == -1L) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val store = PrefsAccess.prefs
                    val chars = CharArray(20)
                    for (index in 0 until 20) {
                        // Each character in 33..127 is shifted down by 37 and wrapped into
                        // 33..126; other characters pass unchanged. For example, code 33 becomes
                        // -4, then 90 after wrapping, then 123.
                        var code = "ywivcjmvwxcstircxmqi"[index].code
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var shifted = code % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[index] = code.toChar()
                    }
                    store.setLong(currentTimeMillis, String(chars))
                }

                ActivityTracker2.checkAndReport()
            }
            // The key is added after the count check, so the check above sees it as new exactly
            // once.
            ActivityTracker2.activityKeys.add(key)
        }

        // Uses elapsedRealtime, which is monotonic and unaffected by wall-clock changes, unlike
        // the session start time above.
        ActivityTracker2.lastSeenTime = SystemClock.elapsedRealtime()

        // Clears the paused state in both ActivityTracker2 and ConfigHolder, and only when it was
        // set, so ConfigHolder.update runs once per paused period.
        if (ActivityTracker2.paused) {
            ActivityTracker2.paused = false
            ConfigHolder.isPaused = false
            ConfigHolder.update(false, false)
        }

        val tag2 = StringTable.decodeString("Egxmzmx}Yxmp")
        val msg = StringTable.decodeString("srEgxmzmx}Viwyqih ") + activity + " " + key + " " + ActivityTracker2.activityKeys.size
        Logger.info(tag2, msg)

        ActivityTracker2.currentActivity = activity

        // The pending resume event is consumed here, so at most one EmptyMarker is posted per time
        // the flag is set.
        if (ActivityTracker2.pendingResumeEvent) {
            ActivityTracker2.pendingResumeEvent = false
            AppEventBus.post(EmptyMarker())
        }

        // Any resumed activity whose simple class name is not "LiveRoomActivity" clears the
        // pending restart flag.
        if (ActivityTracker2.pendingRestart && activity.javaClass.simpleName != "LiveRoomActivity") {
            ActivityTracker2.pendingRestart = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.debug(StringTable.decodeString("Egxmzmx}Yxmp"), StringTable.decodeString("srEgxmzmx}Teywih ") + activity)

        // Clears currentActivity only if it is still this activity, so a pause that arrives after
        // another activity has resumed does not erase the newer one.
        if (ActivityTracker2.currentActivity == activity) {
            ActivityTracker2.currentActivity = null
        }

        // On API 24 and later, an activity in picture-in-picture mode is handed to
        // ActivityTracker2.onActivityDestroyed as soon as it pauses, rather than only when it
        // stops.
        if (Build.VERSION.SDK_INT >= 24 && activity.isInPictureInPictureMode) {
            ActivityTracker2.onActivityDestroyed(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.debug(StringTable.decodeString("Egxmzmx}Yxmp"), StringTable.decodeString("srEgxmzmx}Wxsttih ") + activity)
        ActivityTracker2.onActivityDestroyed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug(StringTable.decodeString("Egxmzmx}Yxmp"), StringTable.decodeString("srEgxmzmx}Hiwxvs}ih ") + activity)
        val activities = ActivityTracker2.activities
        activities.remove(activity)

        // Once the last activity is gone, a value is written with PrefsStore.put under the key
        // checked in onActivityCreated, unless a non-empty value is already stored. The next
        // create with an empty collection then reports it.
        if (activities.isEmpty()) {
            Logger.info(StringTable.decodeString("GpswiEttVitsvxiv"), StringTable.decodeString("srEppEgxmzmx}Gpswi"))
            val tempId = PrefsStore.getString(StringTable.decodeString("gpswicettcx}tic494:"))
            if (tempId == null || tempId.isEmpty()) {
                val storeKey = StringTable.decodeString("gpswicettcx}tic494:")
                PrefsStore.put(StringTable.decodeString("sxliv"), storeKey)
                StatsReporter.report(StringTable.decodeString("sxliv"), StringTable.decodeString("xvmkkiv"))
            }
        }
    }
}
