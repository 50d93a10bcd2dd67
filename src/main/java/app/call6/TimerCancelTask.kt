/*
 * Hides the host root layout and cancels the job held in scopeHolder, ending the guide tip
 * display.
 */
package app.call6

import app.ui6.ViewUtils

class TimerCancelTask(private val host: CallPayFragment) : Function0<Unit> {
    override fun invoke() {
        ViewUtils.setGone(host.rootLayout)
        host.scopeHolder?.cancel(null)
    }
}
