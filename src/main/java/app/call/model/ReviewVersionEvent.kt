package app.call.model

import com.syradex.lite.vibe.app.lib_commons.model.ReviewVersion

/** The review-version config arrived. */
class ReviewVersionEvent(val config: ReviewVersion)
