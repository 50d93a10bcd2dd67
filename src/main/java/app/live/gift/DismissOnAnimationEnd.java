/*
 * Dismisses the presenter's rank dialog when the slide-out animation started by
 * SlideOutClickListener ends. The cancel, repeat and start callbacks do nothing.
 */
package app.live.gift;

import android.animation.Animator;
import android.app.Dialog;

public final class DismissOnAnimationEnd implements Animator.AnimatorListener {

    public final CoinsRankPresenter presenter;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public DismissOnAnimationEnd(CoinsRankPresenter coinsRankPresenter) {
        presenter = coinsRankPresenter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The dialog is read from the presenter when the animation ends, and a null dialog is
        // skipped.
        Dialog rankDialog = presenter.rankDialog;
        if (rankDialog != null) {
            rankDialog.dismiss();
        }
    }
}
