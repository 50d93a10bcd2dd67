package app.message

import app.params.ParamMap
import app.storage2.CachedPref
import app.strings.ReviewConfig

/**
 * Each property reads its bundle entry through CachedPref and falls back to its provider's value
 * when the entry is absent.
 */
class PrefStore(val bundle: ParamMap) {
   private val nameValue: String by CachedPref(
      bundle = bundle,
      key =   ReviewConfig.decodeString("hiwg"),
      clazz = String::class.java,
      defaultValueProvider = object : Function0<Any?> {
         override fun invoke(): Any? {
            // An empty string, so nameValue is never null.
            return String(
               CharArray(0)
            )
         }
      }
   )

   /**
    * The cast throws if levelValue is null, so this getter relies on the -1 default below.
    */
   val level: Int
      get() = (levelValue as Int)!!

   private val levelValue: Int? by CachedPref(
      bundle = bundle,
      key =  ReviewConfig.decodeString("vi{evh"),
      clazz = Int::class.javaObjectType,
      defaultValueProvider = object: Function0<Any?> {
         override fun invoke(): Any? {
            return -1
         }

      }
   )

   private val tagValue : String? by CachedPref(
      bundle = bundle,
      key =  ReviewConfig.decodeString("mgsr"),
      clazz = String::class.java,
      defaultValueProvider = object : Function0<Any?> {
         override fun invoke(): Any? {
            // Unlike the other entries, a missing tag stays null.
            return null
         }
      }
   )
   private  val rankValue : Int? by CachedPref(
      bundle = bundle,
      key =  ReviewConfig.decodeString("wxexyw"),
      clazz = Int::class.javaObjectType,
      defaultValueProvider = object : Function0<Any?> {
         override fun invoke(): Any? {
            return -1
         }
      }
   )

}
