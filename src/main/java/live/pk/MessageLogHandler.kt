/*
 * Handles a failed request by logging its code and message, then reporting an error event that
 * carries the owning fragment's view-model code and both failure values.
 */
package live.pk

import logging.Logger
import app.flags2.Reporter
import app.result.FailureInfo
import app.strings.ReviewConfig
import text.Concat

class MessageLogHandler(private val owner: PkRoomFragment) :
    (FailureInfo) -> Unit {

  override fun invoke(failInfo: FailureInfo) {
    val code = failInfo.code
    val message = failInfo.message
    Logger
        .error(ReviewConfig.decodeString("VssqTOFxrGsrxvsppiv"), ReviewConfig.decodeString("vinigxTO srIvvsv ") + code + " " + message)
    // The owner's viewModel is dereferenced with !!, so a null view model throws here instead of
    // reporting.
    Reporter.reportErrorEvent(
      0,
      ReviewConfig.decodeString("ekemr"),
      0,
      owner.viewModel!!.getCode(),
      Concat.join("gshiA", StringBuilder(), code, "0qiwwekiA", message)
    )
  }

}
