package app.call.model

/** The user followed or unfollowed [uid]. */
class FollowEvent(val uid: String?, val isFollow: Boolean)
