/*
 * Logs process UI start and stop lines together with ForegroundTracker.currentScene as read when
 * each callback runs; isEnabled is always true, so posting buses deliver on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;
import app.visibility.ForegroundTracker;

public final class SceneLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "ON_PROCESS_UI_STARTED scene: " + ForegroundTracker.currentScene);
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "ON_PROCESS_UI_STOPPED scene: " + ForegroundTracker.currentScene);
    }
}
