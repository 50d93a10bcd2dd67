package app.bag3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The PK matching countdown that the matching dialog (app.clicks.StatusDialog) starts in the
 * controller's scope: from countdownSeconds it shows the time left through updateCountdown once
 * a second, and when it runs out it sets errorReporter, which ends the matching and closes the
 * dialog. cancelLoad cancels it when the match result comes first.
 */
class CountdownJob2(
    private val controller: RoomActionController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var remaining = controller.countdownSeconds
        while (remaining > 0) {
            delay(1000L)
            remaining--
            controller.updateCountdown(remaining)
        }
        controller.countdownJob = null
        controller.errorReporter.update(true)
    }
}
