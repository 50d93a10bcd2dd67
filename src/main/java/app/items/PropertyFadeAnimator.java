/*
 * Slides a view horizontally by a distance that a function computes from the view, using an
 * accelerating curve in both directions. Entering starts at that offset and moves to 0; leaving
 * moves to the negative of that offset. No alpha is animated.
 */
package app.items;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

public final class PropertyFadeAnimator implements ViewAnimator {

    public final kotlin.jvm.functions.Function1<View, Float> translationProvider;

    public PropertyFadeAnimator(kotlin.jvm.functions.Function1<? super View, Float> translationProvider) {
        this.translationProvider = (kotlin.jvm.functions.Function1<View, Float>) translationProvider;
    }

    @Override
    public final ViewPropertyAnimator animateIn(long duration, View view) {
        Number translation = (Number) translationProvider.invoke(view);
        // The start offset is applied at once, so the view jumps there before the returned
        // animator runs: a provider that returns 200 places the view 200 px to the right, and it
        // then slides to 0.
        view.setTranslationX(translation.floatValue());

        return view.animate()
                .translationX(0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public final ViewPropertyAnimator animateOut(long duration, View view) {
        Number translation = (Number) translationProvider.invoke(view);

        // Exit goes the other way, so a provider that returns 200 ends at -200. The provider is
        // called again here and may return a different value than it did on entry.
        return view.animate()
                .translationX(-translation.floatValue())
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

}
