/*
 * Lets a plain Kotlin function be registered as a LiveData Observer, passing every changed value
 * straight to it.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equal to any observer adapting the same function.
internal class ObserverWrapper(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    /**
     * Hashing on the same function keeps hashCode consistent with equals, so wrappers that compare
     * equal also land in the same hash bucket.
     */
    override fun hashCode(): kotlin.Int = function.hashCode()
}
