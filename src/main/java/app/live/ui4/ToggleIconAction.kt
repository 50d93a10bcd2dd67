/*
 * Click listener that shows or hides the position text and progress divider together, and swaps
 * the repeat button image to match.
 */
package app.live.ui4

import android.view.View
import app.databinding2.PlayerPanelBinding
import app.ext.isViewVisible
import app.ext.setVisible
import com.syradex.lite.vibe.app.R

class ToggleIconAction(private val binding: PlayerPanelBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        // The divider's visibility alone decides the new state, and both views are then set from
        // it, so they end up in step.
        val isVisible = binding.progressDivider.isViewVisible()
        val divider = binding.progressDivider
        val header = binding.positionText
        val icon = binding.repeatButton
        if (isVisible) {
            icon.setImageResource(R.mipmap.mn0)
            header.setVisible(false)
            divider.setVisible(false)
        } else {
            icon.setImageResource(R.mipmap.mt5)
            header.setVisible(true)
            divider.setVisible(true)
        }
    }
}
