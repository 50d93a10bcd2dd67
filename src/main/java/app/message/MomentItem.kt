/*
 * Wraps a MessageInfo record as an AppState that is filled from a ParamMap and can be written back
 * to one. decodeFields builds the record from thirteen keyed values, toMap writes them under the
 * same keys, and getAttachType turns the record into display text. The record sits in one nullable
 * field, so toMap and getAttachType only see data after decodeFields has run with a non-null map.
 */
package app.message

import app.activity.AppResources
import app.params.ParamMap
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R

class MomentItem : AppState(13) {
   private var data: MessageInfo? = null

   fun getData(): MessageInfo? {
      return this.data
   }

   /**
    * A null map returns at once and keeps any earlier record; otherwise the whole record is
    * replaced, with constructor arguments taken by position in this key order.
    */
   public override fun decodeFields(params: ParamMap?) {
      if(params == null){
         return;
      }
      this.data = MessageInfo(
         params.getString(ReviewConfig.decodeString("x}ti")),
         params.getString(ReviewConfig.decodeString("egxmsrcymh")),
         params.getString(ReviewConfig.decodeString("egxmsrcyx}ti")),
         params.getString(ReviewConfig.decodeString("egxmsrcrmgoreqi")),
         params.getInt(ReviewConfig.decodeString("egxmsrcgewlcpizip")),
         params.getInt(ReviewConfig.decodeString("egxmsrcwtigmicpizip")),
         params.getLong(ReviewConfig.decodeString("gsqqirxcmh")),
         params.getLong(ReviewConfig.decodeString("qsqirxcmh")),
         params.getString(ReviewConfig.decodeString("qsqirxcxi|x")),
         params.getString(ReviewConfig.decodeString("qsqirxctmgcyvp")),
         params.getString(ReviewConfig.decodeString("xmxpi")),
         params.getString(ReviewConfig.decodeString("gsrxirx")),
         params.getString(ReviewConfig.decodeString("nyqtcyvp")),

      )
   }

   /**
    * Starts from status and, only when id equals MOMENT_TYPE_COMMENT, uses description, a space
    * and su7 formatted with status instead, so description "Ann" and status "hi" give "Ann " plus
    * su7 filled with "hi"; a null result becomes an empty string.
    */
   override fun getAttachType(): String? {
      var pId: String? = data?.status
      if (data != null && data?.id == MOMENT_TYPE_COMMENT) {
         val formatted: String = AppResources.getFormattedString(
            R.string.su7,
            pId ?: String(CharArray(0))
         )
         pId = data?.description + " " + formatted
      }

      return pId ?: String(CharArray(0))
   }


   /**
    * With no record the map comes back empty; otherwise each field goes under the key decodeFields
    * reads it from, so a key changed here must change there too.
    */
   override fun toMap(): ParamMap {
      var bundle: ParamMap = ParamMap()
      if(data != null) {
         bundle.write(data!!.id, ReviewConfig.decodeString("x}ti"))
         bundle.write(data!!.title, ReviewConfig.decodeString("egxmsrcymh"))
         bundle.write(data!!.subtitle, ReviewConfig.decodeString("egxmsrcyx}ti"))
         bundle.write(data!!.description, ReviewConfig.decodeString("egxmsrcrmgoreqi"))
         bundle.write(data!!.level, ReviewConfig.decodeString("egxmsrcgewlcpizip"))
         bundle.write(data!!.rank, ReviewConfig.decodeString("egxmsrcwtigmicpizip"))
         bundle.write(data!!.endTime, ReviewConfig.decodeString("qsqirxcmh"))
         bundle.write(data!!.startTime, ReviewConfig.decodeString("gsqqirxcmh"))
         bundle.write(data!!.imageUrl, ReviewConfig.decodeString("qsqirxcxi|x"))
         bundle.write(data!!.author, ReviewConfig.decodeString("qsqirxctmgcyvp"))
         bundle.write(data!!.category, ReviewConfig.decodeString("xmxpi"))
         bundle.write(data!!.status, ReviewConfig.decodeString("gsrxirx"))
         bundle.write(data!!.extra, ReviewConfig.decodeString("nyqtcyvp"))
      }
      return bundle
   }
   companion object {
      const val MOMENT_TYPE_AUDIT: String = "moment_audit"
      const val MOMENT_TYPE_COMMENT: String = "moment_comment"
      const val MOMENT_TYPE_TASK: String = "moment_task"
   }
}
