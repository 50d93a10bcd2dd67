/*
 * Sets an ActionItem's icon to mc9 or mcd from the fragment's isEnabledFlag, read anew at each
 * invocation.
 */
package app.live.ui4

import app.live.model2.ActionItem
import com.syradex.lite.vibe.app.R

class ToggleIconAction2(private val fragment: LiveToolboxFragment) :
    Function1<ActionItem, Unit> {

    override fun invoke(item: ActionItem) {
        item.setResId(
            if (fragment.isEnabledFlag) {
                R.mipmap.mc9
            } else {
                R.mipmap.mcd
            }
        )
    }
}
