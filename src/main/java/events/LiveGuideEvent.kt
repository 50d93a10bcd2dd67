package events

/** Posted when the live guide of [type] is shown ([visible]) or hidden. */
class LiveGuideEvent(val type: Int, val visible: Boolean)
