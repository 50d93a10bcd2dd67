/*
 * Thin wrappers that set a RenderNode's pivot X and read a MediaFormat bitrate, returning -1 when
 * the key is absent.
 */
package app.platform.view;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class FormatBitrateUtils {
    public static void setPivotX(RenderNode renderNode, float pivotX) { renderNode.setPivotX(pivotX); }
    public static int getBitrate(MediaFormat format) { return format.getInteger("bitrate", -1); }
}
