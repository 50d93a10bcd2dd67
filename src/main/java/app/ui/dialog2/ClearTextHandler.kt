/*
 * Click listener that empties the EditText only when the RoomEntryCheck, used as a String
 * predicate, accepts its current text.
 */
package app.ui.dialog2

import android.view.View
import android.widget.EditText
import room.RoomEntry.RoomEntryCheck

// 文件: ClearTextHandler.kt
class ClearTextHandler(
    val editText: EditText,
    check: RoomEntryCheck
) : (View) -> Unit {

    val predicate: (String) -> Boolean = check

    override fun invoke(v: View) {
        val text = editText.text.toString()
        // The text is read again on every click, so the check always sees the latest input.
        if (predicate(text)) {
            editText.setText("")
        }
    }
}
