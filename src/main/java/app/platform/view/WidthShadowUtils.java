/*
 * Wrappers that set a RenderNode's ambient shadow colour and read a MediaFormat width, returning
 * -1 when absent.
 */
package app.platform.view;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class WidthShadowUtils {
    public static void setAmbientShadowColor(RenderNode renderNode, int i) { renderNode.setAmbientShadowColor(i); }
    public static int getWidth(MediaFormat format) { return format.getInteger("width", -1); }
}
