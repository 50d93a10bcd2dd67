/*
 * Logs one fixed debug message under LoggerTag's tag on activation and another on deactivation;
 * always enabled, so posting buses call it on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;

public final class ScreenLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "783c62c15d1");
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "d9aae24b6d6");
    }
}
