/*
 * Declares three core status constants, with codes -1001, -1002 and -1003.
 */
package status;

public interface CoreErrors {
	StatusCode2 ERROR_CORE_UNKNOWN = new StatusCode2((short)-1001, false);
	StatusCode2 ERROR_CORE_INVALID = new StatusCode2((short)-1002, false);
	StatusCode2 ERROR_CORE_TIMEOUT = new StatusCode2((short)-1003, false);
}
