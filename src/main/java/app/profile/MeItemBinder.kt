/*
 * Sets the fragment's eggSubTitle and the item's subTitleRes from the same StringTable lookup, and
 * resets subTitleColor to 0.
 */
package app.profile

import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.model.MeItem

internal class MeItemBinder(private val fragment: MeFragment) : (MeItem) -> Unit {

    override fun invoke(item: MeItem) {

        fragment.eggSubTitle = StringTable.decodeString("")
        item.subTitleRes = StringTable.decodeString("")
        item.subTitleColor = 0

    }
}
