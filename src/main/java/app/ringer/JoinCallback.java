package app.ringer;

import app.activity.SessionListener;

/** The listener a report session hands its outcome to (Session keeps it as its SessionListener). */
public interface JoinCallback extends SessionListener {
}
