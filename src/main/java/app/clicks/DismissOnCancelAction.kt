/*
 * Callback that dismisses a RoomEventDialog on any call; SubscribeAction attaches it to its
 * request's data event.
 */
package app.clicks

class DismissOnCancelAction(
    private val dialog: RoomEventDialog
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.dismiss()
    }
}
