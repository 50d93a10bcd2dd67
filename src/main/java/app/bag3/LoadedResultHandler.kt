/*
 * Failure callback that copies the failure's detail text into the owner's titleSource, so the
 * screen can show the error message.
 */
package app.bag3

import app.result.FailureInfo

class LoadedResultHandler(
    val owner: LiveRoomViewModel3,
) : (FailureInfo) -> Unit {
    override fun invoke(failure: FailureInfo) {
        owner.titleSource.value = failure.detail
    }
}
