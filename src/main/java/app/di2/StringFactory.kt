/*
 * Koin factory for AnalyticsTracker that needs a String parameter and wraps it when present.
 * Without one it throws DefinitionParameterException, whose message text is rebuilt at run time by
 * shifting characters and ends with String's full name and a quote.
 */
package app.di2

import analytics.AnalyticsTracker as FlagHelpers
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object StringFactory : (Scope, ParametersHolder) -> FlagHelpers {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagHelpers {
        val value = params.getOrNull<String>(String::class)
        if (value != null) {
            return FlagHelpers(value)
        }
        // Shift each printable ASCII char back to build the message text
        val chars = CharArray(25)
        for (i in 0 until 25) {
            var code = "Rs zepyi jsyrh jsv x}ti +"[i].code
            // Chars outside 33..127, such as spaces, are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the left operand, so code 33 gives -4, then shifted
                // 90, then a final char code of 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw DefinitionParameterException(
            StringBuilder().append(String(chars)).append(String::class.getFullName()).append('\'').toString(),
        )
    }
}
