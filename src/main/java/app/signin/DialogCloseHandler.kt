package app.signin

import logging.Logger
import app.strings.StringCodec

/**
 * Close callback of the enter view: hides the dialog if it is showing.
 */
class DialogCloseHandler(val owner: SignInPresenter) : () -> Unit {
    override fun invoke() {
        // Closing an already hidden dialog does nothing, so isDialogShown stays in step with the
        // dialog.
        if (owner.getBottomDialog().u()) {
            owner.isDialogShown = false
            owner.getBottomDialog().hide()
            Logger.d(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("wls{Irxvergi lmhi"))
        }
    }
}
