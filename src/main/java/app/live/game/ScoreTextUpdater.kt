/*
 * Writes a non-null result's specie count, compactly formatted, into AnchorInfoFragment's text
 * view; null results change nothing.
 */
package app.live.game

import app.live.model2.SpecieInfo
import app.format.formatCompactCount as formatCompact

class ScoreTextUpdater(private val remote: AnchorInfoFragment) : (SpecieInfo?) -> Unit {
  override fun invoke(sigma: SpecieInfo?) {
    if (sigma != null) {
      remote.specieView?.text = sigma.specie.formatCompact()
    }
  }
}
