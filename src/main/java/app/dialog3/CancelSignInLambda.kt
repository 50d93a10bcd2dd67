package app.dialog3

import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The close and cancel callback of the camera permission guide that
 * GuideDialogController.showGuideDialog shows (DismissClickListener5, CancelCallback): the guide
 * was left without asking for the permission, so the waiting caller gets false.
 */
class CancelSignInLambda(
    @Suppress("unused") private val controller: GuideDialogController,
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
