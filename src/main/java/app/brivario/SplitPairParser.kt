/*
 * Splits a string on a single separator character into one key/value pair. When the input does not
 * split into exactly two parts, it logs an error and yields nothing.
 */
package app.brivario

import app.feedback.LoggerFacade
import com.syradex.lib.gartatia.memorycanary.model.StatusInfo
import kotlin.jvm.internal.Lambda

public class SplitPairParser(arity: Int) :
    Lambda<Sequence<Pair<String, String>>>(arity), Function1<String, Sequence<Pair<String, String>>> {
    /**
     * 解析键值对字符串
     *
     * @param pairString 键值对字符串
     * @return 包含 (key, value) 的序列，解析失败时为空序列
     */
    public override fun invoke(pairString: String): Sequence<Pair<String, String>> {
        // 还原分隔符
        val chars = CharArray(1)
        var code = ">"[0].code
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        val parts = pairString.split(String(chars))
        // No separator gives one part and two separators give three. An empty input gives one
        // empty part. Each of these cases takes the logging branch.
        val result = if (parts.size == 2) {
                sequenceOf(parts.get(0) to parts.get(1))
            }else {
                LoggerFacade.e(StatusInfo.read(), "64c0c0$pairString")
                emptySequence()
            }
        return result
    }
}
