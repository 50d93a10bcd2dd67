/*
 * Animation listener that resumes a waiting coroutine with Unit when a view animation ends. It
 * checks isActive first, so a cancelled or already resumed continuation is left alone; start and
 * repeat events are ignored.
 */
package app.items;

import android.view.animation.Animation;

public final class AnimationEndResumer implements Animation.AnimationListener {

    public final kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation;

    public AnimationEndResumer(qOz.kg_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (continuation.isActive()) continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
