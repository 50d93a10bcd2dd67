package guide

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The transfer dialog's close callback in the guide queue: the waiting showTransferBeansDialog
 * resumes with true (the dialog was shown and is closed now), so the queue moves on. A second close,
 * or one after the wait was cancelled, changes nothing.
 */
class TransferDialogClosed(private val cont: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        if (cont.isActive) {
            cont.resume(true)
        }
    }
}
