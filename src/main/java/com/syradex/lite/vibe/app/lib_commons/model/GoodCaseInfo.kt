package com.syradex.lite.vibe.app.lib_commons.model

/** One showcase video: its cover image [img] and the video [url]; either may be null. */
data class GoodCaseInfo(val img: String?, val url: String?)
