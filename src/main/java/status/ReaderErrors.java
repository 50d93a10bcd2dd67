/*
 * Declares two reader status constants, with codes -501 and -502.
 */
package status;

// Reader Errors
public interface ReaderErrors {
	StatusCode2 ERROR_READ_FAILED = new StatusCode2((short)-501, false);
	StatusCode2 ERROR_BAD_HEADER  = new StatusCode2((short)-502, false);
}
