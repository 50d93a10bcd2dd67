/*
 * Class with no members, state or behaviour.
 */
package app.activity;

public final class EmptyMarker {}
