/*
 * Empty marker interface with no members and no behaviour.
 */
package app.marker;

public interface Marker {
}
