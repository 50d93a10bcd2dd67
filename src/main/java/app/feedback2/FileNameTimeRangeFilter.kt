/*
 * Accepts a file only when its last-modified time falls inside the window from minTime to maxTime,
 * both ends inclusive, and its name passes the optional name list. The name, timestamp and both
 * bounds are logged for every file checked.
 */
package app.feedback2

import app.feedback.LoggerFacade
import java.io.File

internal class FileNameTimeRangeFilter(
    private val uploader: FeedbackUploader,
    names: LinkedHashSet<String>,
    otherNames: LinkedHashSet<String>,
    private val nameList: List<String>?,
    private val minTime: Long,
    private val maxTime: Long
) : (File) -> Boolean {
   private var selectedNames: Set<String>? = null

   private var excludedNames: Set<String>? = null

   override fun invoke(file: File): Boolean {
      // File.lastModified returns 0 for a missing or unreadable file, so such a file passes only
      // when minTime is 0 or below.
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
          "63f902" + file.name + "61c0c1c6" + lastModified + "deed3482ee" + this.minTime + "ae4d985292" + this.maxTime
      )
      // Example: with minTime 1000 and maxTime 2000, a listed file modified at 2000 passes and one
      // modified at 2001 fails; if minTime exceeds maxTime, every file fails.
      return this.minTime <= lastModified && this.maxTime >= lastModified && nameMatches
   }
}
