package session;

import app.config3.AppProvider;

import com.syradex.lite.vibe.app.DatingApplication;

/**
 * The AppProvider route (RalraTia): hands out the running DatingApplication, which publishes
 * itself when it is created.
 */
public final class Animation2 implements AppProvider {
    @Override
    public DatingApplication getApplication() {
        return DatingApplication.instance;
    }

    /** Nothing to set up: the application is ready once DatingApplication has been created. */
    @Override
    public void init() {
    }
}
