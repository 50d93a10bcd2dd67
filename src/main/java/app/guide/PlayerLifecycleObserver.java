/*
 * Lifecycle callbacks that shut down a FloatVideoController's playback. kJ cancels the
 * controller's job, marks the video view stopped, stops its player and sets state 3. onDestroy
 * cancels the job, takes one off the shared session counter, logs, sets the view's retained flag
 * from the new count, cancels the fragment and passes this observer to the owner's lifecycle
 * registry. onStart, onStop, al and pw do nothing.
 */
package app.guide;

import androidx.lifecycle.cD;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;

import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;
import app.room.util.AppUtils;
import app.strings.ReviewConfig;
import app.utils.Job2;

public final class PlayerLifecycleObserver implements cD {

    public final FloatVideoController host;

    public PlayerLifecycleObserver(FloatVideoController floatVideoController) {
        this.host = floatVideoController;
    }

    @Override
    public final void kJ(LifecycleOwner owner) {
        Job2 job = host.job;
        if (job != null) {
            job.cancel(null);
        }

        FloatVideoView videoView = host.findVideoView();
        if (videoView != null) {
            // The view is marked stopped even when no player is attached to it.
            videoView.stopped = true;
            StyledPlayerView view = videoView.targetUrl;
            Player player2 = view.getPlayer();
            if (player2 != null) {
                player2.stop();
            }
        }
        host.setState(3);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void al(LifecycleOwner owner) {
    }

    @Override
    public final void pw(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Job2 job = host.job;
        if (job != null) {
            job.cancel(null);
        }

        AtomicInteger sessionCounter = FloatVideoController.sessionCounter;
        // Example: a count of 1 drops to 0 and the view is retained. A count of 0 drops to -1, and
        // the counter is reset to 0, but the local count stays -1, so the log shows -1 and the
        // view is still retained.
        int count = sessionCounter.decrementAndGet();
        if (count < 0) {
            sessionCounter.set(0);
        }

        Logger.INSTANCE.info(ReviewConfig.decodeString("|lw1JpsexZmhisYxmp"),
                ReviewConfig.decodeString("jvsq>") + host.source + ReviewConfig.decodeString("0vipiewi>") + count);
        FloatVideoView videoView = host.findVideoView();
        if (videoView != null) {
            // The flag is true once the count has reached 0 or below.
            videoView.setRetained(count <= 0);
        }

        host.getFragment().cancel();
        // When the registry is null, the observer is not passed anywhere.
        Lifecycle registry = AppUtils.getLifecycleRegistry(host.owner);
        if (registry != null) {
            registry.fg(this);
        }
    }
}
