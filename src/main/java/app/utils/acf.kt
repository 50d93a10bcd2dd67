package app.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The app-wide scope that no screen owns: its coroutines run until they finish. */
class acf private constructor() : Cs {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

    companion object {
        @JvmField
        val u = acf()
    }
}
