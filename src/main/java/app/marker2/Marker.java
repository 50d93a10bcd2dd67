/*
 * Empty marker interface that declares no members.
 */
package app.marker2;

public interface Marker {
}
