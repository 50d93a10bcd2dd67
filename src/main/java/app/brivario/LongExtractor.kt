/*
 * Exposes a (map, key) function that finds the first match of a short pattern in a map value and
 * parses it as a Long, returning -2 when nothing matches.
 */
package app.brivario

import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda

public class LongExtractor(arity: Int) : Lambda<Long>(arity), Function2<Map<String, Any?>, String, Long> {
    public override fun invoke(map: Map<String, Any?>, key: String): Long {
        return extractLong(key, map)
    }

    public companion object {
        @JvmField
        public val INSTANCE: LongExtractor = LongExtractor(2)

        /**
         * 从 Map 中提取 Long 值
         *
         * @param key 键名
         * @param map 数据 Map
         * @return 提取的 Long 值，提取失败时返回 -2
         */
        @JvmStatic
        public fun extractLong(key: String, map: Map<String, Any?>): Long {
            // A missing or null key still yields MapLookup's fallback text, so the pattern always
            // runs against a string.
            val target = MapLookup.lookup(key, map)
            // 逐字符还原正则表达式
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var code = "`h/"[i].code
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
            val pattern = Pattern.compile(String(chars))
            val matcher = pattern.matcher(target)
            val result = if (matcher.find()) {
                // toLong throws NumberFormatException if the matched text does not parse as a
                // Long, for example when it has too many digits.
                matcher.group().toLong()
            }else {
                -2L
            }
            return result
        }
    }
}
