package notice

import android.app.Dialog
import android.content.Context
import app.overlay3.OverlayConfig
import kotlin.jvm.internal.Ref

/**
 * The notice that a screen is opened with (a string resource id, as GameCenterService hands it to
 * the sign-in screen): the text and one button that closes the dialog held in [dialog], which the
 * caller fills once the dialog is built.
 */
class NoticeContent(
    private val context: Context,
    private val messageResId: Int,
    private val dialog: Ref.ObjectRef<out Dialog?>
) : (OverlayConfig) -> Unit {

    override fun invoke(config: OverlayConfig) {
        config.message = context.getString(messageResId)
        config.buttonText = context.getString(android.R.string.ok)
        config.onConfirm = {
            dialog.element?.dismiss()
        }
    }
}
