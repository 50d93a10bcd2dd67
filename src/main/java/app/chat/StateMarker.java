/*
 * Member-free interface that every chat state and wrapper type implements.
 */
package app.chat;

public interface StateMarker {
}
