/*
 * Shows an ActionDialog2 after assigning it the given display model; being an object, it keeps no
 * state of its own.
 */
package app.dialog3

internal object ShowStateReference : (ActionDialog2, ActionDialog2.Display.Model) -> Unit {
    override fun invoke(dialog: ActionDialog2, state: ActionDialog2.Display.Model) {
        // The model is assigned before show() is called.
        dialog.state = state
        dialog.show()
    }
}
