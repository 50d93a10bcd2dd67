/*
 * Singleton failure callback that logs a failure's title and detail as an error-level message
 * under a fixed tag. It changes no state, so one instance can serve every caller.
 */
package app.bag3

import logging.Logger as DialogFactory
import app.result.FailureInfo
import app.strings.StringTable

object SyncErrorLogger : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        DialogFactory.e(
            StringTable.decode("VssqWytiv[mrZmi{Qship"),
            StringTable.decode("wleviQwkXsVssqQiqfiv gshiA") + failure.title + StringTable.decode(" qiwwekiA") + failure.detail
        )
    }

}
