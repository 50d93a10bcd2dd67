package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The coroutine exception handler under its shrunk name: a [CoroutineExceptionHandler] whose key
 * object is [Key]. [Key] counts as equal to [CoroutineExceptionHandler.Key], so the coroutine
 * machinery finds a handler registered under it.
 */
interface ConfirmAction : CoroutineExceptionHandler {
    object Key : CoroutineContext.Key<ConfirmAction> {
        override fun equals(other: Any?): Boolean = other === this || other === CoroutineExceptionHandler.Key

        override fun hashCode(): Int = CoroutineExceptionHandler.Key.hashCode()
    }
}
