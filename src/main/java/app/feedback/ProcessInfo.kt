package app.feedback

import android.content.Context
import app.device.ProcessUtil

/**
 * Names the current process. The main process is the one named after the package; the others
 * carry a suffix after a separator.
 */
object ProcessInfo {
    @JvmStatic
    fun processNameOf(context: Context): String = ProcessUtil.getProcessName(context) ?: ""

    @JvmStatic
    fun isMainProcess(context: Context): Boolean = processNameOf(context) == context.packageName
}
