package app.session8;

import java.util.ArrayList;

import app.engine2.AppInfo;
import app.lifecycle4.ForegroundListener;
import app.lifecycle4.ForegroundTracker;
import app.lifecycle4.ListenerNotifier;
import app.logging2.TaggedLogger;
import app.session7.SessionState;
import app.settings2.ProfileController;
import app.strings.ReviewConfig;
import app.tasks.TaskManager;
import app.util.log.Logs;

/**
 * The tracker engine's sessions: a session begins when the app comes to the foreground and ends
 * when it leaves it. The jobs read the current session's start, how long the app has been in the
 * foreground in all, whether a session is on, and how many sessions there were. When a session
 * ends the listener is told on the engine's task thread.
 */
public final class SessionTracker implements ForegroundListener {
    public static final TaggedLogger log = new TaggedLogger(Logs.getLogger(), ReviewConfig.decodeString("Xvegoiv"), "Session");

    public final ProfileController profileController;
    public final AppInfo appInfo;
    public final SessionState sessionState;

    /** Set once the first session has begun. */
    public boolean initialSessionCreated = false;
    /** Set once a session has ended. */
    public boolean finished = false;

    private ForegroundTracker foregroundTracker;
    private SessionListener listener;
    private boolean active = false;
    private long startTime;
    private long endedTime = 0L;
    private int sessionCount = 0;

    public SessionTracker(ProfileController profileController, AppInfo appInfo, SessionState sessionState) {
        this.profileController = profileController;
        this.appInfo = appInfo;
        this.sessionState = sessionState;
        this.startTime = appInfo.startTime;
    }

    public final synchronized void setListener(SessionListener listener) {
        this.listener = listener;
    }

    /** Starts following the app's foreground state; a foreground app begins the first session. */
    public final synchronized void start() {
        if (foregroundTracker != null) {
            return;
        }
        foregroundTracker = new ForegroundTracker(appInfo.context, appInfo.environment);
        foregroundTracker.listeners.add(this);
        if (foregroundTracker.foreground) {
            begin();
        }
    }

    public final synchronized long getStartTime() {
        return startTime;
    }

    /** Milliseconds in the foreground over all sessions, the current one included. */
    public final synchronized long getElapsedTime() {
        return active ? endedTime + System.currentTimeMillis() - startTime : endedTime;
    }

    public final synchronized boolean isActive() {
        return active;
    }

    public final synchronized int getSessionCount() {
        return sessionCount;
    }

    @Override
    public final void onForeground() {
        onStateChanged(true);
    }

    @Override
    public final void onStateChanged(boolean foreground) {
        SessionListener ended = null;
        synchronized (this) {
            if (foreground && !active) {
                begin();
            } else if (!foreground && active) {
                active = false;
                finished = true;
                endedTime += System.currentTimeMillis() - startTime;
                log.info("session " + sessionCount + " ended");
                ended = listener;
            }
        }
        if (ended != null) {
            ArrayList<SessionListener> listeners = new ArrayList<>();
            listeners.add(ended);
            ((TaskManager) appInfo.environment).post(new ListenerNotifier(1, listeners, false));
        }
    }

    private void begin() {
        active = true;
        initialSessionCreated = true;
        startTime = System.currentTimeMillis();
        sessionCount++;
        log.info("session " + sessionCount + " began");
    }
}
