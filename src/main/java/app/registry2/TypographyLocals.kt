/*
 * Static composition local for Typography with no usable default: reading it outside a provider
 * such as AppTheme decodes a message and throws an Exception.
 */
package app.registry2

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * 字体配置的 CompositionLocal
 *
 * 默认值会抛出异常，要求必须提供
 */
val LocalTypography = staticCompositionLocalOf<Typography> {
    // Decode the shifted character string
    val chars = CharArray(13)
    for (i in 0 until 13) {
        var code = "Tvszmhi x}ts2"[i].code
        // Characters from 33 to 127 are shifted back by 37 within a 94-wide ring that starts at
        // 33; all other characters pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            // Kotlin's % keeps the sign of the dividend, so negative results are lifted by 94; for
            // example, 33 becomes -4, then 90, then 123.
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    throw Exception(String(chars))
}
