/*
 * Empty final marker class, declaring no fields, methods or constructors.
 */
package app.call.model;

public final class BeaconMarker {
}
