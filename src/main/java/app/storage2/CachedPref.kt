/*
 * A delegate that memoizes one ParamMap lookup per instance, so later getValue calls skip storage.
 */
package app.storage2

import kotlin.reflect.KProperty
import params.ParamMap

/**
 * 从[storage]读取并缓存值的委托类，读取失败或为空时使用[initializer]的值
 *@param[type]:如果传的类型为ParamMap则从[storage]使用getString方法取值，否则按该类型取值
 */
class CachedPref<T>(
    private val storage: ParamMap,
    private val key: String,
    private val type: Class<out T & Any>,
    private val initializer: () -> T
) {
    private var value: T? = null
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Only a null cache triggers a read, so if initializer returns null, storage and the
        // initializer are tried again on every access.
        if (value == null) {
            // runCatching turns any exception during the read into null, which then hands the
            // result to initializer.
            val value = runCatching {
                if (type == ParamMap::class.java) {
                    storage.getString(key)
                } else {
                    storage.getValueOf(type, key)
                }
            }.getOrNull()
            this.value = if (value == null) initializer() else value as T
        }
        return this.value as T
    }
}
