/*
 * Declares two shared status constants, with codes -1 and -2.
 */
package status;

public interface BasicErrors {
	StatusCode2 ERROR_NONE = new StatusCode2((short) -1, false);
	StatusCode2 ERROR_GENERIC = new StatusCode2((short) -2, false);
}
