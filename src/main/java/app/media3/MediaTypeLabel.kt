package app.media3

import app.bootstrap2.CallType

/**
 * What a call scene allows of the call's media and how it names it. The call screens pick one by
 * the call's CallScene (AutoCallStrategy for AutoCall, DefaultCallStrategy otherwise) and keep it
 * with the call record.
 */
interface MediaTypeLabel {
    /** Whether the call screen offers this media type (the minimise button needs VIDEO). */
    fun isEnabled(type: CallType): Boolean

    /** The label of the call's media type for this scene and side, as calls are reported. */
    fun getLabel(type: CallType?, incoming: Boolean): String
}

/** The label shared by the scenes: the media type, then the side of the call. */
internal fun mediaLabel(type: CallType?, incoming: Boolean): String =
    (type ?: CallType.UNKNOWN).name.lowercase() + if (incoming) "_in" else "_out"
