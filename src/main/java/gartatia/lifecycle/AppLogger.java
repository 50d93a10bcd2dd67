/*
 * Logs one fixed debug message under LoggerTag's tag on activation and another on deactivation;
 * always enabled, so a posting EventBus delivers both on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;

public final class AppLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "67d50c7fa2c");
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "56a5219");
    }
}
