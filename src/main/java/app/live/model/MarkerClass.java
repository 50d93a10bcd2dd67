package app.live.model;

/**
 * Event posted when the anchor's connection to a private call succeeded; it carries no data.
 */
public final class MarkerClass {
}
