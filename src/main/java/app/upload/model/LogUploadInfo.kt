/*
 * Carries the nullable log_paths and log_file_names lists read from JSON. Both default to null,
 * and a hand-built string form replaces the data class default.
 */
package app.upload.model

import app.game.ListAppender
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

data class LogUploadInfo(
    @SerializedName("log_paths") private val logPaths: List<String>? = null,
    @SerializedName("log_file_names") private val logFileNames: List<String>? = null
) {
   override fun toString(): String {
      val builder = StringBuilder()
      builder.append(ReviewConfig.decode("I|x,pskTexlwA"))
      ListAppender.append(builder, this.logPaths, "0 pskJmpiReqiwA")
      // A null logFileNames is appended as the text null.
      return builder.append(this.logFileNames).append(ReviewConfig.decode("-")).toString()
   }
}
