package app.call

import okhttp3.Call

/**
 * The throwable is ignored. Any invocation cancels the call.
 */
internal class CallCanceller(private val call: Call) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        call.cancel()
    }
}
