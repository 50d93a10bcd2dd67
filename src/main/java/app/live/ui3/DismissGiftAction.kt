/*
 * Closes a GiftDialogFragment: each call records one analytics event, applies the default flags to
 * it, then dismisses with dismissAllowingStateLoss so closing after state is saved does not throw.
 */
package app.live.ui3

import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.strings.StringTable

class DismissGiftAction(private val dialog: GiftDialogFragment) : () -> Unit {
    override fun invoke() {
        // Fire analytics then close
        AnalyticsTracker(StringTable.ReviewConfig.decodeString("ettp}cqmgctstcyt")).apply {
            putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), rotateChars("gpswi"))
            FlagHelpers.DefaultFlags.applyFlag(this, false, 3)
        }
        dialog.dismissAllowingStateLoss()
    }
}
