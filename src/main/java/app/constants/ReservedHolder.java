/*
 * Declares an empty final class with no members or behaviour.
 */
package app.constants;

public final class ReservedHolder {
}
