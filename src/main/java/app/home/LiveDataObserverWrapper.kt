/*
 * Adapts a plain function into a LiveData observer that passes each value to it.
 */
package app.home

import androidx.lifecycle.Observer

class LiveDataObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {

    @Override
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
     */
    @Override
    override fun equals(other: Any?): Boolean {
        if (other is LiveDataObserverWrapper) {
            return function == other.function
        }
        return false
    }

    @Override
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
