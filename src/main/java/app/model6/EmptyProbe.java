/*
 * Member-less final class, so an instance stores no state of any kind.
 */
package app.model6;

public final class EmptyProbe {
}
