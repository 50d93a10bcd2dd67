/*
 * Click listener that opens WebPayActivity on the super-win game list rule url, passing true as
 * its third argument.
 */
package app.experience

import android.view.View
import com.syradex.lite.vibe.app.lib_commons.model.SUPER_WIN_GAME_LIST_RULE_URL

internal class RuleLinkClickListener(private val activity: WebPayActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        WebPayActivity.Launcher.start(
            activity,
            SUPER_WIN_GAME_LIST_RULE_URL, true
        )
    }
}
