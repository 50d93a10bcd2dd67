/*
 * Declares decoder failure codes in the -10000 range, none of them zero, so none counts as
 * success. WaveReader.open returns one for each failed header check, and the check that fails
 * decides which one is returned, not the constant's name.
 */
package status;

// Decoder errors
public interface DecoderErrors {
	StatusCode2 ERROR_DECODE_FAILED      = new StatusCode2((short)-10001, false);
	StatusCode2 ERROR_UNSUPPORTED_FORMAT = new StatusCode2((short)-10003, false);
	StatusCode2 ERROR_BUFFER_OVERFLOW    = new StatusCode2((short)-10004, false);
	StatusCode2 ERROR_BAD_CHANNELS       = new StatusCode2((short)-10005, false);
	StatusCode2 ERROR_BAD_ENCODING       = new StatusCode2((short)-10006, false);
	StatusCode2 ERROR_BAD_BITS           = new StatusCode2((short)-10007, false);
}
