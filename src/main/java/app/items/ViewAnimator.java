/*
 * Contract for item enter and exit animations; each method returns a ViewPropertyAnimator
 * configured for the given view and duration. Defaults holds one shared SlideFadeAnimator.
 */
package app.items;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface ViewAnimator {
    ViewPropertyAnimator animateIn(long duration, View view);

    ViewPropertyAnimator animateOut(long duration, View view);

    final class Defaults {
        public static final SlideFadeAnimator DEFAULT =
                new SlideFadeAnimator();
    }

}
