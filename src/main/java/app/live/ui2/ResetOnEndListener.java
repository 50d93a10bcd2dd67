/*
 * Launches a ResetCoroutine, with this fragment and binding, in the scope returned by
 * aNI.al_2.nu(host) when the animator it listens to ends. The cancel, repeat and start callbacks
 * do nothing.
 */
package app.live.ui2;

import android.animation.Animator;

import app.binding2.MainContentBaseBinding;

public final class ResetOnEndListener implements Animator.AnimatorListener {
    public ResetOnEndListener(MatchWallFragment matchWallFragment, MainContentBaseBinding playerPageBinding) {
        this.host = matchWallFragment;
        this.binding = playerPageBinding;
    }

    public final MatchWallFragment host;
    public final MainContentBaseBinding binding;

    @Override
    public final void onAnimationEnd(Animator animator) {
        MatchWallFragment host = this.host;
        // ValueAnimator.cancel also calls onAnimationEnd, so cancelling the progress animator, as
        // DebouncedClickListener does, also starts the reset.
        qOz.gK.fg(aNI.al_2.nu(host),
                null, null,
                new ResetCoroutine(binding, host, null), 3);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
