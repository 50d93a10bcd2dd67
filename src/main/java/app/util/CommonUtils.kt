package app.util

import android.content.Context
import app.activity.AppResources
import app.ui5.FullBleedDialog
import unnamed.Logger2

/** Resource text and the loading dialog, handed on to the app's own helpers. */
object CommonUtils {

    /** The string of [resId] formatted with [args]. */
    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = AppResources.getFormattedString(resId, *args)

    /** Shows the loading dialog; [defaultsMask] selects which options fall back to their defaults. */
    @JvmStatic
    fun showLoadingDialog(context: Context, cancelable: Boolean, defaultsMask: Int): FullBleedDialog =
        Logger2.showLoadingDialog(context, cancelable, defaultsMask)
}
