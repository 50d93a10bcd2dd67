/*
 * Final class with no state or behavior of its own.
 */
package app.model6;

public final class Marker {
}
