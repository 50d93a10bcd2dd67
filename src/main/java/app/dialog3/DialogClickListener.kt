/*
 * Handles clicks for two dialog buttons, with the constructor's mode choosing the branch and
 * deciding how the untyped arguments are cast. Mode 0 dismisses a FullBleedDialog and then either
 * forwards a message to VoiceRecordHelper or shows a loading dialog, records an event and starts a
 * background coroutine. Any other mode reads text from a shared Ref, passes it on when it is not
 * empty, and closes the dialog.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.view.View
import analytics.AnalyticsTracker
import app.di.DefaultFlags
import app.ui5.FullBleedDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.DialogUtils

internal class DialogClickListener(
    private val dialog: Any,
    private val mode: Int,
    private val target: Any?,
    private val context: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The casts in each branch only succeed when the caller passed the argument types that
        // belong to that mode; a mismatch throws ClassCastException on the click.
        when (mode) {
            0 -> {
                val actionDialog = dialog as FullBleedDialog
                val msg = target as String?
                val currentActivity = context as Context
                actionDialog.dismiss()
                // A message is forwarded only when VoiceRecordHelper.enabled is set and a non-null
                // message was supplied; otherwise the loading path runs.
                if (VoiceRecordHelper.enabled && msg != null) {
                    VoiceRecordHelper.notifyMessage(msg)
                } else {
                    val dialog = DialogUtils.getLoadingDialog(currentActivity)
                    // The loading dialog is stored on VoiceRecordHelper before it is shown, so the
                    // helper keeps a reference to it once this listener returns.
                    VoiceRecordHelper.loadingDialog = dialog
                    dialog.show()
                    // Unscramble the obfuscated event name
                    val chars = CharArray(16)
                    // Same shift as the other listeners: codes 33 to 127 move back 37 within a
                    // 94-wide window, and other codes pass through unchanged.
                    for (i in 0 until 16) {
                        var code = "kvsytczsmgicwirh"[i].code
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var shifted = code % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[i] = code.toChar()
                    }
                    DefaultFlags.applyFlag(AnalyticsTracker(String(chars)), false, 3)
                    // The coroutine runs in GlobalScope, so it is not bound to this dialog or
                    // activity and keeps running after either goes away.
                    GlobalScope.launch(block = PrivateRoomPriceSetting2(2, null))
                }
            }

            else -> {
                val ref = dialog as Ref.ObjectRef<Any?>
                val config = target as DialogCallback2
                val dialog = context as Dialog
                // The shared Ref must hold a non-null CharSequence here; an empty string skips the
                // callback, and the dialog is still dismissed below.
                if ((ref.element as CharSequence).length > 0) {
                    config.showWithText(dialog, ref.element as String)
                }
                dialog.dismiss()
            }
        }
    }
}
