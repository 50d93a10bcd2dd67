/*
 * Turns Android view animations into suspending calls. Each function installs an end listener and
 * a cancellation hook, then starts the animation. The coroutine resumes when the animation ends,
 * and if the coroutine is cancelled first, the animation is cancelled.
 */
@file:JvmName("AnimatorAwait")

package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Starts [animator] and suspends until it ends; cancelling the caller cancels the animation. */
suspend fun awaitAnimator(animator: ViewPropertyAnimator) {
    suspendCancellableCoroutine { continuation ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the listener keeps later runs of the same animator from calling this
                // finished continuation.
                animator.setListener(null)
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        // This hook is registered before the start, so a cancellation cannot be missed. The
        // isActive checks keep an end that follows cancellation from resuming the coroutine.
        continuation.invokeOnCancellation { animator.cancel() }
        animator.start()
    }
}

/** Plays [animation] on [view] and suspends until it ends; cancelling the caller cancels it. */
suspend fun awaitTranslate(view: View, animation: Animation) {
    suspendCancellableCoroutine { continuation ->
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        continuation.invokeOnCancellation { view.clearAnimation() }
        view.startAnimation(animation)
    }
}
