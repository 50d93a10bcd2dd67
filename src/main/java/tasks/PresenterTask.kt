package tasks

import app.live.ui4.CountdownPresenter

/**
 * A presenter's posted step, picked by kind. Kind 7 (CountdownPresenter's countdown, posted every
 * second after the first tick shows the full count): one second less, shown by tickCountdown,
 * which posts the next step or, at zero, the end event.
 */
class PresenterTask(private val presenter: CountdownPresenter, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 7) {
            presenter.remainingSeconds--
            presenter.tickCountdown()
        }
    }
}
