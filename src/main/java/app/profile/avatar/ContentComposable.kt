/*
 * Wraps the activity in a composable lambda that shows SelectorPanel.SelectorPreview. It remembers
 * an ActionRunner for the activity and rebuilds it only when the activity instance changes. It
 * skips all work when Compose reports that nothing changed.
 */
package app.profile.avatar

import androidx.compose.runtime.Composer
import app.checklist.SelectorPanel

class ContentComposable(val clock: ClockActivity) : (Composer, Int) -> Unit {
  override operator fun invoke(composer: Composer, flags: Int) {
    // When (flags and 3) == 2 the caller reports no changed input, so a skipping composer can jump
    // past this group.
    if ((flags and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceGroup(-1526143865)
      val activity: ClockActivity = this.clock
      val changed: Boolean = composer.changed(activity)
      var remembered: Any? = composer.rememberedValue()
      // The remembered runner is replaced when the activity changes or on first composition, when
      // the slot holds Composer.Empty.
      if (changed || remembered === Composer.Empty) {
        remembered = ActionRunner(activity)
        composer.updateRememberedValue(remembered)
      }
      @Suppress("UNCHECKED_CAST")
      val action = remembered as () -> Unit
      composer.endReplaceGroup()
      SelectorPanel.SelectorPreview(action, composer, 0, 0)
    }
  }
}
