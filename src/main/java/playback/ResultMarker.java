package playback;

/**
 * Empty marker; implementing it adds no methods to a type.
 */
public interface ResultMarker {}
