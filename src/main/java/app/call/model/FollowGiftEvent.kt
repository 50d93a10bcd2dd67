package app.call.model

/** A gift that follows the anchor was sent; [type] is the follow source. */
class FollowGiftEvent(val type: String?)
