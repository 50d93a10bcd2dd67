package app.convert

import app.json3.GsonHolder
import com.google.gson.reflect.TypeToken

/**
 * Re-reads loosely typed JSON parts (the maps of a chat room notification's remote extension) as
 * the app's model classes, through the shared Gson.
 */
object JsonConverter {
    @JvmStatic
    fun toJson(value: Any?): String = GsonHolder.gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? = GsonHolder.gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonList(type: Class<T>, json: String?): List<T>? =
        GsonHolder.gson.fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
}
