/*
 * Maps a progress fraction to an eased fraction.
 */
package app.game;

public interface Easing {
    float ease(float fraction);
}
