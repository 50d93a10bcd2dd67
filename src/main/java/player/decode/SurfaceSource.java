/*
 * Supplies a SurfaceTexture and lets its holder release it.
 */
package player.decode;

import android.graphics.SurfaceTexture;

public interface SurfaceSource {

    SurfaceTexture  getSurfaceTexture();

    void release();
}
