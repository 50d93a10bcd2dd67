package app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** App-wide coroutine scopes. */
object CoroutineScopes {
    /** The process-wide scope ([GlobalScope]): work launched here is bound to no screen. */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val global: CoroutineScope = GlobalScope
}
