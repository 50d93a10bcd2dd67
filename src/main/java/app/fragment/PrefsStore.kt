/*
 * Wraps one lazily opened MMKV instance behind static getters and setters, each going through
 * getMmkv() so the store opens on first use. Typed reads pass their own fallback for a missing
 * key.
 */
package app.fragment

import com.tencent.mmkv.MMKV

object PrefsStore {

    private val mmkvLazy: Lazy<MMKV> = lazy {
        // 还原混淆的 MMKV ID
        val chars = CharArray(12)
        for (i in 0 until 12) {
            // Each char from 33 to 127 is shifted down by 37 and wrapped into 33..126. For
            // example, code 33 gives -4, which wraps to 90 and ends as 123. Other chars pass
            // through unchanged.
            var code = "qqoz2hijeypx"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        MMKV.mmkvWithID(String(chars), 2)
    }

    // ✅ String
    @JvmStatic
    fun getString(key: String): String? {
        // Supplies an empty-string default, so a missing key returns that default instead of null.
        return getMmkv().decodeString(key, "")
    }

    fun getStringWithDefault(key: String, defaultVal: String): String? {
        return getMmkv().decodeString(key, defaultVal)
    }

    // ✅ Int
    fun getIntOrZero(key: String): Int {
        // A missing key reads as 0.
        return getMmkv().decodeInt(key, 0)
    }

    @JvmStatic
    fun getInt(key: String, defaultVal: Int): Int {
        return getMmkv().decodeInt(key, defaultVal)
    }

    // ✅ Boolean
    fun getBooleanOrFalse(key: String): Boolean {
        // Delegates so both boolean getters share the null-to-false rule.
        return getBooleanOrDefault(key, false)
    }

    @JvmStatic
    fun getBooleanOrDefault(key: String, defaultVal: Boolean?): Boolean {
        // A null default is read as false.
        return getMmkv().getBoolean(key, defaultVal ?: false)
    }

    @JvmStatic
    fun putBoolean2(key: String, value: Boolean) {
        getMmkv().putBoolean(key, value)
    }

    // ✅ Long
    @JvmStatic
    fun getLong(key: String): Long {
        // A missing key reads as 0L.
        return getMmkv().decodeLong(key, 0L)
    }

    // ✅ 任意类型写入
    @JvmStatic
    fun put(value: Any, key: String) {
        // Any type not listed falls back to its toString() and is stored as a String.
        when (value) {
            is String -> getMmkv().encode(key, value)
            is Int -> getMmkv().encode(key, value)
            is Boolean -> getMmkv().encode(key, value)
            is Float -> getMmkv().encode(key, value)
            is Long -> getMmkv().encode(key, value)
            is Double -> getMmkv().encode(key, value)
            is ByteArray -> getMmkv().encode(key, value)
            else -> getMmkv().encode(key, value.toString())
        }
    }

    // ✅ 默认实例访问
    @JvmStatic
    fun getMmkv(): MMKV = mmkvLazy.value

    /** The store itself, under the name its callers reach it by. */
    @JvmField
    val instance: PrefsStore = this

    /** The preferences file behind the store. */
    fun prefs(): MMKV = getMmkv()

}
