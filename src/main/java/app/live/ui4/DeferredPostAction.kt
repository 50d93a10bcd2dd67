/*
 * When portrait and no restart is pending, posts PostedTask code 4 to the container.
 */
package app.live.ui4

import tasks.PostedTask

internal class DeferredPostAction(
    private val holder: LivePreviewController
) : (Boolean) -> Unit {
    override fun invoke(isPortrait: Boolean) {
        if (isPortrait && !holder.pendingRestart) {
            holder.container?.post(PostedTask(holder, 4))
        }
    }
}
