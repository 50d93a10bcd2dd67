/*
 * Logs a fixed debug line under LoggerTag's tag on activation and a different one on deactivation;
 * isEnabled is always true, so posting buses deliver these on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;

public final class AppStateLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "d04653d7072");
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "fba7606fef");
    }
}
