package app.call.model

/** A user's picture of [picType] at [url] finished loading. */
data class UserPicLoadEvent(val uid: String?, val url: String?, val picType: String?)
