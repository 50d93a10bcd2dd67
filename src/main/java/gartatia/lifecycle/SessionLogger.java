/*
 * Logs a fixed debug line under LoggerTag's tag when activated and a different one when
 * deactivated; always enabled, so posting buses use the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;

public final class SessionLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "6627a355");
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "e175e13947");
    }
}
