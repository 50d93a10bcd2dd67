@file:JvmName("LoadingDialogs")

package unnamed

import android.content.Context

/**
 * Shows the loading dialog of [Logger2.showLoadingDialog] with all its options at their defaults.
 */
fun Context.showLoadingDialog() = Logger2.showLoadingDialog(this, false, 62)
