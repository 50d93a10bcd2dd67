/*
 * Click listener that makes the binding's nc view visible. It does nothing when the panel has no
 * binding.
 */
package app.live.ui4

import android.view.View
import app.ext.setVisible

class ShowHostViewAction(private val panel: MusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        panel.binding?.nc?.setVisible(true)
    }
}
