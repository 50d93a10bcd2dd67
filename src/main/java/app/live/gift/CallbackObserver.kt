/*
 * Wraps a plain Kotlin function as a LiveData Observer. equals and hashCode use the wrapped
 * function, so two wrappers around the same function count as equal observers.
 */
package app.live.gift

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val function: (value: T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*>
        = function
}
