/*
 * Marks an ActionItem as new exactly when the debug feature flag is off.
 */
package app.live.ui4

import app.flags2.FeatureFlags
import app.live.model2.ActionItem

object NotFollowAction : Function1<ActionItem, Unit> {

    override fun invoke(item: ActionItem) {
        item.setIsNew(!FeatureFlags.debugFlag.isEnabled())
    }
}
