/*
 * Function object that hands each received ReviewVersion to ReviewConfig.applyReviewVersion.
 */
package app.live.ui

import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.ReviewVersion

object ReviewVersionConsumer : (ReviewVersion) -> Unit {
    override fun invoke(version: ReviewVersion) {
        ReviewConfig.applyReviewVersion(version)
    }
}
