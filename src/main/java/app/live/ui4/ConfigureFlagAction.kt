/*
 * Applies a fixed resource id and new-flag value to every ActionItem it is invoked with.
 */
package app.live.ui4

import app.live.model2.ActionItem

class ConfigureFlagAction(private val resId:Int,private val value: Boolean) :
    Function1<ActionItem, Unit> {

    override fun invoke(item: ActionItem) {
        item.setResId(resId)
        item.setIsNew(value)
    }
}
