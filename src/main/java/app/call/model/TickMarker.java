/*
 * Empty final marker class with no fields, methods or explicit constructor.
 */
package app.call.model;

public final class TickMarker {
}
