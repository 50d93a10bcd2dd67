/*
 * Sets the alpha of a render node to the given value.
 */
package app.platform.view;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void applyAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }
}
