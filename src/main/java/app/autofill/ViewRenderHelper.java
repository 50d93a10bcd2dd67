/*
 * Static forwarders that set a render node's vertical scale and apply a fixed capture policy to an
 * audio manager.
 */
package app.autofill;

import android.graphics.RenderNode;
import android.media.AudioManager;

public final class ViewRenderHelper {
    public static void applyScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void allowCapture(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(3);
    }
}
