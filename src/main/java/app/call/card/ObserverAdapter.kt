/*
 * Wraps a lambda as a LiveData Observer that forwards every value to it. Equality and hash follow
 * the wrapped lambda, so two adapters around the same lambda count as the same observer.
 */
package app.call.card

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && (callback == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

}
