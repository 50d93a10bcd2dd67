package app.game;

/**
 * The state of a running animation: its type converter, current value, velocity vector, the
 * time of its last frame and of its finish (nanoseconds), and whether it has finished.
 */
public final class AnimationValue<T, V extends CallRole> {
    public final TwoWayConverter<T, V> converter;
    public final T value;
    public final V vector;
    public final long startNanos;
    public final long durationNanos;
    public final boolean finished;

    public AnimationValue(TwoWayConverter<T, V> converter, T value, V vector, long startNanos,
                          long durationNanos, boolean finished) {
        this.converter = converter;
        this.value = value;
        this.vector = vector;
        this.startNanos = startNanos;
        this.durationNanos = durationNanos;
        this.finished = finished;
    }
}
