package app.live.model2

/**
 * The value a callback receives when there is nothing to hand it.
 */
object EmptyData
