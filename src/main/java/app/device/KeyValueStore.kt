package app.device

import com.google.gson.JsonIOException
import com.tencent.mmkv.MMKV

abstract class KeyValueStore{
    /**
     * Mode and root dir are read once at first use; later values from isMultiProcess or getRootDir
     * have no effect.
     */
    private val mmkvLazy by lazy {
        MMKV.mmkvWithID(
            getRootDir(),
            if (isMultiProcess()) MMKV.MULTI_PROCESS_MODE
            else MMKV.SINGLE_PROCESS_MODE
        )
    }

    fun getMmkv() = mmkvLazy

    fun put(value: Any?, key: String): Boolean {
       // Null is never stored and reports false.
       return if (value == null) {
            false
        } else when (value) {
            is Int -> { getMmkv().encode(key, value) }
            is Long -> { getMmkv().encode(key, value) }
            is String -> { getMmkv().encode(key, value) }
            is Boolean -> { getMmkv().encode(key, value) }
            is Float -> { getMmkv().encode(key, value) }
            is Double -> { getMmkv().encode(key, value.toFloat()) }
            is ByteArray -> { getMmkv().encode(key, value) }
            else -> {
                // Other types are stored as a JSON string; a serialization failure prints the
                // trace and returns false.
                try {
                    val json = JsonUtil.toJson(value)
                    getMmkv().encode(key, json)
                } catch (e: JsonIOException) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    /**
     * Query the Int Value value, falling back to defaultValue
     */
    fun getInt(key: String, defaultValue: Int): Int = getMmkv().decodeInt(key, defaultValue)

    /**
     * Query the Long Value value, falling back to defaultValue
     */
    fun getLong(key: String, defaultValue: Long): Long = getMmkv().decodeLong(key, defaultValue)

    /**
     * Query the String Value value, falling back to defaultValue
     */
    fun getString(key: String, defaultValue: String?): String? = getMmkv().decodeString(key, defaultValue)

    abstract fun getRootDir(): String?

    abstract fun isMultiProcess(): Boolean

}
