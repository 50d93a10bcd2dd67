package app.event

/** Posted to have the follow list check whether its avatars have expired. */
class CheckFollowAvatarEvent
