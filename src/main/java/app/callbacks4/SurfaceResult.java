package app.callbacks4;

import android.view.Surface;

/**
 * What became of a surface offered to a camera output: the result code and the surface it
 * concerns, handed to the offer's result consumer (CameraActionRunnable kind 2).
 */
public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
