package app.live.model;

/**
 * Event posted when a private room call page calls back; it carries no data.
 */
public final class Placeholder {
}
