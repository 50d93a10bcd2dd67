package app.model4

/** The host bonus of a room's rewards: only its deeplink is kept. */
data class Title(@JvmField val deeplink: String?)
