/*
 * Starts the owner's guarded reward claim whenever a duration emission arrives.
 */
package app.live.ui3

import app.live.model2.AcDuration

class StateObserver(private val owner: ProgressDialogFragment) : Function1<AcDuration?, Unit> {
    override fun invoke(duration: AcDuration?) {
        owner.subscribeAndLoad()
    }
}
