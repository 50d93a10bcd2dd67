package app.game;

/**
 * Adds no members of its own; an implementation needs only what CallBizInfo<T> requires.
 */
public interface GammaCurve<T> extends CallBizInfo<T> {
}
