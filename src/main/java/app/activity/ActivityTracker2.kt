/*
 * Keeps a process-wide record of activities in a list and a parallel set of string keys, and
 * answers lookups over that list. The "top" finders walk the list from its end and skip activities
 * that are finishing or destroyed. Several other lookups turn exceptions into null or false.
 * onActivityDestroyed checks that the activity's key is present and lowers activeCount. When the
 * count reaches zero it marks the app as backgrounded, starts the resolved ActivityBridge and
 * sends a background analytics event, then calls checkAndReport.
 */
package app.activity

import logging.Logger
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.text.TextUtils
import analytics.AnalyticsTracker
import app.collections.ListJoiner
import session.Preferences
import app.contract.ActivityBridge
import app.core2.BoundedIntLog
import app.core2.ConfigHolder
import app.di.FlagHelpers
import unnamed.ParamChain
import app.camera.UnitConverter
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.logformat.BooleanLog
import logging.ErrorLogs
import text.MessageBuilder
import app.prefs.PrefsAccess
import app.stats4.StatsReporter
import app.strings.StringTable
import com.syradex.lib.ralratia.RalraTia
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.CounterLog

/**
 * Both lists are CopyOnWriteArrayList, so every loop below walks a snapshot and a concurrent add
 * or remove cannot throw ConcurrentModificationException.
 */
object ActivityTracker2 {

    // ================================
    //         Activity Management
    // ================================

    /** All tracked activities */
    val activities = CopyOnWriteArrayList<Activity>()

    /** Keys of tracked activities (hashCode + class name) */
    val activityKeys = CopyOnWriteArrayList<String>()

    // ================================
    //         State Tracking
    // ================================

    @Volatile
    var lastSeenTime: Long = 0

    @JvmField
    var currentActivity: Activity? = null

    /**
     * onActivityDestroyed lowers this only for keys found in activityKeys, and treats a result of
     * exactly zero as leaving the foreground.
     */
    @Volatile
    @JvmField
    var activeCount = 0

    var isForeground = false

    private var sessionActive = false

    /** Timestamp when the current timing interval started */
    private var sessionStartTime = 0L

    var paused = false

    /** Set when a PiP activity is still present once the count reaches zero */
    var pendingRestart = false

    /** When set, the next resumed activity posts an EmptyMarker on AppEventBus and clears it. */
    var pendingResumeEvent = false

    // ================================
    //         Session Management
    // ================================

    /**
     * Update session start/stop timestamps and log session duration
     */
    private fun updateSessionTime(isForeground: Boolean) {
        // True opens an interval and false closes it; a sessionStartTime of 0 means no interval is
        // open, so a second close does nothing.
        if (isForeground) {
            sessionStartTime = System.currentTimeMillis()
        } else {
            if (sessionStartTime > 0) {
                val sessionTime = System.currentTimeMillis() - sessionStartTime
                Logger.d(StringTable.decode("Egxmzmx}Yxmp"), StringTable.decode("mrFego xmqiA") + sessionTime)
                sessionStartTime = 0

                // Track session duration if valid (less than 24 hours)
                if ((sessionTime < 24 * 60 * 60 * 1000L) && sessionTime >= 0) {
                    // The guard keeps durations from 0 up to 86,399,999 ms, dropping negative
                    // values and anything a day or longer. For example, 90,500 ms passes and is
                    // sent as "90", because integer division truncates to whole seconds.
                    val d = AnalyticsTracker(StringTable.decode("egxmsrctekicwxexi"))
                    d.putParam(
                        ParamChain.putThenKey("fegocwxe}cxmqi", d, StringTable.decode("wyfcegxmsr"), "xw"),
                        (sessionTime / 1000).toString()
                    )
                    FlagHelpers.DefaultFlags.applyFlag(d, false, 3)
                }
            }
        }
    }

    // ================================
    //         Activity Search Methods
    // ================================

    /**
     * Find the first tracked activity matching condition
     */
    fun findActivity(condition: (Activity) -> Boolean): Activity? {
        // Scans front to back, so the earliest match wins, and unlike the top finders it does not
        // skip finishing or destroyed activities.
        return activities.firstOrNull { condition(it) }
    }

    /**
     * Find the topmost live activity for which predicate is false
     */
    @JvmStatic
    fun findTopActivity(predicate: (Activity) -> Boolean): Activity? {
        // A true predicate means exclusion. The first activity from the end that is not excluded
        // and not gone is returned.
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (!predicate(activity) && !isActivityGone(activity)) {
                return activity
            }
        }
        return null
    }

    /**
     * Find activity in Picture-in-Picture mode
     */
    fun findPipActivity(): Activity? {
        // Below API 26 the version test fails for every element, so the result there is always
        // null.
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                activity.isInPictureInPictureMode &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                return activity
            }
        }
        return null
    }

    /**
     * Find the topmost live activity; when includeNonFullscreen is set, activities in PiP mode are skipped
     */
    @JvmStatic
    fun findTopVisibleActivity(includeNonFullscreen: Boolean): Activity? {
        // Example with [A, B] where B is in picture-in-picture mode and both are alive: passing
        // true gives A, and passing false gives B.
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            // Shift each printable character to build the log tag
            val tagChars = CharArray(12)
            // The tag is rebuilt on every pass of the outer loop. Each code in 33..127 is shifted
            // down by 37 and wrapped into the 94 codes from 33 to 126, and other codes are copied
            // unchanged.
            for (pos in 0 until 12) {
                var code = "Egxmzmx}Yxmp"[pos].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    // Kotlin's % keeps the dividend's sign, so this correction is needed. For
                    // example, a code of 35 gives -2, becomes 92, and ends as 125.
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                tagChars[pos] = code.toChar()
            }
            Logger.info(String(tagChars), activity.toString())

            if ((!includeNonFullscreen ||
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                        !activity.isInPictureInPictureMode) &&
                !isActivityGone(activity)
            ) {
                return activity
            }
        }
        return null
    }

    /**
     * Get the currently top visible activity
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        // With false, picture-in-picture activities still count, so this is simply the last
        // tracked activity that is not finishing or destroyed.
        return findTopVisibleActivity(false)
    }

    /**
     * Get the stored current activity
     */
    @JvmStatic
    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    /**
     * Pick an activity from the tracked list
     */
    @JvmStatic
    fun getFirstActivity(): Activity? {
        return ListJoiner.firstOrNull(activities)
    }

    /**
     * Check whether any tracked activity is of one of the given classes
     */
    @JvmStatic
    fun hasAnyActivityOfClasses(vararg clazzes: Class<*>): Boolean {
        // Classes are matched by fully qualified name rather than identity. An empty argument list
        // yields false, and runCatching maps any exception to false.
        return runCatching {
            activities.any { act ->
                clazzes.any { it.name == act.javaClass.name }
            }
        }.getOrDefault(false)
    }

    /**
     * Find the first activity of the given class that is not excluded
     */
    @JvmStatic
    fun findActivityOfClass(clazz: Class<*>): Activity? {
        return try {
            activities.firstOrNull {
                // Exact Class equality means subclasses of clazz do not match, and
                // DeviceUtils.isExcluded must also be false.
                it.javaClass == clazz && !DeviceUtils.isExcluded(it)
            }
        } catch (e: Exception) {
            // The caller gets null here, the same as when nothing matches.
            ErrorLogs.logError("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, StringTable.decode("|lw1psk"))
            null
        }
    }

    /**
     * Check if any activity of the given class exists
     */
    fun hasActivityOfClass(clazz: Class<*>): Boolean {
        return try {
            activities.any { clazz.name == it.javaClass.name }
        } catch (e: Exception) {
            ErrorLogs.logError("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, StringTable.decode("|lw1psk"))
            false
        }
    }

    /**
     * Check if any activity with the given class name exists
     */
    fun hasActivityNamed(name: String): Boolean {
        if (TextUtils.isEmpty(name)) return false

        return try {
            activities.any { name == it.javaClass.name }
        } catch (e: Exception) {
            ErrorLogs.logError("hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, StringTable.decode("|lw1psk"))
            false
        }
    }

    // ================================
    //         Activity Lifecycle
    // ================================

    /**
     * Finish all activities in the stack
     */
    @JvmStatic
    fun finishAll() {
        // The log line, preference write and stats report all run before any activity is finished,
        // so they are recorded even if finishing fails.
        Logger.info(StringTable.decode("GpswiEttVitsvxiv"), StringTable.decode("srYwivGpswiQeryep"))
        PrefsStore.put(StringTable.decode("qeryep"), StringTable.decode("gpswicettcx}tic494:"))
        StatsReporter.report(StringTable.decode("qeryep"), StringTable.decode("xvmkkiv"))

        try {
            for (activity in activities) {
                activity.finish()
            }
            // clear runs only if every finish() call returned normally; an exception skips it and
            // is swallowed by the catch. activityKeys and activeCount are not touched here.
            activities.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * Check if an activity should be ignored (finishing or destroyed)
     */
    private fun isActivityGone(activity: Activity): Boolean {
        // A paused or stopped activity is not gone by this test, so the finders that use it can
        // still return such an activity.
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Build key for an activity (hashCode + class name)
     */
    fun buildActivityKey(activity: Activity): String {
        // For example, an instance of MainActivity with hashCode 1234 gives "1234-MainActivity";
        // the simple name leaves out the package.
        return "${activity.hashCode()}-${activity.javaClass.simpleName}"
    }

    /**
     * Reads the activity's window styleable attributes and evaluates them through a reflected ActivityInfo method
     */
    fun checkWindowStyleFlag(activity: Activity): Boolean {
        var result = false
        try {
            // The styleable class is found by name at run time, its static Window int array is
            // read, and that array is resolved against the activity's theme.
            val styleableClass = Class.forName(StringTable.decode("gsq2erhvsmh2mrxivrep2V(wx}piefpi"))
            val windowStyleable = styleableClass.getField("Window").get(null) as IntArray
            val a = activity.obtainStyledAttributes(windowStyleable)
            // The ActivityInfo method is looked up by name with a single TypedArray parameter and
            // invoked with a null receiver; its Boolean result becomes the return value.
            val getWindowStyle = ActivityInfo::class.java.getMethod(
                StringTable.decode("mwXverwpygirxSvJpsexmrk"),
                TypedArray::class.java
            )
            getWindowStyle.isAccessible = true
            result =
                getWindowStyle.invoke(null, a) as Boolean
            getWindowStyle.isAccessible = false
        } catch (e: Exception) {
            // Any reflection or cast failure is printed and leaves result false, so callers cannot
            // tell a failure from a false attribute.
            e.printStackTrace()
        }
        return result
    }

    /**
     * Sends a one-time event when the stored flag is unset and the time check passes, then sets the flag
     */
    fun checkAndReport() {
        val p = PrefsAccess.prefs
        // The check below compares the current time against this stored value plus 86,400,000 ms.
        val lastRunTime = PrefsAccess.readLongA()
        val d = PrefsAccess.prefs

        // Shift each printable character to build the flag key
        val flagKey = CharArray(18)
        // This uses the same character shift as findTopVisibleActivity, here producing the
        // 18-character preference key. An identical loop further down rebuilds the key for the
        // write, so the two loops must stay in step.
        for (pos in 0 until 18) {
            var code = "vitsvxcqsvvs{cstir"[pos].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            flagKey[pos] = code.toChar()
        }

        // The event is sent only when UnitConverter.getBooleanFromChars returns false for that key
        // and DateUtil.isSameDay accepts the current time against lastRunTime plus one day.
        if (!UnitConverter.getBooleanFromChars(flagKey, d, false)
            && DateUtil.isSameDay(
                System.currentTimeMillis(),
                lastRunTime + 24 * 3600 * 1000
            )
        ) {
            val eventChars = CharArray(15)
            for (pos in 0 until 15) {
                var code = "qfcqsvvs{czmwmx"[pos].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                eventChars[pos] = code.toChar()
            }
            val k = String(eventChars)

            FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(k), true, 1)

            val keyChars = CharArray(18)
            for (pos in 0 until 18) {
                var code = "vitsvxcqsvvs{cstir"[pos].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                keyChars[pos] = code.toChar()
            }
            // Writing true after sending is what makes the report one-time. If applyFlag throws,
            // the flag stays unwritten and a later call can send the event again.
            PrefsAccess.prefs.putBoolean(
                String(keyChars),
                true
            )
        }

    }

    /**
     * Drops the activity's key; when the count reaches zero, runs the background handling and reporting
     */
    fun onActivityDestroyed(activity: Activity) {
        // This key must equal the one stored when the activity was tracked, which depends on
        // hashCode staying stable.
        val key = buildActivityKey(activity)

        // An unknown key is logged and ignored without touching activeCount, so a repeated destroy
        // call for the same activity cannot lower the count twice.
        if (!activityKeys.contains(key)) {
            Logger.error(
                StringTable.decode("Egxmzmx}Yxmp"),
                StringTable.decode("rsx gsrxemr egxmzmx} ") + activity
            )
            return
        }

        // The count is lowered before the zero test; a count already at 0 would become -1 and skip
        // the background branch.
        activeCount--

        CounterLog.logCount(
            StringBuilder().append(StringTable.decode("hip ")),
            activeCount,
            Logger,
            StringTable.decode("Egxmzmx}Yxmp")
        )
        if (activeCount == 0) {
            isForeground = false
            ConfigHolder.reset(ConfigHolder)
            Preferences.sessionId = 0

            // A missing implementation throws outside the try below. The exception escapes this
            // method, the key is never removed and no background event is sent.
            val bgHandler =
                RalraTia.RalraTiaCompanion.resolveInstance(ActivityBridge::class.java)
                    ?: throw IllegalStateException(
                        MessageBuilder.build("Riih mqtp ", StringBuilder(), ActivityBridge::class.java, " mrxivjegi")
                    )
            bgHandler.start()

            // A picture-in-picture activity can outlive the count reaching zero; pendingRestart
            // records that case.
            if (findPipActivity() != null) {
                pendingRestart = true
                BooleanLog.logFlag(
                    StringBuilder().append(StringTable.decode("tmtFegokvsyrh ")),
                    pendingRestart,
                    Logger,
                    StringTable.decode("Egxmzmx}Yxmp")
                )
            }
            val mode = StringTable.decode("mrmx")
            val firstBlank = StringTable.decode("")
            val secondBlank = StringTable.decode("")
            StringTable.decode("")
            try {
                // The negated needsOverlayPermission result is sent as the string "true" or
                // "false" under two separate keys.
                val invertedFlag =
                    (!OverlayPermission.needsOverlayPermission()).toString()

                val d = AnalyticsTracker(StringTable.decode("ettctmhcfegokvsyrh"))
                d.putParam(StringTable.decode("i|x4"), android.os.Process.myPid().toString())
                d.putParam(StringTable.decode("szivpe}"), invertedFlag)
                d.putParam(StringTable.decode("szivpe}csxliv"), mode)
                d.putParam(StringTable.decode("psgo"), firstBlank)
                d.putParam(StringTable.decode("fegokvsyrh"), secondBlank)
                d.putParam(StringTable.decode("{mrhs{"), invertedFlag)
                FlagHelpers.DefaultFlags.applyFlag(d, false, 3)


                Logger.info(
                    StringTable.decode("Egxmzmx}Yxmp"),
                    StringTable.decode("ettctmhcfegokvsyrh0 i|x4>") + android.os.Process.myPid() +
                            StringTable.decode("0 szivpe}csxliv>") + mode +
                            StringTable.decode("0 psgo>") + firstBlank +
                            StringTable.decode("0 fegokvsyrh>") + secondBlank +
                            StringTable.decode("0 {mrhs{>") + invertedFlag
                )
                BoundedIntLog.add(17)

                // checkAndReport runs last inside the try, so its exceptions are caught and logged
                // by the handler below.
                checkAndReport()
            } catch (e: Exception) {
                ErrorLogs.logError("ettFegokvsyrh ", StringBuilder(), e, StringTable.decode("Egxmzmx}Yxmp"))
            }
        }

        // Removal comes last, after the zero-count work, and is reached on every path past the
        // membership check except when the ActivityBridge lookup throws.
        activityKeys.remove(key)
    }

}
