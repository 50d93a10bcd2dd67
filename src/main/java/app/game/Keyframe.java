package app.game;

/**
 * Contract for a float animation. From a start value, a target and a starting velocity, it gives
 * the position and velocity at a play time in nanoseconds, the total duration and the initial
 * velocity.
 */
public interface Keyframe extends CallBizInfo<Float> {
   float getInitialVelocity(float initialValue, float targetValue, float initialVelocity);

   float getPosition(float initialValue, long playTimeNanos, float targetValue, float initialVelocity);

   long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

   float getVelocity(float initialValue, long playTimeNanos, float targetValue, float initialVelocity);
}
