package app.game;

/**
 * AnimationWrapper implements this by forwarding every call except isInfinite.
 */
public interface Animation2<V extends CallRole> {
    V getEndVelocity(V callRole, V callRole2, V callRole3);

    V getValue(long j, V callRole, V callRole2, V callRole3);

    long getDurationNanos(V callRole, V callRole2, V callRole3);

    V getVelocity(long j, V callRole, V callRole2, V callRole3);

    boolean isInfinite();
}
