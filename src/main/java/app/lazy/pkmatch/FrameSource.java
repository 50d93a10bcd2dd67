/*
 * Adds nothing to FrameProvider and exposes only its getFrame getter.
 */
package app.lazy.pkmatch;

public interface FrameSource extends FrameProvider {}
