package app.call.model

/** The free-call offer changed; [tag] names the entry that asked for it. */
class FreeCallUpdateEvent(val tag: String?)
