/*
 * Receives AudioPlayer2's integer event codes; this package sends 0, 10, 11, 13 and 14.
 */
package audio;

public interface PlaybackCallback {
    void onEvent(int i);
}
