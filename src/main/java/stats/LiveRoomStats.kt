package stats

import analytics.AnalyticsTracker
import app.di.EventReporter

/**
 * The open live room's session figures (LiveRoomController): which room, how the user came in,
 * and how long it was watched, paused and stayed in. The enter result and each room action go out
 * as events; the stay is timed in stretches between resetTimer calls.
 */
object LiveRoomStats {
    const val tag = "LiveRoomStats"

    var roomId: String? = null
    var roomMode: Int = 0
    var roomTitle: String? = null
    var liveId: String? = null
    var anchorUid: String? = null
    var pageType: String? = null
    var gameId: String? = null
    var accessTag: String? = null
    var userRole: String? = null
    var guideLiveId: String? = null

    /** The room is entered for the first time, not refreshed. */
    var firstEnter: Boolean = false
    var loadTime: Long = 0L
    var renderTime: Long = 0L
    var pauseDuration: Long = 0L
    var playTime: Long = 0L

    /** Milliseconds spent in the room over the closed stretches. */
    var stayTime: Long = 0L

    /** The stay carries over to the next enter (cleared when the room is left). */
    var keepStay: Boolean = false
    var isResumed: Boolean = false
    var pausedAt: Long = 0L
    var resumedAt: Long = 0L
    var totalPaused: Long = 0L

    /** Stay milliseconds not yet reported to the server; the leave request takes them. */
    var pendingDuration: Long = 0L

    /** The live id whose leave request is under way. */
    var pendingExit: String? = null

    private var stretchStart: Long = 0L
    private var reentered: Boolean = false

    /** Closes the running stretch into the stay and starts a new one; [reentered] marks a re-entry. */
    fun resetTimer(reentered: Boolean = false) {
        val now = System.currentTimeMillis()
        if (stretchStart in 1..now) {
            val stretch = now - stretchStart
            stayTime += stretch
            pendingDuration += stretch
        }
        stretchStart = now
        this.reentered = reentered
    }

    /** The stay so far, the running stretch included. */
    fun elapsed(): Long {
        val now = System.currentTimeMillis()
        return stayTime + if (stretchStart in 1..now) now - stretchStart else 0L
    }

    /** The room is released: timing stops and the session's figures are sent. */
    fun endSession() {
        if (stretchStart > 0L) resetTimer(reentered)
        stretchStart = 0L
        send("live_room_session", null, null, null)
        totalPaused = 0L
        pausedAt = 0L
    }

    /** The room is switched in place: the stay so far is sent and counted anew. */
    fun flush() {
        if (stretchStart > 0L) resetTimer(reentered)
        send("live_room_stay", null, null, null)
        stayTime = 0L
    }

    /** The enter result of [stats]'s room (the object itself, as its callers pass it). */
    fun trackEnter(stats: LiveRoomStats, result: String?, source: String?) {
        stats.send("live_room_enter", result, null, source)
    }

    fun trackEnterFailure(result: String?, reason: String?, source: String?) {
        send("live_room_enter", result, reason, source)
    }

    /** A room request's result, e.g. leaving the room. */
    fun track(action: String?, result: String?, detail: String?) {
        val event = AnalyticsTracker("live_room_action")
        event.put("action", action)
        event.put("result", result)
        event.put("detail", detail)
        event.put("live_id", liveId)
        event.put("room_id", roomId)
        EventReporter.report(event)
    }

    private fun send(name: String, result: String?, reason: String?, source: String?) {
        val event = AnalyticsTracker(name)
        event.put("room_id", roomId)
        event.put("room_mode", roomMode)
        event.put("room_title", roomTitle)
        event.put("live_id", liveId)
        event.put("anchor_uid", anchorUid)
        event.put("page_type", pageType)
        event.put("game_id", gameId)
        event.put("access", accessTag)
        event.put("role", userRole)
        event.put("guide_live_id", guideLiveId)
        event.put("first_enter", firstEnter)
        event.put("reentered", reentered)
        event.put("stay_time", elapsed())
        event.put("paused_time", totalPaused)
        event.put("last_pause", pauseDuration)
        event.put("load_time", loadTime)
        event.put("render_time", renderTime)
        event.put("play_time", playTime)
        event.put("result", result)
        event.put("reason", reason)
        event.put("source", source)
        EventReporter.report(event)
    }
}
