/*
 * Marker type with no members; VideoEncoder casts its sink to SurfaceEncoder.
 */
package app.encoder;

public interface VideoSink {
}
