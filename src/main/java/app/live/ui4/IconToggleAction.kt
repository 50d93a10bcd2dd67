/*
 * Picks an ActionItem's icon from a tagged boolean, reading its value at each call rather than at
 * construction.
 */
package app.live.ui4

import app.live.model2.ActionItem
import app.live.model2.TaggedValue
import com.syradex.lite.vibe.app.R

class IconToggleAction(private val state: TaggedValue<Boolean>) :
    Function1<ActionItem, Unit> {

    override fun invoke(item: ActionItem) {
        item.setResId(if (state.getValue()) R.mipmap.mc_ else R.mipmap.mc4)
    }
}
