/*
 * Empty final class with no fields, methods or behaviour.
 */
package app.liveroom.ui;

public final class Placeholder {}
