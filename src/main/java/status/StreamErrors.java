/*
 * Declares a single stream status constant, with code -2001.
 */
package status;

// Stream Errors
public interface StreamErrors {
	StatusCode2 ERROR_STREAM_CLOSED = new StatusCode2((short)-2001, false);
}
