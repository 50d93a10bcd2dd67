/*
 * Logs a fixed debug message under LoggerTag's tag on activation and another on deactivation;
 * always enabled, so posting buses call it on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;

public final class NetworkLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "02e5098");
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "101fc3b");
    }
}
