package tasks

import app.config8.RtcManager
import app.live.ui4.LivePreviewController

/**
 * A preview controller's posted step, picked by kind. Kind 4 (posted once the engine that was
 * started asynchronously is ready): the local preview starts on the engine, if there is one.
 */
class PostedTask(private val controller: LivePreviewController, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) {
            RtcManager.engine?.let { controller.startLocalPreview(it) }
        }
    }
}
