/*
 * Re-runs ListItem with the captured arguments when the composer calls back. The incoming Int is
 * ignored, and the saved $changed mask is passed through ComposeUtils.updateChangedFlags with bit
 * 1 set.
 */
package app.live.overlay

import androidx.compose.runtime.Composer
import app.dispatch.ComposeUtils
import androidx.compose.ui.Modifier as Modifier2

class ComposeContentLambda(
    val modifier: Modifier2,
    val title: String,
    val subtitle: String,
    val backgroundColor: Long,
    val `$changed`: Int,
    val `$default`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        ListItem(modifier, title, subtitle, backgroundColor, composer, ComposeUtils.updateChangedFlags(`$changed` or 1), `$default`)
    }
}
