/*
 * Finishes a CallAnimLayout animation. When the animator ends, it logs, hides the layout's
 * floatImage by zeroing its alpha, runs the supplied end callback and then sets animationEnabled;
 * the start, repeat and cancel callbacks do nothing.
 */
package app.notification;

import logging.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.strings.Decoder;

import android.animation.Animator;
import android.view.View;

import com.syradex.lite.vibe.app.internal.widget.CallAnimLayout;

public final class CallAnimCallbackListener implements Animator.AnimatorListener {
    public final CallAnimLayout layout;
    public final Function0<Unit> $endCallback;

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so this runs either way. Because the flag
     * is set after the callback, the callback still sees its old value.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        Logger.INSTANCE.d(Decoder.decodeString("GeppErmqPe}syx"), Decoder.decodeString("ermqexsvWix irh gepp fego"));
        CallAnimLayout layout = this.layout;
        View floatImage = layout.floatImage;
        if (floatImage != null) {
            floatImage.setAlpha(0.0F);
        }

        this.$endCallback.invoke();
        layout.animationEnabled = true;
    }

    public CallAnimCallbackListener(CallAnimLayout layout, Function0<Unit> endCallback) {
        this.layout = layout;
        this.$endCallback = endCallback;
    }
}
