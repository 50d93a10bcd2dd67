/*
 * Lets coroutines wait for Android view animations. Each helper wraps the caller's continuation in
 * an object that the code uses as a CancellableContinuation, attaches a listener that resumes it,
 * and starts the animation. awaitAnimator resumes when a ViewPropertyAnimator ends or is
 * cancelled. awaitTranslate first makes the view visible, then resumes through AnimationEndResumer
 * when a TranslateAnimation ends.
 */
package app.items;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.TranslateAnimation;

public final class AnimationAwaitKt {
    /**
     * Starts the animator and suspends until it ends or is cancelled; both cases resume with
     * kotlin.Unit.INSTANCE.
     */
    public static final Object awaitAnimator(ViewPropertyAnimator anim, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        qOz.kg_2 _TMP = new qOz.kg_2<>(
                1,
                eQd.cD.aK($completion));
        qOz.kg_2 it = _TMP;

        it.pw();

        anim.setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                kotlinx.coroutines.CancellableContinuation<kotlin.Unit> cont = (kotlinx.coroutines.CancellableContinuation) it;
                // The isActive check stops a second callback, or one that arrives after the
                // coroutine was cancelled, from resuming the coroutine again.
                if (cont.isActive()) cont.resumeWith(kotlin.Unit.INSTANCE);
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
                kotlinx.coroutines.CancellableContinuation<kotlin.Unit> cont = (kotlinx.coroutines.CancellableContinuation) it;
                if (cont.isActive()) cont.resumeWith(kotlin.Unit.INSTANCE);
            }
        });

        // The listener is set before start so that no end or cancel event is missed.
        anim.start();

        Object result = it.getResult();
        // getResult returns the suspension marker while the animation is still running, and that
        // marker is passed up; any other value means the coroutine has already resumed, so Unit is
        // returned directly.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return result;

        return kotlin.Unit.INSTANCE;
    }

    public static final Object awaitTranslate(View view, TranslateAnimation anim, kotlin.coroutines.Continuation $completion) {
        qOz.kg_2 _TMP = new qOz.kg_2<>(
                1,
                eQd.cD.aK($completion));
        qOz.kg_2 it = _TMP;

        it.pw();

        // Any earlier animation on the view is cleared and the view is made visible before the
        // translate starts, so the movement can be seen from its first frame.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);

        anim.setAnimationListener(new AnimationEndResumer(it));

        view.startAnimation(anim);

        Object result = it.getResult();
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return result;

        return kotlin.Unit.INSTANCE;
    }
}
