package app.keyboard

import android.app.Activity
import app.ui2.ChatUiUtils

/** Whether the soft keyboard covers part of an activity's window. */
object KeyboardUtils {
    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = ChatUiUtils.isKeyboardVisible(activity)
}
