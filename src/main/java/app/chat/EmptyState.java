/*
 * Member-free marker used as empty state and wrapped by EmptyWrapper.
 */
package app.chat;

public final class EmptyState implements StateMarker {
}
