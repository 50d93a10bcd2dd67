/*
 * Logs foreground enter and exit lines with SceneSupervisor's current scene, read at callback
 * time; isEnabled is always true, so posting buses deliver these callbacks on the main thread.
 */
package gartatia.lifecycle;

import app.feedback.LoggerFacade;

import com.syradex.lib.gartatia.lifecycle.supervisor.SceneSupervisor;

public final class ProcessLogger implements ToggleableListener {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onActivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "ON_APP_UI_ENTER_FOREGROUND scene: " + SceneSupervisor.instance.currentScene());
    }

    @Override
    public final void onDeactivated() {
        LoggerFacade.instance.debug(LoggerTag.getLoggerTag(), "ON_APP_UI_EXIT_FOREGROUND scene: " + SceneSupervisor.instance.currentScene());
    }
}
