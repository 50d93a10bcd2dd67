/*
 * Exposes a FrameRepository through a single getter.
 */
package app.lazy.pkmatch;

public interface FrameProvider {
    FrameRepository getFrame();
}
