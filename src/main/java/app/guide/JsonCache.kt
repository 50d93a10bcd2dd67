package app.guide

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Process-wide holder of a JSON element map cache, a lazily built Gson and a shared lock object.
 */
object JsonCache {
    val jsonCache = HashMap<String, Map<String, JsonElement>>()
    val gson = lazy { Gson() }
    val lock = Any()
}
