/*
 * Default item animator: on entry the view rises from a third of its height below while fading in,
 * and on exit it sinks the same distance while fading out, with an accelerating curve in both
 * directions.
 */
package app.items;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

public final class SlideFadeAnimator implements ViewAnimator {

    @Override
    public final ViewPropertyAnimator animateIn(long duration, View view) {
        // Height is read at call time, so a 300 px view starts 100 px low. A view not yet laid out
        // has height 0, so only the fade shows.
        view.setTranslationY(view.getHeight() / 3f);
        view.setAlpha(0f);

        return view.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public final ViewPropertyAnimator animateOut(long duration, View view) {
        return view.animate()
                .translationY(view.getHeight() / 3f)
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

}
