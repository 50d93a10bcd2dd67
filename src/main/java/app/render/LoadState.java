package app.render;

import player.decode.ViewRect;

/**
 * Plain holder of a key, two sizes and two {@link ViewRect} values.
 */
public final class LoadState {
    /**
     * These are mutable fields with no checks, and each stays null or zero until assigned.
     */
    public ViewRect pixelBuffer;
    public int width;
    public int height;
    public String key;
    public ViewRect buffer;
}
