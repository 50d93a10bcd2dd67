/*
 * On dialog dismissal, cancels the recording animation and any coroutine Job currently held in the
 * shared Ref.
 */
package app.dialog3

import android.animation.AnimatorSet
import android.content.DialogInterface
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class RecordDismissListener(
    private val animator: AnimatorSet,
    private val holder: Ref.ObjectRef<Job?>,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        animator.cancel()
        // Reading the Ref at dismissal picks up a Job stored after this listener was created; if
        // it holds null, only the animation is cancelled.
        holder.element?.cancel()
    }
}
