package app.json3

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException

/**
 * Provides functions for json handling.
 */
object JsonUtil {
    /** Lazily created Gson that serializes nulls. */
    @JvmField
    val gson = lazy {
        // Built on the first gson.value access. Kotlin's default lazy mode is synchronized, so
        // only one instance is created across threads.
        GsonBuilder()
            .serializeNulls()
            .create()
    }

    /**
     * Converts a JsonObject to a Java object.
     * @param jsonObject JsonObject type
     * @param tClass class type
     */
    @JvmStatic
    fun fromJsonObject(jsonObject: JsonObject?, tClass: Class<*>): Any? {
        // Any parse or type failure is printed and mapped to null, so callers cannot tell bad
        // input from a JSON null.
        try {
            return gson.value.fromJson(jsonObject, tClass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Converts json string to java object.
     * @param json json string
     * @param tToken type token
     */
    @JvmStatic
    fun fromJsonToken(json: String, tToken: TypeToken<*>): Any? {
        try {
            return gson.value.fromJson<Any>(json, tToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Converts java object to JSON string.
     * @param model java object
     */
    @JvmStatic
    fun toJson2(model: Any?): String = gson.value.toJson(model)

    /**
     * Converts json string to java object.
     * @param tClass class type
     * @param jsonStr json string
     */
    @JvmStatic
    fun fromJson2(tClass: Class<*>, jsonStr: String?): Any? {
        try {
            // Gson returns null for a null jsonStr, and failures also give null.
            return gson.value.fromJson(jsonStr, tClass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** [fromJson2] typed to [tClass]. */
    @JvmStatic
    fun <T> fromJson(tClass: Class<T>, jsonStr: String?): T? = fromJson2(tClass, jsonStr)?.let(tClass::cast)

    /**
     * A separate instance that uses MapDeserializer for Map targets and does not serialize nulls.
     */
    object GsonHolder {
        @JvmField
        val GSON: Gson = GsonBuilder()
            .registerTypeAdapter(MutableMap::class.java, MapDeserializer())
            .create()
    }

    fun parseStringArray(json: String): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            // Malformed input throws here, before any add, so the result is an empty list.
            val array = JSONArray(json)
            for (i in 0..<array.length()) {
                // Each element is stored as its toString, so a JSON null becomes the text "null".
                list.add(array.get(i).toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }
}
