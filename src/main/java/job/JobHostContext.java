package job;

import app.engine2.AppInfo;
import app.profile2.ProfileManager;
import app.ratelimit.RateLimiter;
import app.session7.SessionState;
import app.session8.SessionTracker;
import app.settings2.ProfileController;

import jobs.JobTimestamp;

/**
 * What the Engine hands every job it schedules: the stored profile (settings), the app's start
 * parameters (session), the shared session state (mode), the session tracker (store), the
 * profile manager (listener) and the shared rate limiter (handler). Its timestamp is the app's
 * start time.
 */
public final class JobHostContext extends JobTimestamp {
    public final ProfileController settings;
    public final AppInfo session;
    public final SessionState mode;
    public final SessionTracker store;
    public final ProfileManager listener;
    public final RateLimiter handler;

    public JobHostContext(ProfileController settings, AppInfo session, SessionState mode, SessionTracker store,
                          ProfileManager listener, RateLimiter handler) {
        super(session.startTime);
        this.settings = settings;
        this.session = session;
        this.mode = mode;
        this.store = store;
        this.listener = listener;
        this.handler = handler;
    }
}
