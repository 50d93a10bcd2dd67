/*
 * Forwards spot and ambient shadow colour reads and writes to android.view.RenderNode;
 * ComposeRenderLayer calls these only on API 28 and above.
 */
package app.platform.view;

import android.view.RenderNode;

public final class ShadowColorUtils {
    public static int getSpotShadowColor(RenderNode renderNode) { return renderNode.getSpotShadowColor(); }
    public static void setSpotShadowColor(RenderNode renderNode, int i) { renderNode.setSpotShadowColor(i); }
    public static void setAmbientShadowColor(RenderNode renderNode, int i) { renderNode.setAmbientShadowColor(i); }
    public static int getAmbientShadowColor(RenderNode renderNode) { return renderNode.getAmbientShadowColor(); }
}
