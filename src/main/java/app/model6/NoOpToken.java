/*
 * Member-less final class, so an instance holds no data at all.
 */
package app.model6;

public final class NoOpToken {
}
