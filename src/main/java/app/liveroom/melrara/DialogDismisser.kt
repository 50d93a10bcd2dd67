/*
 * Dismisses the presenter's dialog, if one is set, whatever throwable it receives, including null.
 */
package app.liveroom.melrara

import kotlin.jvm.internal.Lambda

class DialogDismisser(val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        host.melraRaDialog?.dismiss()
    }
}
