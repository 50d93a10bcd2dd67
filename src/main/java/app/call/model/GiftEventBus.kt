/*
 * Forwards events from a shared hub into a process-wide shared flow and records whether the
 * session hub last reported an active session. Both hub observers are registered in the object
 * initializer, so they start only on first access to the object and run on the app scope. Each
 * arrival is logged before it is acted on.
 */
package app.call.model

import app.coroutine2.AppScopes as Dispatchers
import app.game.notify.Promotion
import logging.Logger
import app.publish.Events2
import app.strings.StringTable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object GiftEventBus {
    val events = MutableSharedFlow<Promotion>()
    var lastGift: Promotion? = null
    var currentId: Boolean = false

    init {
        val appScope = Dispatchers.appScope
        Events2.eventHub.observe(appScope) { event, _ ->
            Logger.instance.d(
                StringTable.decode("FpyiHmeqsrhKymhiKeqiIzirxXverwjsvqiv"),
                StringTable.decode("vigimzi izirx ") + event
            )
            // Emitting happens in a launched coroutine because emit can suspend. With default
            // settings nothing is replayed, so an event sent before any collector subscribes is
            // lost.
            Dispatchers.appScope.launch {
                events.emit(event)
            }
        }

        Events2.sessionHub.observe(appScope) { session, _ ->
            Logger.instance.d(
                StringTable.decode("FpyiHmeqsrhKymhiKeqiIzirxXverwjsvqiv"),
                StringTable.decode("vigimzi kverxFpyiHmeqsrh wls{cfpyickiqwci|glerkicyvpA") + session.isActive()
            )
            val previous = lastGift
            currentId = session.isActive()
        }
    }
}
