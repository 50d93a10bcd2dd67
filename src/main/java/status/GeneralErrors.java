/*
 * Declares general status constants with codes -1001 to -1003; these share their numbers with
 * CoreErrors, so the code alone cannot tell the two apart.
 */
package status;

public interface GeneralErrors {
	StatusCode2 ERROR_INVALID_ARG   = new StatusCode2((short)-1001, false);
	StatusCode2 ERROR_OUT_OF_MEMORY = new StatusCode2((short)-1002, false);
	StatusCode2 ERROR_TIMEOUT       = new StatusCode2((short)-1003, false);
}
