/*
 * Posts a new error event to the app event bus whenever a view is clicked.
 */
package app.home4

import android.view.View
import app.call.model.ErrorEvent
import eventbus.AppEventBus as EventPoster

object ViewClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        EventPoster.post(ErrorEvent())
    }
}
