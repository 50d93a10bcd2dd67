package app.evnotor

import androidx.compose.runtime.Composer
import app.dispatch.ComposeUtils
import app.fields.AppHelper

class ComposableContentHost(
    private val content: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Sets the low bit so showContent recomposes and does not skip when restarted.
        val v = ComposeUtils.updateChangedFlags(changed or 1)
        AppHelper.showContent(content, composer, v)
    }
}
