/*
 * Builds the lifecycle logger tag from the current process type: a fixed label for the main
 * process, otherwise up to the last ten characters of the process-name part after the separator,
 * or a fallback label when there is no such part. LoggerTag calls it once through lazy.
 */
package gartatia.lifecycle

import app.feedback.ProcessInfo
import app.strings.ReviewConfig
import kotlin.math.min

object LoggerTagInitializer : () -> String {

    override fun invoke(): String {
        val processType : String
        if (ProcessInfo.isMainProcess(LoggerTag.application)) {
            processType = decode("Qemr")
        } else {
            val nameParts = ProcessInfo.processNameOf(LoggerTag.application).split(ReviewConfig.decodeString(">"))
            processType = if (nameParts.size > 1) {
                val partName = nameParts[1]
                val maxProcessNameLength = 10
                // Example: for a part of 14 characters, realLength is 10 and substring starts at
                // index 4, keeping its last ten characters.
                val realLength = min(maxProcessNameLength, partName.length)
                partName.substring(partName.length - realLength)
            } else {
                ReviewConfig.decodeString("yrors{r")
            }
        }
        val template = ReviewConfig.decodeString(")154254w")
        return "GartaTia.lifecycle.Logger_" + String.format(template, processType)
    }

    // Cyclic shift of characters in the 33..127 range
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Same shift as in ImageUrlFormatter: code c becomes ((c - 37) mod 94) + 33.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
