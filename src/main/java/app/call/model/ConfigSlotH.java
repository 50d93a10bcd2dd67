/*
 * Empty final class, with only the default constructor available to callers.
 */
package app.call.model;

public final class ConfigSlotH {
}
