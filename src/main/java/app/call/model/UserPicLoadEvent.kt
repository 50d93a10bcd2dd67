package app.call.model

/** A user's picture of [picType] at [url] finished loading, [loadCost] ms after it was asked for. */
data class UserPicLoadEvent(val uid: String?, val url: String?, val picType: String?, val loadCost: Long = 0)
