package app.keyboard

import android.app.Activity
import app.ui2.ChatUiUtils

/** Whether the soft keyboard covers part of an activity's window; hides it. */
object KeyboardUtils {
    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = ChatUiUtils.isKeyboardVisible(activity)

    /** Hides the soft keyboard from [activity]'s window. */
    @JvmStatic
    fun hide(activity: Activity) = ChatUiUtils.hideKeyboard(activity)
}
