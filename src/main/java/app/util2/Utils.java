/*
 * Declares an empty final class with no members.
 */
package app.util2;

public final class Utils {
}
