/*
 * Posts CoverEvent(false) on the app event bus for any clicked view.
 */
package app.privateroom

import android.view.View
import cover.CoverEvent
import eventbus.AppEventBus

object CallRoomCloseHandler : (View) -> Unit {
    override fun invoke(view: View) {
        AppEventBus.post(CoverEvent(false))
    }
}
