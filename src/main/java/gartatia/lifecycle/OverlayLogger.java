/*
 * Logs an ON or OFF line under LoggerTag's tag with two OverlayGuard readings: whether an overlay
 * is showing and whether a visible one exists. Both are read when the callback runs, and because
 * isEnabled is always true, a posting bus runs it on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;
import app.visibility.OverlayGuard;

public final class OverlayLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "OverlayWindowLifecycleOwner: ON, hasOverlay = " + OverlayGuard.instance.isOverlayShowing() + ", hasVisible = " + OverlayGuard.hasVisibleOverlay());
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "OverlayWindowLifecycleOwner: OFF, hasOverlay = " + OverlayGuard.instance.isOverlayShowing() + ", hasVisible = " + OverlayGuard.hasVisibleOverlay());
    }
}
