/*
 * On any click, posts TaggedValue(4164, true) to the event bus and ignores the view.
 */
package app.room.ui

import android.view.View
import app.live.features.TaggedValue
import eventbus.EventBus

object MicTipDismissAction : (View) -> Unit {
    override fun invoke(_p: View) {
        EventBus.postEvent(TaggedValue(4164, true))
    }
}
