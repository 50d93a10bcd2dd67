package app.image;

/**
 * The sample rate the image-resize reports (ImageUrlFormatter, ViewTargetListener) go out with,
 * shared by all callers; 0 sends none. Access is not synchronized.
 */
public final class ResizeStats{
    public static int sampleRate;

    public ResizeStats() {
    }
}
