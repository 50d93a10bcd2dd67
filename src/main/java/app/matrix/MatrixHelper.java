package app.matrix;

import player.decode.ViewRect;

/** Vertex positions for drawing a frame as a triangle strip. */
public final class MatrixHelper {
    private MatrixHelper() {
    }

    /**
     * Fills out with the four corners of rect, inside a surface of width by height, in GL's -1..1
     * coordinates (y up), in strip order: left top, left bottom, right top, right bottom.
     */
    public static float[] computeFitMatrix(int width, int height, ViewRect rect, float[] out) {
        float left = (float) rect.originX / width * 2f - 1f;
        float right = (float) (rect.originX + rect.width) / width * 2f - 1f;
        float top = 1f - (float) rect.originY / height * 2f;
        float bottom = 1f - (float) (rect.originY + rect.height) / height * 2f;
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
