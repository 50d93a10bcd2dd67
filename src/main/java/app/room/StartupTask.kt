/*
 * A Runnable whose behaviour is chosen by an integer type. Type 1 posts an event on the event bus.
 * Type 0 shows a guide or a follow action through an injected FollowCallController. Any other type
 * handles a pending room-leave: it shows a dialog and resumes the room listener shortly
 * afterwards.
 */
package app.room

import androidx.fragment.app.FragmentActivity
import app.activity.ActivityTracker2
import logging.Logger
import app.audit.FollowCallController
import app.dialogs.DialogFactory
import app.live.features.TaggedValue
import app.live.room4.LiveRoomManager
import app.strings.StringTable
import app.utils.MessageBuilder2
import com.syradex.lib.ralratia.RalraTia
import eventbus.EventBus
import kotlin.jvm.internal.kg_2

class StartupTask(private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                // Posts a TaggedValue with id 4153 and value true for any subscriber.
                EventBus.postEvent(TaggedValue(4153, true))
            }
            0 -> {
                // kg_2.u takes priority; kg_2.i5 is considered only when u is null. When both are
                // null, nothing happens.
                if (kg_2.u != null) {
                    Logger.info(StringTable.decode("hu1GqhLiptiv"), StringTable.decode("viep wls{KymhiPmziHmepskRs{"))
                    // If no FollowCallController implementation is registered, the lookup yields
                    // null and this throws, ending run() with an exception.
                    val controller = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                        ?: throw IllegalStateException(
                            MessageBuilder2.compose(
                                "Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi"
                            ).toString()
                        )
                    controller.showGuide(kg_2.u)
                } else if (kg_2.i5 != null) {
                    Logger.info(StringTable.decode("GqhLiptiv"), StringTable.decode("wls{Jspps{KymhiHmepsk"))
                    // The follow action is shown only when a top activity exists. A
                    // non-FragmentActivity is passed as null.
                    ActivityTracker2.getTopActivity()?.run {
                        val controller = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                            ?: throw IllegalStateException(
                                MessageBuilder2.compose(
                                    "Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi"
                                ).toString()
                            )
                        controller.showFollowAction(
                            this as? FragmentActivity, kg_2.i5
                        )
                    }
                }
            }
            else -> {
                // The flag is cleared before anything else, so a second run does nothing until the
                // flag is set again.
                if (LiveRoomManager.isLeaving) {
                    LiveRoomManager.isLeaving = false
                    val dialog = DialogFactory.create(StringTable.decode("xekcjpsexctmt"))
                    // If the factory returns null, no dialog is shown, but the resume below is
                    // still scheduled.
                    dialog?.show()
                    LiveRoomManager.roomListener?.run {
                        // The resume runs 500 ms later on the listener's handler, and is skipped
                        // when no listener is set.
                        handler.postDelayed(this::resume, 500)
                    }
                    Logger.debug(StringTable.decode("|lw1EksveJpsexYxmp"), StringTable.decode("geppmrk irh vi wls{"))
                }
            }
        }
    }

}
