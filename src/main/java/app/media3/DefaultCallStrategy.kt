package app.media3

import app.bootstrap2.CallType

/** Every scene but AutoCall: audio and video calls both offer their media. */
class DefaultCallStrategy : MediaTypeLabel {
    override fun isEnabled(type: CallType): Boolean = type != CallType.UNKNOWN

    override fun getLabel(type: CallType?, incoming: Boolean): String = mediaLabel(type, incoming)
}
