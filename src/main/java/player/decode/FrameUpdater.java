/*
 * Advances one video frame. It latches the newest image into the SurfaceTexture's texture, draws
 * it with the player's renderer, flushes the frame buffer pool, and presents the result. The
 * SurfaceTexture and renderer are read from the shared VideoPlayer on each step, and a null one is
 * skipped.
 */
package player.decode;

import app.strings.ReviewConfig;

import android.graphics.SurfaceTexture;

public final class FrameUpdater implements Runnable {

    public final VideoPlayer ctx;

    public FrameUpdater(VideoPlayer context) {
        this.ctx = context;
    }


    @Override
    public final void run() {
        VideoPlayer ctx = this.ctx;
        try {
            // Nothing happens until the player holds a SurfaceTexture; updateTexImage must run on
            // the thread whose GL context owns the texture.
            SurfaceTexture surfaceTexture = ctx.startTimeMillis;
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
                Renderer renderer = ctx.renderer;
                if (renderer != null) renderer.draw();
                ctx.frameBuffer.pool.flush();
                // The renderer is read again after the flush instead of reusing the earlier value.
                renderer = ctx.renderer;
                if (renderer != null) renderer.swapBuffers();
            }
        } catch (Throwable e) {
            ReviewConfig.decodeString("ErmqTpe}iv2LevhHigshiv");
            ReviewConfig.decodeString("virhiv i|gitxmsrA");
            e.toString();

        }
    }


}
