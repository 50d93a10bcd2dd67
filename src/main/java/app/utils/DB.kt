package app.utils

import kotlinx.coroutines.CoroutineStart

/** How a launched coroutine starts; each value stands for the [CoroutineStart] of its name. */
enum class DB(@JvmField val start: CoroutineStart) {
    DEFAULT(CoroutineStart.DEFAULT)
}
