/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.callback3;

public interface Listener {
}
