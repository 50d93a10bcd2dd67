/*
 * Function object that clears the owner's liveDialog when invoked.
 */
package app.live.gift

class ResetOwnerCallback(private val owner: LiveRoomPanel2) : () -> Unit {

    override fun invoke() {
        owner.liveDialog = null
    }
}
