/*
 * Singleton that installs the shared HomeFragment translation callback on a view, or clears it.
 */
package app.platform.view;

import android.view.View;

public final class ViewTranslationManager {
    public static final ViewTranslationManager INSTANCE = new ViewTranslationManager();

    public final void attachTranslation(View view) {
        LiveUtils.getTranslationCallback();
        view.setViewTranslationCallback(HomeFragment.INSTANCE);
    }

    public final void detachTranslation(View view) {
        // Detaching clears whichever callback the view currently holds, not only the shared one.
        view.clearViewTranslationCallback();
    }
}
