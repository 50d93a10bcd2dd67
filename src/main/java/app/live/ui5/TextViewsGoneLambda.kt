/*
 * Ignores its Boolean argument and hides both the holder's actionButton and statusView through
 * ViewUtils.
 */
package app.live.ui5

import app.ui3.ViewUtils

internal class TextViewsGoneLambda(private val fragment: AnchorCardHolder) : (Boolean) -> Unit {
    override fun invoke(matched: Boolean) {
        val afkHint = fragment.actionButton
        ViewUtils.hide(afkHint)
        val matchingOrEndedTips = fragment.statusView
        ViewUtils.hide(matchingOrEndedTips)
    }
}
