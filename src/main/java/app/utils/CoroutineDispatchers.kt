package app.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The computation and IO dispatchers. */
object CoroutineDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    @JvmField
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
