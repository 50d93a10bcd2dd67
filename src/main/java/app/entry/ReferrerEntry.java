package app.entry;

/**
 * The secondary install-referrer source as RalraTia routes it (ReferrerEntry ->
 * ReferrerTrackerSecondary).
 */
public interface ReferrerEntry {
    /** Ends the source's work. */
    void release();
}
