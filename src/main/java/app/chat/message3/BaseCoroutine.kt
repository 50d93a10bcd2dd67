package app.chat.message3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A long-running body of work ([run]) that runs in one coroutine once started; starting it again
 * while it runs does nothing.
 */
abstract class BaseCoroutine {
    private var job: Job? = null

    abstract suspend fun run()

    fun start(scope: CoroutineScope) {
        if (job?.isActive == true) return
        job = scope.launch { run() }
    }
}
