/*
 * Click action that opens the web payment screen and then the game room with the stored arguments.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity as mi
import app.experience.GameRoomActivity
import app.experience.WebPayActivity

internal class CouponLaunchAction(
    private val activity: mi,
    private val text: String,
    private val count: Int,
    private val key: String,
    private val id: String,
) : () -> Unit {

    override fun invoke() {
        WebPayActivity.Launcher.launch(activity, WebPayActivity.URL)
        // Runs after the web payment launch, passing the stored values plus a fixed trailing
        // argument.
        GameRoomActivity.Launcher.start(activity, text, count, key, id, decodeShifted("leppckeqi"))
    }
}
