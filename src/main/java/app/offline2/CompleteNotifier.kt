/*
 * A shared, stateless listener action that calls onStart on the callback it is given.
 */
package app.offline2

import offlinesync.callback.ProgressCallback

internal object CompleteNotifier : (ProgressCallback) -> Unit {
    override fun invoke(d: ProgressCallback) {
        return d.onStart()
    }
}
