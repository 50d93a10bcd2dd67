@file:JvmName("ReviewFlags")

package app.strings

/** The review flag kept by [ReviewConfig]. */
fun checkReviewVersion(): Boolean = ReviewConfig.checkReviewVersion()

/** The reward entry stays hidden while the app runs as the review version. */
fun isRewardEntryBlocked(): Boolean = ReviewConfig.checkReviewVersion()
