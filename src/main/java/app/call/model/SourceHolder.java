/*
 * Holds one final Config reference passed in at construction.
 */
package app.call.model;

import app.activity.Config;

public final class SourceHolder {
    public final Config source;

    public SourceHolder(Config source) {
        this.source = source;
    }
}
