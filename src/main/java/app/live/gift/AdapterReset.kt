/*
 * Callback that clears the owning presenter's dialogRef whenever it is invoked.
 */
package app.live.gift

class AdapterReset(val owner: LiveDialogPresenter) : Function0<Unit> {
    override fun invoke() {
        owner.dialogRef = null
    }
}
