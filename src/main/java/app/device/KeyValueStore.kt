package app.device

import com.google.gson.JsonIOException
import com.tencent.mmkv.MMKV

abstract class KeyValueStore{
    /**
     * Mode and root dir are read once at first use; later values from isMultiProcess or getRootDir
     * have no effect.
     */
    private val mmkv by lazy {
        MMKV.sc(
            if (isMultiProcess()) MMKV.MULTI_PROCESS_MODE
            else MMKV.SINGLE_PROCESS_MODE,
            getRootDir()
        )
    }

    fun getMmkv() = mmkv

    fun put(value: Any?, key: String): Boolean {
       // Null is never stored and reports false.
       return if (value == null) {
            false
        } else when (value) {
            is Int -> { getMmkv().nu(value, key) }
            is Long -> { getMmkv().pw(value, key) }
            is String -> { getMmkv().kJ(key, value) }
            is Boolean -> { getMmkv().nN(key, value) }
            is Float -> { getMmkv().hv(value, key) }
            is Double -> { getMmkv().hv(value.toFloat(), key) }
            is ByteArray -> { getMmkv().sK(key, value) }
            else -> {
                // Other types are stored as a JSON string; a serialization failure prints the
                // trace and returns false.
                try {
                    val json = JsonUtil.toJson(value)
                    getMmkv().kJ(key, json)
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
    fun getInt(key: String, defaultValue: Int): Int = getMmkv().cN(defaultValue, key)

    /**
     * Query the Long Value value, falling back to defaultValue
     */
    fun getLong(key: String, defaultValue: Long): Long = getMmkv().fR(defaultValue, key)

    /**
     * Query the String Value value, falling back to defaultValue
     */
    fun getString(key: String, defaultValue: String): String = getMmkv().hW(key, defaultValue)

    abstract fun getRootDir(): String?

    abstract fun isMultiProcess(): Boolean

}
