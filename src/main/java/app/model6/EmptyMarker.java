/*
 * Final class with no members, so every instance is alike and holds nothing.
 */
package app.model6;

public final class EmptyMarker {
}
