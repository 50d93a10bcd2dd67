package app.aftercall

import android.view.View
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import app.ext.compiledBlock
import app.utils.Q5

/**
 * Lambda implementation for clicking the follow action.
 * Starts the follow request once, if follow data is present.
 */
class FollowClickListener(val dialog: AfterCallFollowFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // Check if follow data exists and request not already in progress
        if (dialog.followData == null || dialog.followRequested) return

        // The flag is set before launching, so repeated taps cannot start a second request. The
        // coroutine is tied to the dialog's lifecycle.
        dialog.followRequested = true
        dialog.lifecycle.coroutineScope.launch(Q5.fg, block = compiledBlock(FollowStatusCoroutine(dialog, null)))
    }
}
