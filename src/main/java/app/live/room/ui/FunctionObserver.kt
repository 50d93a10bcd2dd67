/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it, taking
 * equality and hash code from the wrapped function so that two wrappers around the same function
 * count as one observer.
 */
package app.live.room.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<in Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(it: Any?) {
        this.function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun equals(other: Any?): Boolean {
        var z: Boolean = true
        // Only another observer that also exposes a function delegate can be equal, and it is
        // compared by that delegate.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            z = false
        } else {
            val otherFunction: Any = other.getFunctionDelegate()
            z = function == otherFunction
        }
        return z
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
