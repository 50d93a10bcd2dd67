/*
 * Callback that ignores its Boolean and always shows the message it was built with.
 */
package app.dialog3

class ShowMessageAction(
    private val dialog: SummonDialogFragment,
    private val message: String
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        dialog.showMessage(message)
    }
}
