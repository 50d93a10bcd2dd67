/*
 * Holds a session's URL, retry count and active flag, plus the listener that receives its results
 * and errors.
 */
package app.activity;

import app.ringer.JoinCallback;

public final class Session {
    public final String url;
    public int retryCount;
    public final SessionListener listener;
    public boolean active;

    public Session(String str, int i, JoinCallback listener) {
        this.url = str;
        this.retryCount = i;
        this.listener = listener;
    }
}
