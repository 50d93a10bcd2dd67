/*
 * Runs on a timer to walk LiveTicketView.ticketQueue, update each ticket's elapsed time, post a
 * TaggedValue event once a ticket reaches its target, and save the touched tickets to the local
 * database. It shares state with LiveTicketView: it reads liveId and the queue, and it cancels and
 * clears ticketTimer after repeated empty runs. The database write runs inside runBlocking, so the
 * timer thread waits for it.
 */
package app.live.ui5

import logging.Logger
import app.live.features.TaggedValue
import app.room.query.JsonStringWriter
import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity
import eventbus.EventBus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.TimerTask

class TicketCheckTask : TimerTask() {
    /**
     * Counts consecutive runs that found nothing to save; it goes back to zero whenever a run has
     * tickets to insert.
     */
    var emptyRounds = 0

    override fun run() {
        val queue = LiveTicketView.ticketQueue
        val result = mutableListOf<TicketEntity>()
        for (entity in queue) {
            if (entity.isInvalid) {
                Logger.debug(StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"), StringTable.ReviewConfig.decodeString("mrzepmh"))
                continue
            }

            var eligible = false
            // A ticket flagged as started but tied to another live room has its flag cleared and
            // its wSec frozen at the time elapsed since lastStartTs.
            if (entity.sFlag && entity.liveId != LiveTicketView.liveId) {
                entity.sFlag = false
                entity.wSec = (System.currentTimeMillis() - entity.lastStartTs).toInt()
                // A ticket that left its live room is still saved with its final duration
                result.add(entity)
                continue
            } else {
                // A ticket qualifies only if it is flagged or belongs to the current live room, is
                // not yet handled and is not destroyed.
                eligible = (entity.sFlag || entity.liveId == LiveTicketView.liveId) &&
                    !entity.handle &&
                    !entity.isDestroy
            }

            if (eligible) {
                // wSec is the milliseconds since lastStartTs, narrowed to Int.
                entity.wSec = (System.currentTimeMillis() - entity.lastStartTs).toInt()
            }

            // handle is set before posting, so later runs fail the eligibility check for this
            // ticket and the event fires once; wSec equal to fSec already triggers it.
            if (eligible && entity.wSec >= entity.fSec) {
                entity.handle = true
                EventBus.postEvent(TaggedValue(4192, entity))
                Logger.info(
                    StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"),
                    StringTable.ReviewConfig.decodeString("vyr syx wig>") + entity.wSec + StringTable.ReviewConfig.decodeString("0pmziMh>") + entity.liveId
                )
            }

            if (eligible) {
                result.add(entity)
            }
        }

        Logger.debug(
            StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"),
            StringTable.ReviewConfig.decodeString("hsk xmqiv pmwx>") + result.size + StringTable.ReviewConfig.decodeString("0xek>") + emptyRounds
        )
        if (result.isEmpty()) {
            // The timer is stopped after several consecutive rounds without tickets
            if (emptyRounds >= 3) {
                LiveTicketView.ticketTimer?.cancel()
                LiveTicketView.ticketTimer = null
                Logger.info(StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"), StringTable.ReviewConfig.decodeString("hsk xmqiv hiwxvs}"))
                return
            } else {
                emptyRounds++
            }
        }

        // withTimeout bounds the blocking wait at 2000 ms.
        runBlocking {
            withTimeout(2000L) {
                runCatching {
                    // An empty result skips the insert, so emptyRounds is only reset when there is
                    // something to save.
                    if (result.isEmpty()) return@runCatching
                    emptyRounds = 0
                    val joined = result.joinToString(transform = { entity ->
                        StringTable.ReviewConfig.decodeString("pmziMh>") + entity.liveId + StringTable.ReviewConfig.decodeString("0{Wig>") + entity.wSec
                    })
                    Logger.info(
                        StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"),
                        StringTable.ReviewConfig.decodeString("mrwivx xs Psgep ") + joined
                    )
                    // All collected tickets go to the database in one call; an exception here is
                    // caught by runCatching and logged, so it does not end the timer task.
                    DatingDataBase.DatabaseHolder.getInstance().contactDao().insertTickets(result)
                }.onFailure { e ->
                    JsonStringWriter.write("wezi psgep ivvsv ", StringBuilder(), e, StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"))
                }
            }.onFailure {
                Logger.error(StringTable.ReviewConfig.decodeString("|lw1VssqYwivXmgoixGsrxvsppiv"), StringTable.ReviewConfig.decodeString("wezi psgep xmqisyx"))
            }
        }
    }
}
