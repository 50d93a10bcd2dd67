package card.model

/** A robot's video offered with a free card: the robot's uid and the video's url. */
data class NamePair(val robotUid: String?, val url: String?)
