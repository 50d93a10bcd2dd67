/*
 * Empty final class with no members or behavior.
 */
package payment2;

public final class ReservedHolder {
}
