package app.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The IO dispatcher, and DEFAULT: the start mode that the callers hand to
 * FlowResourceModel.collectInScope / observeWithLifecycle.
 */
object CoroutineDispatchers {
    @JvmField
    val DEFAULT: DB = DB.DEFAULT

    @JvmField
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
