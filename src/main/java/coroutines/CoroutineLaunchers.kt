package coroutines

import app.utils.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

object CoroutineLaunchers {
    /** Launches a coroutine body in [scope]; the bits of [defaults] mark the arguments left out. */
    @JvmStatic
    fun launchWith(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int) =
        CoroutineLauncher.launch(scope, context, start, block, defaults)
}
