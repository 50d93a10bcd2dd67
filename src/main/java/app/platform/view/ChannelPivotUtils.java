/*
 * Wrappers that read a MediaFormat channel count, -1 when absent, and set a RenderNode's pivot Y.
 */
package app.platform.view;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class ChannelPivotUtils {
    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }
    public static void setPivotY(RenderNode renderNode, float pivotY) { renderNode.setPivotY(pivotY); }
}
