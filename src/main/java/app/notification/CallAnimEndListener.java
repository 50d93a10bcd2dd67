/*
 * Handles the end of a CallAnimLayout animation: it logs, hides backgroundImage, runs the layout's
 * optional onIdle callback and stamps startTimeMillis; the other animator callbacks are empty.
 */
package app.notification;

import logging.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.strings.Decoder;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.internal.widget.CallAnimLayout;

public final class CallAnimEndListener implements Animator.AnimatorListener {
    public final CallAnimLayout layout;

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
     * This is also reached after a cancel, since Android calls onAnimationEnd then too.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        Logger.INSTANCE.d(Decoder.decodeString("GeppErmqPe}syx"), Decoder.decodeString("xverwpexmsrErmqexsvWix irh gepp fego"));
        CallAnimLayout layout = this.layout;
        ImageView backgroundImage = layout.backgroundImage;
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
        }

        Function0<Unit> onIdle = layout.onIdle;
        if (onIdle != null) {
            onIdle.invoke();
        }

        // CallButtonClickListener subtracts this timestamp from the click time to report how long
        // after this point the button was tapped.
        layout.startTimeMillis = System.currentTimeMillis();
    }

    public CallAnimEndListener(CallAnimLayout layout) {
        this.layout = layout;
    }
}
