/*
 * Exposes values from a ParamMap through CachedPref delegates, each given a key, a value class and
 * an initializer that supplies its fallback. Only level is public; it unwraps the nullable
 * levelValue, whose fallback is -1.
 */
package app.message

import app.params.ParamMap
import app.storage2.CachedPref
import app.strings.ReviewConfig

class PrefStore(val bundle: ParamMap) {
   private val nameValue: String by CachedPref(
      storage = bundle,
      key =   ReviewConfig.decodeString("hiwg"),
      type = String::class.java,
      initializer = object : Function0<String> {
         override fun invoke(): String {
            return String(
               CharArray(0)
            )
         }
      }
   )

   /**
    * Requires levelValue to be non-null, since casting null to Int throws.
    */
   val level: Int
      get() = (levelValue as Int)!!

   /**
    * javaObjectType passes the boxed Integer class, which lets the delegate carry a nullable Int.
    */
   private val levelValue: Int? by CachedPref(
      storage = bundle,
      key =  ReviewConfig.decodeString("vi{evh"),
      type = Int::class.javaObjectType,
      initializer = object : Function0<Int> {
         override fun invoke(): Int {
            return -1
         }

      }
   )

   private val tagValue : String? by CachedPref(
      storage = bundle,
      key =  ReviewConfig.decodeString("mgsr"),
      type = String::class.java,
      initializer = object : Function0<String?> {
         override fun invoke(): String? {
            return null
         }
      }
   )
   private  val rankValue : Int? by CachedPref(
      storage = bundle,
      key =  ReviewConfig.decodeString("wxexyw"),
      type = Int::class.javaObjectType,
      initializer = object : Function0<Int> {
         override fun invoke(): Int {
            return -1
         }
      }
   )

}
