/*
 * Acts as a file predicate that accepts a file when no name list is given or the list holds that
 * file's name, and logs every checked name under the uploader's tag.
 */
package app.feedback2

import app.feedback.LoggerFacade
import java.io.File

internal class FileNameFilter(
    private val uploader: FeedbackUploader,
    names: LinkedHashSet<String>,
    otherNames: LinkedHashSet<String>,
    private val nameList: List<String>?
) : (File) -> Boolean {
   private var selectedNames: Set<String>? = null

   private var excludedNames: Set<String>? = null

   override fun invoke(file: File): Boolean {
      val nameMatches: Boolean
      // an empty or missing name list accepts every file
      if (this.nameList.isNullOrEmpty() || this.nameList.contains(file.name)) {
         nameMatches = true
      } else {
         nameMatches = false
      }

      LoggerFacade.info(this.uploader.tag, "7349955faa" + file.name)
      return nameMatches
   }
}
