/*
 * Describes a video file by its MIME type, format and suffix, and satisfies FileType by returning
 * those three properties. OnlyMineType builds an instance from a full MIME type, using its last
 * separator-delimited segment as both format and suffix. checkVideoMineType splits on a separator
 * decoded in place and accepts the type when the first segment equals "video". MP4 is a prebuilt
 * instance.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video

import android.os.Parcelable
import app.strings.ReviewConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoType(
    val mineType: String,
    val format: String,
    val suffix: String
) : FileType, Parcelable {
    companion object {
        private const val VIDEO_MINE_TYPE_PREFIX = "video"

        fun OnlyMineType(mineType: String): VideoType {
            // Kotlin's split always returns at least one element, so lastOrNull yields the whole
            // input when no separator is present, and the fallback is not reached.
            val format = mineType.split(ReviewConfig.decode("3")).lastOrNull() ?: ReviewConfig.decode("")

            return VideoType(
                mineType = mineType,
                format = format,
                suffix = format
            )
        }

        fun checkVideoMineType(mineType: String): Boolean {
            // the separator is stored obfuscated and decoded in place
            val chars = CharArray(1)
            var code = "3"[0].code
            // Only character codes from 33 to 127 are rotated. A negative remainder gets 94 added
            // before the final 33, so the result lands in a 94-code range.
            if (code <= 127 && code >= 33) {
                code -= 37
                val shifted = code % 94
                code = (if (shifted < 0) shifted + 94 else shifted) + 33
            }
            chars[0] = code.toChar()
            val formatList = mineType.split(String(chars))
            return formatList.first() == VIDEO_MINE_TYPE_PREFIX
        }

        val MP4: VideoType = VideoType(
            ReviewConfig.decode("zmhis3qt8"),
            ReviewConfig.decode("qt8"),
            ReviewConfig.decode("2qt8")
        )
    }

    override fun format(): String = format

    override fun mineType(): String = mineType

    override fun suffix(): String = suffix
}
