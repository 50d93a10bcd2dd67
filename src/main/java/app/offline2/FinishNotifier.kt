/*
 * A listener action used by ResourceCache.finish. Invoking it calls the callback's onStart.
 */
package app.offline2

import com.syradex.lib.offline_resource.model.Project
import offlinesync.callback.ProgressCallback

internal class FinishNotifier(
    project: Project
) : (ProgressCallback) -> Unit {
    override fun invoke(d: ProgressCallback) {
        return d.onStart()
    }
}
