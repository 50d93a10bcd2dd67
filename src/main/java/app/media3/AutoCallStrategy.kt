package app.media3

import app.bootstrap2.CallType

/**
 * The AutoCall scene, a call the app places by itself: it runs as a voice call, so no video
 * window is offered, and its label carries the scene.
 */
class AutoCallStrategy : MediaTypeLabel {
    override fun isEnabled(type: CallType): Boolean = type == CallType.AUDIO

    override fun getLabel(type: CallType?, incoming: Boolean): String = "auto_" + mediaLabel(type, incoming)
}
