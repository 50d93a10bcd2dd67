/*
 * When its animator ends, logs a message and calls advancePage on the fragment, but only while
 * autoAdvanceEnabled is false.
 */
package app.live.ui2;

import android.animation.Animator;

import logging.Logger;
import app.strings.ReviewConfig;

public final class RetryOnEnd implements Animator.AnimatorListener {
    public RetryOnEnd(MatchWallFragment matchWallFragment) {
        this.host = matchWallFragment;
    }

    public final MatchWallFragment host;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // PageChangeListener clears this flag on every page selection, and RoleCheckCoroutine sets
        // it on its 95% branch. A set flag therefore blocks the page move that this end would
        // cause.
        if (!host.autoAdvanceEnabled) {
            Logger logger = Logger.INSTANCE;
            Logger.info(ReviewConfig.decodeString("JeoiQexglJvekqirx"), ReviewConfig.decodeString("tvskviwwErmq irh0erh wgvsppRi|x"));
            host.advancePage();
        }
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
