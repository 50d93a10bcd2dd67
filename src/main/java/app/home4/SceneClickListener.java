/*
 * Handles a click on an SVGA animation view. It records RandomMatch as the owner
 * PhotoWallFragment2's event scene and launches ExpandAnimationCoroutine with true in the
 * fragment's lifecycle scope. ViewClickResetRunnable then blocks further clicks on that view for
 * 600 ms.
 */
package app.home4;

import android.view.View;

import androidx.lifecycle.LifecycleKt;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.opensource.svgaplayer.SVGAImageView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SceneClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFragment2 owner;

    public SceneClickListener(SVGAImageView view, PhotoWallFragment2 owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        view.setClickable(false);
        EventScene eventScene = EventScene.RandomMatch;
        PhotoWallFragment2 fragment = this.owner;
        // The scene is stored before the launch, so it is already set when the coroutine first
        // runs.
        fragment.eventScene = eventScene;
        BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandAnimationCoroutine(true, fragment, null));
        // The coroutine is not awaited. The view becomes clickable again after 600 ms whether or
        // not the animation has finished.
        view.postDelayed(new ViewClickResetRunnable(view), 600L);
    }

    /**
     * Re-enables the captured view when the delayed post fires.
     */
    public static final class ViewClickResetRunnable implements Runnable {
        public final View view;

        public ViewClickResetRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
