/*
 * Suspends until ScreenBinding.awaitValue returns a value from the awaitable, then stores it in
 * the given state.
 */
package app.offline

import androidx.compose.runtime.MutableState
import app.dispatch.AwaitableValue

suspend fun awaitAndSetState(
    targetState: MutableState<PlayCompleteListener>,
    valueFlow: AwaitableValue,
) {
    val value = ScreenBinding.awaitValue(valueFlow)
    targetState.value = value
}
