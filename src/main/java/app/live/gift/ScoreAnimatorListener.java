/*
 * Loops a reward hint animation over a list of numbers. Each start shows the last number as
 * plus-prefixed text and shuffles the list, and each end shows the new last number and restarts
 * animatorSet. An empty list stops the loop and hides the hint.
 */
package app.live.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.collections.MutableCollectionsKt;
import app.ui6.ViewUtils;

public final class ScoreAnimatorListener implements Animator.AnimatorListener {
    public final AnimatorSet animatorSet;
    /**
     * Shared with the caller and reordered in place by each start. The loop keeps going while the
     * list is non-empty.
     */
    public final List<Integer> numbers;
    public final EarnTaskPanel holder;

    public ScoreAnimatorListener(ArrayList list, EarnTaskPanel earnTaskPanel, AnimatorSet animatorSet) {
        this.numbers = list;
        this.holder = earnTaskPanel;
        this.animatorSet = animatorSet;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        boolean zIsEmpty = this.numbers.isEmpty();
        EarnTaskPanel earnTaskPanel = this.holder;
        if (!zIsEmpty) {
            TextView textView = earnTaskPanel.rewardHint;
            (textView != null ? textView : null).setText("+" + ((Number) CollectionsKt.last(this.numbers)).intValue());
            this.animatorSet.start();
            return;
        }
        TextView textView2 = earnTaskPanel.rewardHint;
        if (textView2 == null) {
            textView2 = null;
        }
        // With no numbers left, the hint view is hidden instead of restarting the set.
        ViewUtils.setGone(textView2);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.numbers.isEmpty()) {
            return;
        }
        EarnTaskPanel earnTaskPanel = this.holder;
        TextView textView = earnTaskPanel.rewardHint;
        if (textView == null) {
            textView = null;
        }
        textView.setText("+" + ((Number) CollectionsKt.last(this.numbers)).intValue());
        MutableCollectionsKt.shuffle(this.numbers);
    }
}
