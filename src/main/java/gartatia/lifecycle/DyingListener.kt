/*
 * Logs a debug line when a process is dying and returns false for every scene and process.
 */
package gartatia.lifecycle

import app.feedback.LoggerFacade

object DyingListener : Function3<String?, String?, Int?, Boolean> {

    override fun invoke(scene: String?, processName: String?, pid: Int?): Boolean {
        LoggerFacade.instance.d(LoggerTag.getLoggerTag(), "Dying Listener: process $pid-$processName is dying on scene $scene")
        return false
    }
}
