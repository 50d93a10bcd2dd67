@file:JvmName("JsonFunctions")

package json

import com.google.gson.Gson

/** This object as JSON text, written by Gson. */
fun Any?.toJson(): String = Gson().toJson(this)
