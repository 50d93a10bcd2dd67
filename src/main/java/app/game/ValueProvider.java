/*
 * Supplies a Keyframe for each integer index asked for.
 */
package app.game;

public interface ValueProvider {
    Keyframe get(int index);
}
