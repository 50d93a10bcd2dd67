package app.audit;

/**
 * Route interface with no members (RalraTia routes it to app.userlist.EmptyCallback).
 */
public interface LiveMarker {
}
