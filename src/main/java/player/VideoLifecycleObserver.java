/*
 * Forwards host lifecycle events to one VideoView. onPause calls pause, onDestroy calls xs, and
 * onResume branches on the current play state. onCreate, onStart and onStop do nothing, and a null
 * view turns every method into a no-op.
 */
package player;

import app.ui5.LifecycleCallbacks;
import androidx.lifecycle.LifecycleOwner;


import xyz.doikki.videoplayer.player.VideoView;

public final class VideoLifecycleObserver implements LifecycleCallbacks {
    public final VideoView videoView;

    public VideoLifecycleObserver(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // At play state 5, sc is set to 0 before m3 and AG(true) run, in that order; any other
        // state calls wz instead.
        if (videoView != null && videoView.getCurrentPlayState() == 5) {
            videoView.sc = 0;
            videoView.m3();
            videoView.AG(true);
        } else if (videoView != null) {
            videoView.wz();
        }
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (videoView != null) {
            videoView.xs();
        }
    }

    @Override
    public void onStop() {
    }
}
