/*
 * Empty final class without members, meaningful only as a type.
 */
package app.call.model;

public final class TriggerMarker {
}
