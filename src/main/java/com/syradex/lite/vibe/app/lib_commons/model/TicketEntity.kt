package com.syradex.lite.vibe.app.lib_commons.model

/**
 * The free viewing time of a ticketed live room, stored per room (TicketDao, its columns in
 * constructor order). [fSec] is the free time and [wSec] the time already watched, both in
 * milliseconds; [lastStartTs] is when watching (re)started, backdated by [wSec]. The rest is the
 * screen's state while the ticket is queued (LiveTicketView, TicketCheckTask).
 */
class TicketEntity(
    var liveId: String?,
    var fSec: Int,
    var lastStartTs: Long = 0L,
    var wSec: Int = 0,
    var uid: String? = null,
    var isInvalid: Boolean = false,
) {
    /** Watching runs in this room now. */
    var sFlag: Boolean = false

    /** The end of the free time has been posted. */
    var handle: Boolean = false

    /** The room's screen is gone; the entry stays queued for a return. */
    var isDestroy: Boolean = false

    var haveFree: Boolean = false
    var ticketCoin: Int = 0
    var isAuto: Boolean = false

    /** Starts the ticket afresh: nothing watched, nothing posted, valid again. */
    fun reset() {
        wSec = 0
        lastStartTs = 0L
        sFlag = false
        handle = false
        isInvalid = false
    }

    /** Takes [freeMs] as the room's free time and says whether some of it is left. */
    fun remainingTime(freeMs: Int): Boolean {
        fSec = freeMs
        return wSec < fSec
    }

    override fun toString(): String = "TicketEntity(liveId=$liveId, fSec=$fSec, wSec=$wSec, lastStartTs=$lastStartTs)"
}
