/*
 * Wraps the clipboard system service so any caller can copy text as plain-text clip data in one
 * static call.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the system clipboard. */
object ClipboardUtils {
    @JvmStatic
    fun copy(context: Context, text: String?) {
        // The as? cast returns early, copying nothing, when the context yields no
        // ClipboardManager.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
