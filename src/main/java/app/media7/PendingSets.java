/*
 * Binds a session to three empty insertion-ordered sets that ignore duplicate adds; only urls is
 * typed, while ids and tags are raw.
 */
package app.media7;

import java.util.LinkedHashSet;

public final class PendingSets {

    public final Session source;
    public final LinkedHashSet<String> urls;
    public final LinkedHashSet ids;
    public final LinkedHashSet tags;

    public PendingSets(Session source) {
        this.source = source;
        this.urls = new LinkedHashSet<>();
        this.ids = new LinkedHashSet<>();
        this.tags = new LinkedHashSet<>();
    }
}
