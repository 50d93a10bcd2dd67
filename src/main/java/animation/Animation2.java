package animation;

/**
 * One boxed value handed between a media source and its reader (a source's start and end
 * {@code TimeStamp}s, read back through {@link #value}).
 */
public final class Animation2 {
    public final Object value;

    public Animation2(Object value) {
        this.value = value;
    }
}
