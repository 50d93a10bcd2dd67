/*
 * Sets the container MIME type on a track-change metrics event builder.
 */
package app.platform.view;

import android.media.metrics.TrackChangeEvent;

public final class MetricsTrackHelper {
    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }
}
