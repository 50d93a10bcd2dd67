/*
 * Final class with no members, so it carries no value.
 */
package app.model6;

public final class VoidValue {
}
