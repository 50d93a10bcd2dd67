package app.storage

/** A named settings store (MmkvSettings): typed reads with defaults, writes that report success. */
interface AppState {
    fun contains(key: String): Boolean
    fun getBoolean(key: String, defVal: Boolean): Boolean
    fun getInt(key: String, defVal: Int): Int
    fun getLong(key: String, defVal: Long): Long
    fun getString(key: String, defVal: String?): String?
    fun putBoolean(key: String, value: Boolean): Boolean
    fun putInt(value: Int, key: String): Boolean
    fun putLong(value: Long, key: String): Boolean
    fun putString(key: String, value: String): Boolean
    fun remove(key: String): Boolean
    fun clear(): Boolean
}
