/*
 * Sets the change reason on a track-change metrics event builder, and creates a MediaRecorder tied
 * to a context.
 */
package app.platform.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.media.metrics.TrackChangeEvent;

public final class MediaMetricsHelper {
    public static void applyChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static MediaRecorder createRecorder(Context context) {
        MediaRecorder mediaRecorder;
        // The constructor that takes a context needs API 31 or above.
        mediaRecorder = new MediaRecorder(context);
        return mediaRecorder;
    }
}
