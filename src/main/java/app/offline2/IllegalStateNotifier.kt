/*
 * A listener action that hands the stored IllegalStateException to a callback's onError.
 */
package app.offline2

import offlinesync.callback.ProgressCallback

internal class IllegalStateNotifier(
    private val error: IllegalStateException
) : (ProgressCallback) -> Unit {
    override fun invoke(d: ProgressCallback) {
        d.onError(error)
    }
}
