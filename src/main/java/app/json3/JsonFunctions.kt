@file:JvmName("JsonFunctions")

package app.json3

/** This object as JSON text, written by the shared Gson. */
fun Any?.jsonStringify(): String = GsonHolder.gson.toJson(this)
