/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash follow the wrapped lambda,
 * so two wrappers around one function compare equal.
 */
package app.liveroom.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function.invoke(value) }
    /**
     * Anything that is not an Observer with a function delegate is never equal.
     */
    override fun equals(other: Any?): Boolean { if (other is Observer<*>) { if (other is FunctionAdapter) { val functionToCompare = other.getFunctionDelegate() ; return function == functionToCompare } }; return false }
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = function.hashCode()
}
