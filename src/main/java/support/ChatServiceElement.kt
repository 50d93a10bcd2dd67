package support

/**
 * Posted on the event bus when the summon dialog's chat choice is taken (SummonDismissAction);
 * [type] names the action asked for.
 */
class ChatServiceElement(@JvmField val type: String)
