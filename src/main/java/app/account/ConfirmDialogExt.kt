package app.account

import android.content.Context
import app.util.AppUtils

/**
 * Shows the app's confirm dialog with content as its prompt; the cancel and OK buttons run their
 * listeners (AppUtils.showConfirmDialog does the work).
 */
fun Context.showConfirmDialog(
    content: String,
    cancelListener: ((Boolean) -> Unit)? = null,
    okListener: ((Boolean) -> Unit)? = null,
) = AppUtils.showConfirmDialog(
    this,
    prompt = content,
    onUpdateClick = cancelListener,
    onConfirmClick = okListener,
)
