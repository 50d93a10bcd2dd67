/*
 * Wraps an exception as a listener action that passes it to each callback's onError when applied.
 */
package app.offline2

import com.syradex.lib.offline_resource.model.Project
import offlinesync.callback.ProgressCallback

internal class ExceptionNotifier(
    project: Project,
    private val error: Exception
) : (ProgressCallback) -> Unit {
    override fun invoke(d: ProgressCallback) {
        d.onError(error)
    }
}
