/*
 * Returns a scrolling text view to its danmaku view once that view's animator stops, then asks the
 * danmaku view to show the next item.
 */
package app.effects;

import android.animation.Animator;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView;

public final class DanmakuAnimatorListener implements Animator.AnimatorListener {

    public final WinGameDanmakuView danmakuView;
    public final TextView textView;

    public DanmakuAnimatorListener(WinGameDanmakuView danmakuView, TextView textView) {
        this.danmakuView = danmakuView;
        this.textView = textView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        danmakuView.recycleView(textView);
        danmakuView.showNextDanmaku();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel takes the same path as end, so a view whose animation was cut short is still
        // recycled and the queue keeps moving.
        danmakuView.recycleView(textView);
        danmakuView.showNextDanmaku();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
