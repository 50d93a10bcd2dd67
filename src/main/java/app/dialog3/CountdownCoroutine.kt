package app.dialog3

import app.game.formatTimeCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The daily task dialog's refresh countdown: starting from the task's refreshSecond, shows the
 * time left in the secondary text once a second until it reaches zero. The dialog keeps the job
 * and cancels it on dismiss; a dismissed dialog has no binding, which also ends the loop.
 */
internal class CountdownCoroutine(private val dialog: DailyTaskDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var remaining = dialog.task.refreshSecond
        while (remaining > 0) {
            delay(1000L)
            remaining--
            val binding = dialog.binding ?: return
            binding.secondaryText.text = formatTimeCode(remaining)
        }
    }
}
