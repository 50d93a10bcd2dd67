/*
 * Declares an empty interface; PlaybackController keeps one as its status listener.
 */
package playback;

public interface StatusListener {}
