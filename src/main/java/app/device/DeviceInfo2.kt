package app.device

import android.util.Log
import app.strings.ReviewConfig
import java.io.BufferedReader
import java.io.InputStreamReader
import qOg.m3_2
import qOg.pw_2

object DeviceInfo2 {

    /**
     * readValue recomputes while cachedValue still equals the ReviewConfig-decoded form of this
     * literal.
     */
    var cachedValue = shiftDecode(".%")
    /**
     * -1 means not yet checked, 1 matched, 0 did not match.
     */
    var cachedFlag = -1

    fun detectFlag(): Boolean {
        if (cachedFlag != -1) return cachedFlag == 1
        return kotlin.runCatching {
            val clazz = Class.forName(ReviewConfig.decodeString("gsq2lye{im2w}wxiq2FymphI|"))
            val m = clazz.getMethod(ReviewConfig.decodeString("kixSwFverh"))
            // A null result returns false without caching, so the next call checks again;
            // exceptions also leave the flag at -1.
            val o = m.invoke(clazz) ?: return false
            cachedFlag = if (
                pw_2.aTV(ReviewConfig.decodeString("levqsr}"), o.toString(), true)
            ) 1 else 0
            return cachedFlag == 1
        }.getOrDefault(false)
    }


    fun readValue(): String {
        if (cachedValue != ReviewConfig.decodeString(".%")) return cachedValue
        val detected = detectFlag()
        cachedValue = (if (detected) {
            val from = ReviewConfig.decodeString("l{cwg2fymph2tpexjsvq2zivwmsr")
            var realValue = ReviewConfig.decodeString("")
            // 使用反射结果
            kotlin.runCatching {
                val c = Class.forName(ReviewConfig.decodeString("erhvsmh2sw2W}wxiqTvstivxmiw"))
                val m = c.getDeclaredMethod(ReviewConfig.decodeString("kix"), String::class.java)
                val result = (m.invoke(c, from)
                    ?: throw NullPointerException(
                        ReviewConfig.decodeString("rypp gerrsx fi gewx xs rsr1rypp x}ti osxpmr2Wxvmrk")
                    )) as String
                if (!m3_2.a7p(result)) {
                    realValue = result
                }
            }
            //反射结果为空 shell命令兜底
            if (m3_2.a7p(realValue)) {
                var inputStreamReader: InputStreamReader? = null
                var bufferedReader: BufferedReader? = null
                var output: String? = null
                try {
                    val command = shiftDecode("kixtvst l{cwg2fymph2tpexjsvq2zivwmsr")
                    val process = Runtime.getRuntime().exec(command)
                    inputStreamReader = InputStreamReader(process.inputStream)
                    bufferedReader = BufferedReader(inputStreamReader)
                    val builder = StringBuilder()
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        builder.append(line)
                    }
                    output = builder.toString()
                } catch (ignored: Throwable) {
                    Log.d(ReviewConfig.decodeString("Levqsr}Yxmpw"), ReviewConfig.decodeString("Vyrxmqi i|ig ivvsv (mkrsvi"))
                } finally {
                    // Each reader is closed in its own try so a failure closing one does not skip
                    // the other.
                    try {
                        bufferedReader?.close()
                    } catch (ignored: Throwable) {
                    }
                    try {
                        inputStreamReader?.close()
                    } catch (ignored: Throwable) {
                    }
                }
                output
            } else {
                realValue
            }
        } else {
            null
        }) ?: String(charArrayOf())
        return cachedValue
    }

    // Rotates printable ASCII characters back by a fixed offset
    private fun shiftDecode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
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
        return String(chars)
    }

}
