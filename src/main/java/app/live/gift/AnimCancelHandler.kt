/*
 * Ends a float view's animation from its completion cause: the host's busy flag is cleared and the
 * view hidden, then the animation is cleared and logged on cancellation.
 */
package app.live.gift

import android.view.View
import logging.Logger
import app.strings.Utils
import app.ext.hide
import java.util.concurrent.CancellationException

class AnimCancelHandler(val host: LiveFloatManager, val view: View) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        host.busy = false
        view.hide()
        if (cause is CancellationException) {
            view.clearAnimation()
            Logger.debug(
                Utils.decodeString("VssqJpsexWgviirGsrxvsppiv"),
                Utils.decodeString("Ermqexmsr gergippih jsv ") + view::class.java.simpleName
            )
        } else {
            // A null cause (normal completion) or any failure other than cancellation ends up here
            // and runs the host's hideAction.
            host.hideAction.invoke()
        }
        return Unit
    }
}
