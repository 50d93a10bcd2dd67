/*
 * Cancels the presenter's job, if one is set, with no cancellation cause.
 */
package app.liveroom.melrara

import kotlin.jvm.internal.Lambda

class JobCanceler(val host: PartyMicPresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        host.melraRaJob?.cancel(null)
    }
}
