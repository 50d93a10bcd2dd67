package async

import app.utils.CoroutineScopeKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object AsyncScopes {
    /** A scope with [scope]'s context plus [context]. */
    @JvmStatic
    fun create(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = CoroutineScopeKt.plusContext(scope, context)
}
