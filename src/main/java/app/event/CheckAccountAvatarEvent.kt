package app.event

/** Posted by the follow list to have the account avatar checked; [avatarUrl] is the expired one, or null. */
class CheckAccountAvatarEvent(val avatarUrl: String?)
