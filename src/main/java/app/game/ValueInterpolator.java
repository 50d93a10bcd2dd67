/*
 * Float interpolation queried by nanosecond time, value and velocity.
 */
package app.game;

public interface ValueInterpolator {
    float deltaValue(long nanos, float value);

    long durationOf(float value);

    float scaledVelocity(float value, float velocity);

    void reset();

    float valueAt(float value, long nanos, float velocity);
}
