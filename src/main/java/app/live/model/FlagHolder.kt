package app.live.model

/**
 * Private call event: whether a private call is now going on.
 */
data class FlagHolder(val calling: Boolean)
