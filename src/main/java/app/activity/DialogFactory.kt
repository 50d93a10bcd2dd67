package app.activity

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ui5.FullBleedDialog
import common.DialogFactory as Dialogs

/**
 * The dialog builders under the names that these callers use; the dialogs come from
 * [common.DialogFactory], built and not shown.
 */
object DialogFactory {

    /** A centre dialog around [view], as wide as the screen when [isFullWidth], corners rounded by [cornerRadius] dp. */
    @JvmStatic
    @JvmOverloads
    fun createDialog(
        context: Context,
        view: View,
        isFullWidth: Boolean = false,
        cornerRadius: Int = 0,
    ): FullBleedDialog = Dialogs.showCenterDialog(
        context,
        view,
        fullWidth = isFullWidth,
        cornerRadius = cornerRadius.toFloat(),
    )

    /** A centre dialog around [view], as wide as the view, corners rounded by [radiusPx] pixels. */
    @JvmStatic
    fun create(context: Context, view: View, radiusPx: Int): FullBleedDialog = Dialogs.showCenterDialog(
        context,
        view,
        fullWidth = false,
        cornerRadius = radiusPx / context.resources.displayMetrics.density,
    )

    /**
     * A dialog around [view], [width] pixels wide, at the bottom of the screen, or in its middle
     * when [landscape]; back and outside taps close it when [cancellable].
     */
    @JvmStatic
    fun buildBottomDialog(
        activity: Context,
        view: View,
        cancellable: Boolean,
        width: Int,
        landscape: Boolean,
    ): FullBleedDialog {
        val dialog = Dialogs.createBottomDialog(activity, view, fullWidth = false)
        val window = dialog.window!!
        window.setGravity(if (landscape) Gravity.CENTER else Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.width = width
        window.attributes = attributes
        dialog.setCancelable(cancellable)
        dialog.setCanceledOnTouchOutside(cancellable)
        return dialog
    }
}
