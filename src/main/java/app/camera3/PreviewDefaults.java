package app.camera3;

/**
 * Default preview size configuration
 */
public final class PreviewDefaults {
    /**
     * Given as width then height; PreviewSize orders the two sides itself.
     */
    public static final PreviewSize SAFE_SIZE = new PreviewSize(1920, 1080);
}
