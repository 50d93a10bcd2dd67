/*
 * Models a JSON object whose file_name_list field holds file names, with value equality and
 * hashing based on that list.
 */
package app.upload.model

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class FileNameList {
   @SerializedName("file_name_list")
   var fileNameList: List<String>? = null
      /**
       * The setter is private, so the list is set only inside the class or by reflection such as
       * Gson's.
       */
      private set

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      return other is FileNameList && this.fileNameList == other.fileNameList
   }

   override fun hashCode(): Int {
      // A null list hashes to 0, which agrees with two null-list instances being equal.
      return this.fileNameList?.hashCode() ?: 0
   }

   override fun toString(): String {
      return ReviewConfig.decode("I|xirh,jmpiReqiPmwxA") + this.fileNameList + ReviewConfig.decode("-")
   }
}
