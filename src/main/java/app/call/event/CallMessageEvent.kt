package app.call.event

import app.call.model.CallMessageType

/** A call signalling message of [type] for the invite [inviteId]. */
class CallMessageEvent(val type: CallMessageType, val inviteId: String?)
