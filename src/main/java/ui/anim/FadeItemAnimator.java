/*
 * RecyclerView item animator whose only real animation is for appearing items: each new item view
 * starts transparent and fades to opaque over 300 ms. Disappearance returns false, so no later run
 * is requested for it. Persistence and change return true but start no animation. The pending, end
 * and running hooks do no work of their own.
 */
package ui.anim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目出现时淡入
 */
public final class FadeItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public final boolean animateDisappearance(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        return false;
    }

    @Override
    public final boolean animateAppearance(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        View view = viewHolder.itemView;
        // Alpha is forced to 0 first, so a recycled view that still has full alpha visibly fades
        // in.
        view.setAlpha(0.0F);
        // Clearing the listener drops any listener left on the view's reused property animator by
        // an earlier animation.
        view.animate().alpha(1.0F).setDuration(300L).setListener(null).start();
        return true;
    }

    @Override
    public final boolean animatePersistence(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        return true;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        return true;
    }

    @Override
    public final void runPendingAnimations() {
    }

    @Override
    public final boolean isRunning() {
        return true;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void endAnimations() {
    }
}
