package app.game;

/**
 * The spec of an animation over values of type T; GammaCurve and Keyframe (the Float case) extend it.
 */
public interface CallBizInfo<T> {
}
