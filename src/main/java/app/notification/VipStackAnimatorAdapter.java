/*
 * Clears VipCardStackLayout's animating flag when its animator ends; Android also calls
 * onAnimationEnd after a cancel, so the flag is cleared either way.
 */
package app.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.syradex.lite.vibe.app.internal.widget.VipCardStackLayout;

public final class VipStackAnimatorAdapter extends AnimatorListenerAdapter {
    public final VipCardStackLayout layout;

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.layout.animating = false;
    }

    public VipStackAnimatorAdapter(VipCardStackLayout layout) {
        super();
        this.layout = layout;
    }
}
