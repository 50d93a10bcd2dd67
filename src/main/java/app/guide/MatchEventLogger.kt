package app.guide

import app.missedcall.QuaternaryServiceHolder
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import kotlinx.coroutines.CoroutineScope

/**
 * A system call that SystemCallHandler.getCallState refused (state.second false): the match is
 * cancelled on the server with the refusal's description (state.first) as its reason, as
 * handleSystemCall does when the call can't be placed.
 */
class MatchEventLogger(
    private val extraInfo: CallExtraInfo,
    private val state: Pair<String, Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuaternaryServiceHolder.lazyInstance.value.fetchMissedCallList(extraInfo.callMatchId, state.first)
    }
}
