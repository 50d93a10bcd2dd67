/*
 * Filters files by an inclusive last-modified window and an optional exact-name list. It logs each
 * file's name, timestamp and bounds, and it needs only the uploader, the list and the two bounds.
 */
package app.feedback2

import app.feedback.LoggerFacade
import java.io.File

internal class FileTimeRangeFilter(
    private val uploader: FeedbackUploader,
    private val nameList: List<String>?,
    private val minTime: Long,
    private val maxTime: Long
) : (File) -> Boolean {
   override fun invoke(file: File): Boolean {
      val lastModified: Long = file.lastModified()
      val nameMatches: Boolean
      // an empty or missing name list accepts every file
      if (this.nameList.isNullOrEmpty() || this.nameList.contains(file.name)) {
         nameMatches = true
      } else {
         nameMatches = false
      }

      LoggerFacade.info(
          this.uploader.tag,
          "8613c0efd" + file.name + "61c0c1c6" + lastModified + "deed3482ee" + this.minTime + "ae4d985292" + this.maxTime
      )
      // The nested ifs produce 1 only when both bounds hold and the name matched, so the result
      // equals minTime <= lastModified <= maxTime and nameMatches.
      return (if (this.minTime <= lastModified) if (this.maxTime >= lastModified) if (nameMatches) 1 else 0 else 0 else 0) != 0
   }
}
