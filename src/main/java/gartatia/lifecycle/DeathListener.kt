/*
 * Logs a debug line under the lifecycle logger tag when a process has died; any argument may be
 * null and then prints as null.
 */
package gartatia.lifecycle

import app.feedback.LoggerFacade

object DeathListener : Function4<String?, String?, Int?, Boolean?, Unit> {

    override fun invoke(scene: String?, processName: String?, pid: Int?, isLruKill: Boolean?) {
        LoggerFacade.instance.d(LoggerTag.getLoggerTag(), "Death Listener: process $pid-$processName died on scene $scene, is LRU Kill? $isLruKill")
    }
}
