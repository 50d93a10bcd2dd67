@file:JvmName("LoadingDialogs")

package app.utils

import android.content.Context
import app.ui5.FullBleedDialog
import unnamed.Logger2

/** Shows the loading dialog of [Logger2.showLoadingDialog]; the defaults are those of its other callers. */
fun showLoadingDialog(context: Context, cancelable: Boolean = false, defaultsMask: Int = 62): FullBleedDialog =
    Logger2.showLoadingDialog(context, cancelable, defaultsMask)
