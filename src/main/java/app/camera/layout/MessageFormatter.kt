package app.camera.layout

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/** Message texts for logs and errors, failing a waiting call, and joining two modifiers. */
object MessageFormatter {

    /** The parts' texts one after another (a null part as "null"). */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")

    /** The prefix, then the error's text, appended to the builder. */
    @JvmStatic
    fun appendError(prefix: CharArray, builder: StringBuilder, error: Throwable?): String =
        builder.append(prefix).append(error).toString()

    /** Fails the waiting call with the error. */
    @JvmStatic
    fun <T> failWith(error: Throwable, continuation: Continuation<T>) {
        continuation.resumeWithException(error)
    }

    @JvmStatic
    fun <T> resumeWithError(error: Throwable, continuation: Continuation<T>) {
        failWith(error, continuation)
    }

    /** The first modifier followed by the second. */
    @JvmStatic
    fun combine(first: Modifier, second: Modifier): Modifier = first.then(second)
}
