@file:JvmName("LoadingDialogs")

package unnamed

import android.app.Dialog
import android.content.Context

/**
 * Shows the loading dialog of [Logger2.showLoadingDialog] with all its options at their defaults.
 */
fun Context.showLoadingDialog() = Logger2.showLoadingDialog(this, false, 62)

/** Builds the loading dialog with the given cancelable flag and its other options at their defaults. */
fun Context.createLoadingDialog(cancelable: Boolean): Dialog = Logger2.showLoadingDialog(this, cancelable, 62)
