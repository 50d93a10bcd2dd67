/*
 * Serves typed configuration values read from one JSON object and remembers each key it finds.
 * Every getter goes through getElement, which checks the cache first. On a miss it reads the key
 * from the JSON under a lock on that cache and wraps it in JsonConfigValue. A missing key is
 * logged through CardLoader's logger, and the getter returns its fallback. A null JSON is reported
 * once, at construction.
 */
package app.config.impl

import app.config.api.ConfigStore
import app.config.api.ConfigValue
import app.strings.ReviewConfig
import com.google.gson.JsonElement
import java.util.HashMap
import unnamed.LogMessageParts

class JsonSettings(
    scope: String,
    source: String,
    val json: JsonElement?
) : ConfigStore {

    /**
     * Declared before the init block so it is already set when that block logs, since property
     * initializers and init blocks run in source order.
     */
    private val tag = ReviewConfig.decode("HijeypxJyrgxmsr")

    init {
        if (json == null) {
            CardLoader.logger()?.let {
                val builder = StringBuilder()
                LogMessageParts.appendLabeled("wigxmsrOi}A", builder, scope, "0 jyrgxmsrOi}A", source)
                it.d(tag, builder.append(ReviewConfig.decode("0 viqsxiNwsrIpiqirx mw iqtx}%")).toString())
            }
        }
    }

    private val cache by lazy { HashMap<String, ConfigValue>() }

    fun getLong(key: String, fallback: Long) = getElement(key)?.asLong() ?: fallback

    private fun getElement(key: String): ConfigValue? {
        // Only hits are cached, so a missing key is looked up and logged again on every call.
        return if (cache.containsKey(key)) {
            cache[key]
        } else {
            // The lock serialises writes to the HashMap; the containsKey check above runs without
            // it.
            synchronized(cache) {
                // JSON that is not an object, such as an array or a primitive, is treated like a
                // missing key.
                json?.takeIf { it.isJsonObject && it.asJsonObject.has(key) }
                    ?.let { JsonConfigValue(it.asJsonObject.get(key)) }
                    ?.also {
                        cache[key] = it
                    }
                    ?: run {
                        CardLoader.logger()?.let {
                            val builder = StringBuilder()
                            // Restores the encoded text by rotating printable ASCII characters
                            val encoded = "ger rsx jmrh xli zepyi f} "
                            val chars = CharArray(26)
                            for (i in 0 until 26) {
                                var code = encoded[i].code
                                if (code <= 127 && code >= 33) {
                                    code -= 37
                                    var shifted = code % 94
                                    if (shifted < 0) {
                                        shifted += 94
                                    }
                                    code = shifted + 33
                                }
                                chars[i] = code.toChar()
                            }
                            it.d(tag, builder.append(String(chars)).append(key).append('!').toString())
                        }
                        null
                    }
            }
        }
    }

    override fun getBoolean(key: String, fallback: Boolean) = getElement(key)?.asBoolean() ?: fallback
    override fun getInt(key: String, fallback: Int) = getElement(key)?.asInt ?: fallback
    override fun getString(key: String, fallback: String?) = getElement(key)?.asString() ?: fallback
    override fun getObject(cls: Class<*>, key: String, fallback: Any?): Any? {
        return getElement(key)?.getAs(cls) ?: fallback
    }
}
