/*
 * Describes a task read from JSON, with start and end times, a task id, a uid and an extend
 * string. All five are nullable and have private setters, so their values come from
 * deserialisation. Equality compares the five fields in turn, hashing combines them in a
 * multiply-by-31 chain, and toString joins them through helper appenders.
 */
package app.upload.model

import app.account.ExceptionFormatter
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper
import unnamed.LogHelper

class TaskInfo2 {
   @SerializedName("start_time")
   var startTime: Long? = null
      private set

   @SerializedName("end_time")
   var endTime: Long? = null
      private set

   @SerializedName("task_id")
   var taskId: String? = null
      private set

   @SerializedName("uid")
   private var uid: String? = null

   @SerializedName("extend")
   var extend: String? = null
      private set

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is TaskInfo2) {
         return false
      } else if (this.startTime != other.startTime) {
         return false
      } else if (this.endTime != other.endTime) {
         return false
      } else if (this.taskId != other.taskId) {
         return false
      } else if (this.uid != other.uid) {
         return false
      } else {
         return this.extend == other.extend
      }
   }

   override fun hashCode(): Int {
      // hashCode on a nullable value is Kotlin's extension that returns 0 for null, so an instance
      // with all fields null hashes to 0. Example: startTime 1 with the rest null gives 1*31^4 =
      // 923521.
      return ((((this.startTime.hashCode() * 31 + this.endTime.hashCode()) * 31 + this.taskId.hashCode())
               * 31
            + this.uid.hashCode())
         * 31
         + this.extend.hashCode())
   }

   override fun toString(): String {
      val builder = StringBuilder()
      builder.append(ReviewConfig.decode("PskVixvmiziGsrxirx,wxevxXmqiA"))
      ExceptionFormatter.appendValue(builder, this.startTime, "0 irhXmqiA")
      ExceptionFormatter.appendValue(builder, this.endTime, "0 xewoMhA")
      ImageProxyHelper.append(builder, this.taskId, "0 ymhA")
      ImageProxyHelper.append(builder, this.uid, "0 i|xirhA")
      return LogHelper.appendAndBuild(builder, this.extend, "-")
   }
}
