package app.dialog3

import android.app.Dialog

/** What a choice dialog reports: that it was dismissed without a choice, or the choice made in it. */
interface DialogResultCallback {
    fun onCanceled()

    fun onResult(dialog: Dialog, result: Int?)
}
