package app.ui;

import player.decode.ViewRect;

/** Texture coordinates of a region of a frame, for drawing it as a triangle strip. */
public final class MatrixUtil {
    private MatrixUtil() {
    }

    /**
     * Fills out with the corners of rect inside a frame of viewWidth by viewHeight, as texture
     * coordinates 0..1 (row 0 at the top), in the strip order of MatrixHelper.computeFitMatrix:
     * left top, left bottom, right top, right bottom.
     */
    public static float[] fillMatrix(int viewWidth, int viewHeight, ViewRect rect, float[] out) {
        float left = (float) rect.originX / viewWidth;
        float right = (float) (rect.originX + rect.width) / viewWidth;
        float top = (float) rect.originY / viewHeight;
        float bottom = (float) (rect.originY + rect.height) / viewHeight;
        out[0] = left;
        out[1] = top;
        out[2] = left;
        out[3] = bottom;
        out[4] = right;
        out[5] = top;
        out[6] = right;
        out[7] = bottom;
        return out;
    }
}
