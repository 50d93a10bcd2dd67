package loginparts

import android.view.View
import app.country.LoginActivity
import app.live.ui.TokenPollCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body LoginActivity launches when a sign-in button is tapped before the session
 * token is there: TokenPollCoroutine waits for the token (counting its tries in [attempts]), then
 * closes the loading dialog and replays the tap on [view] when the token came.
 */
class TokenFetchTask(
    private val activity: LoginActivity,
    private val attempts: Ref.IntRef,
    private val view: View,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { TokenPollCoroutine(activity, attempts, view).run() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
