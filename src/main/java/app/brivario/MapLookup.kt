/*
 * Provides a (map, key) function that returns the map's string value for a key. When the value is
 * missing or null, it returns a fixed fallback rebuilt from shifted characters.
 */
package app.brivario

import kotlin.jvm.internal.Lambda

public class MapLookup(arity: Int) : Lambda<String>(arity), Function2<Map<String, Any?>, String, String> {
    /**
     * The argument order differs: invoke takes the map first, while lookup takes the key first.
     */
    public override fun invoke(map: Map<String, Any?>, key: String): String {
        return lookup(key, map)
    }

    public companion object {
        @JvmField
        public val INSTANCE: MapLookup = MapLookup(2)

        /**
         * 从 Map 中获取值
         *
         * @param key 键名
         * @param map 数据 Map
         * @return 对应的值，不存在时返回默认值
         */
        @JvmStatic
        public fun lookup(key: String, map: Map<String, Any?>): String {
            // The cast throws ClassCastException when the key maps to a non-String value, so only
            // null reaches the fallback.
            var value = map.get(key) as String?
            if (value == null) {
                // 逐字符还原默认值
                val chars = CharArray(7)
                for (i in 0 until 7) {
                    var code = "yrors{r"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var rem = code % 94
                        if (rem < 0) {
                            rem += 94
                        }
                        code = rem + 33
                    }
                    chars[i] = code.toChar()
                }
                value = String(chars)
            }
            return value
        }
    }
}
