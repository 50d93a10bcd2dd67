/*
 * Toggle callback that hands the popup message to SoundLoadTask.handleConfigToggle with a fixed
 * true flag.
 */
package app.anim

import app.dialog3.SoundLoadTask
import app.publish.PopupMessage

object ConfigToggleAction : (PopupMessage, Boolean) -> Unit {

    override fun invoke(valuePair: PopupMessage, isChecked: Boolean) {
        SoundLoadTask.handleConfigToggle(valuePair, true)
    }

}
