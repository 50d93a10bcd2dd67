package app.image;

/**
 * Static counter shared by all callers; access is not synchronized.
 */
public final class ResizeStats{
    public static int count;

    public ResizeStats() {
    }
}
