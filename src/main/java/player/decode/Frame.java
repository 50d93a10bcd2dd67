package player.decode;

/**
 * The layout of an animation video's frames: the decoded frame size, the size of the view it is
 * shown in, and the parts of the frame that hold the picture (crop) and where it goes (display).
 */
public final class Frame {
    public int width;
    public int height;
    public int viewWidth;
    public int viewHeight;
    public ViewRect cropRect;
    public ViewRect displayRect;
}
