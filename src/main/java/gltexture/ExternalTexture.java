/*
 * Pairs an external-target GL texture with the Surface and SurfaceTexture that feed it. release
 * frees them in order: the Surface first, then the SurfaceTexture after removing its frame
 * listener, and last the GL texture name. Each field is set to null as it is released, so repeated
 * calls skip the parts already freed.
 */
package gltexture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import gl.GlUtil;
import texture.Settings;

public final class ExternalTexture extends TextureHolder {
    public ExternalTexture() {
        super(Settings.EXTERNAL);
    }

    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public final void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            // The listener is removed before release so that no frame callback reaches code after
            // teardown.
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // textureId starts at -1, so the GL texture is deleted only if an id was ever assigned.
        if (textureId > 0) {
            int[] textureIds = new int[]{textureId};
            GLES20.glDeleteTextures(1, textureIds, 0);
            // Shift printable characters back to recover the check label
            char[] out = new char[16];
            for (int i = 0; i < 16; i++) {
                char ch = "kpHipixiXi|xyviw".charAt(i);
                out[i] = ch <= 127 && ch >= 33 ? (char) (((ch - 37) % 94 + 94) % 94 + 33) : ch;
            }
            String s = new String(out);
            GlUtil.checkGlError(s);
        }
    }
}
