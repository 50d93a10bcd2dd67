/*
 * Sets up a one-button dialog whose message embeds count as its decimal string, for example 3
 * becomes "3". Confirm only dismisses the dialog held in the shared Ref, and does nothing while
 * the Ref is still null.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import app.overlay3.OverlayConfig
import com.syradex.lite.vibe.app.R
import kotlin.jvm.internal.Ref

class CountDialogConfigurator(
    private val context: Context,
    private val count: Int,
    private val dialog: Ref.ObjectRef<Dialog?>
) : (OverlayConfig) -> Unit {

    override fun invoke(config: OverlayConfig) {
        config.title = context.getString(R.string.mzb)
        config.message = context.getString(R.string.mze, count.toString())
        config.buttonText = context.getString(R.string.mz9)
        config.onConfirm = {
            dialog.element?.dismiss()
        }
    }
}
