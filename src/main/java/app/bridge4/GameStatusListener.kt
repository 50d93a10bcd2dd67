/*
 * Reacts to game sound-listener events for one SocialGameRoom. Every event is logged, but only
 * "status_game_init" does more. For that event it measures the time since the room's
 * startTimeMillis and reports it, with the room key and live-room identifiers, through
 * EventReporter. It then asks the room to reload its web view. Loaded-sound notifications are only
 * logged.
 */
package app.bridge4

import app.activity.ActivityTracker2
import logging.Logger
import analytics.AnalyticsTracker
import app.flags2.StatsReporter
import app.game.callback.GameSoundListener
import app.live.action.BaseLiveRoomActivity
import app.live.action.LiveRoomNames
import app.outline.params.ParamOutline
import app.outline.tracker.TrackerOutline
import app.di.EventReporter
import app.strings.ReviewConfig
import com.syradex.lib.game.model.status.GameSoundModel

class GameStatusListener(
    private val room: SocialGameRoom,
) : GameSoundListener {

    override fun onSoundEvent(event: String, extra: Map<String, Any>?) {
        Logger.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("srKeqiWxexywGlerki wxexyw>") + event + ReviewConfig.decodeString(" teveqw>") + extra)
        if (event == "status_game_init") {
            // startTimeMillis is reset in SocialGameRoom.bindView, so this is the time since the
            // last bind. For example, a bind at 1000 and init at 4500 give 3500 ms, sent as
            // "3500".
            val usedTime = System.currentTimeMillis() - room.startTimeMillis
            Logger.info(
                ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"),
                ReviewConfig.decodeString("wxexywckeqicmrmx hyvexmsrA") + usedTime
            )
            val timeStr = usedTime.toString()
            val tracker = AnalyticsTracker(ReviewConfig.decodeString("wsgmepckeqi")).apply {
                ParamOutline.putTwo(
                    this,
                    TrackerOutline.putAndNextKey("psehcxmqi", this, ReviewConfig.decodeString("x}ti"), "keqicmh"),
                    room.roomKey,
                    "hyvexmsr",
                    timeStr
                )
                this.putParam(
                    ReviewConfig.decodeString("vssqcmh"),
                    LiveRoomNames.getRoomId()
                )
                this.putParam(
                    ReviewConfig.decodeString("pmzicmh"),
                    LiveRoomNames.getRoomName()
                )
                this.putParam(
                    ReviewConfig.decodeString("qshicx}ti"), run {
                        // The user level is reported only while the first tracked activity is a
                        // BaseLiveRoomActivity; otherwise the value is an empty string.
                        if (ActivityTracker2.getFirstActivity() is BaseLiveRoomActivity) {
                            StatsReporter.userLevel.toString()
                        } else {
                            ""
                        }
                    }
                )
                // shownViewIndex is the shared companion field written by
                // SocialGameRoom.onAttached, so it holds the index of the room attached last.
                this.putParam(
                    ReviewConfig.decodeString("irxv}cx}ti"),
                    SocialGameRoom.shownViewIndex.toString()
                )
            }
            EventReporter.report(tracker, false, 3)
            // The reload is requested only after the report is handed to EventReporter.
            // reloadWebView posts its work to the room's view, so that work runs later on the
            // view's queue.
            room.reloadWebView()
        }
    }

    override fun onSoundLoaded(bundle: GameSoundModel?) {
        Logger.debug(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("srKeqiWxexywEyhmsTpe} teveqw>") + bundle)
    }
}
