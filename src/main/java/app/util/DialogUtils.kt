package app.util

import android.content.Context
import android.view.View
import app.ui5.FullBleedDialog
import common.DialogFactory

/** Dialogs over a given view ([DialogFactory]). */
object DialogUtils {
    /** A centre dialog as wide as the screen holding [view]. */
    @JvmStatic
    fun createDialog(context: Context, view: View): FullBleedDialog = DialogFactory.createCenterDialog(context, view)
}
