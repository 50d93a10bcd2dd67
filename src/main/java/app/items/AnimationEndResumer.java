package app.items;

import android.view.animation.Animation;

public final class AnimationEndResumer implements Animation.AnimationListener {

    public final qOz.eh<qp5.nN> continuation;

    public AnimationEndResumer(qOz.kg_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The isActive check stops a second resume of a continuation that is already resumed or
        // cancelled.
        if (continuation.isActive()) continuation.resumeWith(qp5.nN.u);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
