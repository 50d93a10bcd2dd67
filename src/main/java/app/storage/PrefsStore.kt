package app.storage

import com.tencent.mmkv.MMKV

/**
 * One named key-value store of the app (an MMKV instance), as PrefsRegistry opens it. Setters
 * that take the value first keep the order their callers use.
 */
class PrefsStore(val mmkv: MMKV) {
    fun getString(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    fun put(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun setInt(value: Int, key: String) {
        mmkv.encode(key, value)
    }

    fun putInt(value: Int, key: String) = setInt(value, key)

    fun setLong(value: Long, key: String) {
        mmkv.encode(key, value)
    }
}
