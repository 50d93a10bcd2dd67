/*
 * Click listener that sends every click on to the panel's list toggle.
 */
package app.live.ui4

import android.view.View

class ActionClickHandler(private val panel: MusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        panel.toggleList()
    }
}
