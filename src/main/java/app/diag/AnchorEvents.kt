/*
 * Logs every reported event, then, only for users whose info marks them as anchor, decides whether
 * to pass it on to LogCollector.insertDAO. One event type passes only when eventTime and timeStamp
 * fall on the same day. Two other types are deduplicated per day on a content-plus-userId key,
 * each with its own persisted list and stored day. Any other type stops after logging. Accepted
 * events are queued on GlobalScope with the elapsed time timeStamp minus eventTime.
 */
package app.diag

import app.activity.DateUtil
import logging.Logger
import app.json3.JsonUtil
import app.prefs.AttributionStore
import app.strings.ReviewConfig
import app.user.UserRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object AnchorEvents {
    private var lastEventTime = 0L

    /**
     * Loaded once per process from a JSON string array in prefs. After that this in-memory list is
     * the working copy, and each change is written back through storeListWithTime.
     */
    private val primaryList: ArrayList<String> by lazy {
        val storeType = ReviewConfig.decodeString("xcglexcpmwx")
        val defValue = ReviewConfig.decodeString("_a")
        JsonUtil.parseStringArray(AttributionStore.SettingsHolder.prefs.getString(storeType, defValue))
    }

    /**
     * The second event type's counterpart of primaryList, persisted through storeAltListWithTime
     * instead.
     */
    private val secondaryList: ArrayList<String> by lazy {
        val storeType = ReviewConfig.decodeString("zcglexcpmwx")
        val defValue = ReviewConfig.decodeString("_a")
        JsonUtil.parseStringArray(AttributionStore.SettingsHolder.prefs.getString(storeType, defValue))
    }

    @JvmStatic
    fun recordEvent(timeStamp: Long, userId: String, eventType: String, eventTime: Long, content: String) {
        val tag= ReviewConfig.decodeString("erglsv wxex")
        val logOut = StringBuilder(userId).apply {
            append("    ")
            append(eventType)
            append("     ")
            append(content)
            append("     ")
            append(timeStamp)
            append("    ")
            append(eventTime)
        }.toString()
        Logger.info(tag, logOut)
        // Set before the anchor check, so every call updates it, including calls for non-anchor
        // users.
        lastEventTime = eventTime
        val userInfo = UserRepository.getUserInfo2()
        // A null user info or an isAnchor of false or null both end the call here, after logging.
        if (userInfo?.isAnchor != true) return

        // Dedupe key: content "a" with userId "7" gives "a7".
        val eventName = "${content}${userId}"

        when (eventType) {
            ReviewConfig.decodeString("vitp}")
                -> {
                // lastEventTime was just set to this call's eventTime, so this compares eventTime
                // with timeStamp.
                if (DateUtil.isSameDay(lastEventTime, timeStamp).not()) return
            }

            ReviewConfig.decodeString("xcglex")
                -> {
                // Compares the day stored alongside the list (0L when none is stored) with this
                // event's timeStamp.
                if (DateUtil.isSameDay(AttributionStore.SettingsHolder.prefs.getLong(ReviewConfig.decodeString("pewxcxcxmqi"), 0L), timeStamp)) {
                    if (primaryList.contains(eventName).not()) {
                        primaryList.add(eventName)
                        AttributionStore.SettingsHolder.storeListWithTime(primaryList, timeStamp)
                    } else return
                } else {
                    // On a different day the list restarts with only this event, so the first
                    // occurrence of a key each day is accepted.
                    primaryList.clear()
                    primaryList.add(eventName)
                    AttributionStore.SettingsHolder.storeListWithTime(primaryList, timeStamp)
                }
            }

            ReviewConfig.decodeString("zcglex")
                -> {
                if (DateUtil.isSameDay(AttributionStore.SettingsHolder.prefs.getLong(ReviewConfig.decodeString("pewxczcxmqi"), 0L), timeStamp)) {
                    if (secondaryList.contains(eventName).not()) {
                        secondaryList.add(eventName)
                        AttributionStore.SettingsHolder.storeAltListWithTime(secondaryList, timeStamp)
                    } else return
                } else {
                    secondaryList.clear()
                    secondaryList.add(eventName)
                    AttributionStore.SettingsHolder.storeAltListWithTime(secondaryList, timeStamp)
                }
            }

            else -> {
                return
            }
        }

        // For example, timeStamp 10,000 and eventTime 4,000 give 6,000.
        val eventTimeSpent = timeStamp - eventTime

        // Fire-and-forget: recordEvent returns before the insert runs, and nothing here awaits or
        // observes a failure.
        GlobalScope.launch {
            LogCollector.insertDAO(userId, eventType, content, eventTimeSpent)
        }
    }
}
