/*
 * Empty final class with no members, used only by its type.
 */
package app.call.model;

public final class NudgeMarker {
}
