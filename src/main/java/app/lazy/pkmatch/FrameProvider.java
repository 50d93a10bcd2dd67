package app.lazy.pkmatch;

/**
 * Supplies the FrameRepository that serves frame lookups.
 */
interface FrameProvider {
    FrameRepository getFrame();
}
