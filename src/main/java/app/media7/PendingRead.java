/*
 * Immutable record of a session entry, its path and a cursor value kind, with no null checks.
 */
package app.media7;

import app.db.CursorValue;

public final class PendingRead {

    public final Session.Entry key;
    public final String path;
    public final CursorValue kind;

    public PendingRead(Session.Entry key, String path, CursorValue kind) {
        this.key = key;
        this.path = path;
        this.kind = kind;
    }
}
