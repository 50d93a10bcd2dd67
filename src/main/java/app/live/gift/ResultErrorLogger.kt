/*
 * Logs a game-list failure's detail as a debug line under the same log tag the holder uses. The
 * holder registers it as the observer of gameList.errorData.
 */
package app.live.gift

import app.account.BuilderUtil
import logging.Logger
import app.result.FailureInfo
import app.strings.StringTable

internal object ResultErrorLogger : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        BuilderUtil.ExtractorLogHelper.logDebugLine(
            StringBuilder().append(StringTable.decode("kixKeqiFerrivHexe ivvsv>")),
            failure.detail,
            Logger,
            StringTable.decode("VssqKeqiFerrivGsrxvsppiv")
        )
    }
}
