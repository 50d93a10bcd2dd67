/*
 * Writes the gift count tied to the checked radio button into the shared IntRef, taking it from
 * the command's gear list when that list is present.
 */
package app.live.ui3

import android.widget.RadioGroup
import app.live.cmd.GiftDrawCmd
import com.syradex.lite.vibe.app.R
import kotlin.jvm.internal.Ref

internal class RadioCheckListener(
    private val holder: Ref.IntRef,
    private val provider: GiftDrawCmd,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId) {
            R.id.i3v -> {
                // Each button maps to a fixed gear index. A null list or null count falls back to
                // 1, 7 or 17, and an unknown id leaves the value unchanged.
                holder.element = provider.giftCntGear?.get(0)?.count ?: 1
            }
            R.id.i31 -> {
                holder.element = provider.giftCntGear?.get(1)?.count ?: 7
            }
            R.id.i3z -> {
                holder.element = provider.giftCntGear?.get(2)?.count ?: 17
            }
        }
    }
}
