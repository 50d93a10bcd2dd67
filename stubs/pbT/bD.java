// Stand-in for the SVGA player's playback callback (the player library is not served; see
// com.opensource.svgaplayer.SVGAImageView). Implementers override what they listen for.
package pbT;

public interface bD {
    /** Playback was paused or stopped. */
    default void onPause() {
    }

    /** Playback came to its end. */
    default void onFinished() {
    }

    /** Playback started over for another loop. */
    default void onRepeat() {
    }

    /** Playback began. */
    default void onStart() {
    }

    /** Playback moved on a frame (this stand-in draws none, so it never reports one). */
    default void onStep() {
    }
}
