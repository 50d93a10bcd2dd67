/*
 * A listener action that forwards one progress snapshot and its scale factor, unchanged, to a
 * callback's onProgress each time it is applied.
 */
package app.offline2

import com.syradex.lib.offline_resource.model.Project
import offlinesync.callback.ProgressCallback
import offlinesync.callback.ProgressInfo

internal class ProgressAction(
    project: Project,
    private val target: ProgressInfo,
    private val scale: Float
) : (ProgressCallback) -> Unit {
    override fun invoke(d: ProgressCallback) {
        d.onProgress(target, scale)
    }
}
