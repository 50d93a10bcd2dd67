package app.di2

import androidx.fragment.app.Fragment
import app.bonus2.MediaUploadHelper
import androidx.activity.ComponentActivity
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object FragmentNavigatorFactory : (Scope, ParametersHolder) -> MediaUploadHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaUploadHelper {
        // A Fragment parameter wins; ComponentActivity is checked only when none is given.
        val fragment = params.getOrNull<Fragment>(Fragment::class)
        if (fragment != null) {
            return MediaUploadHelper(fragment.requireContext(), fragment)
        }
        val callBizInfo = params.getOrNull<ComponentActivity>(ComponentActivity::class)
        if (callBizInfo == null) {
            // Shift each printable ASCII char back to build the message text
            val chars = CharArray(25)
            for (i in 0 until 25) {
                var code = "Rs zepyi jsyrh jsv x}ti +"[i].code
                // Codes 33..127 move back 37 within a 94-wide cycle; spaces stay.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin % keeps the sign, so fix negatives: 33 gives -4, then 90, then 123.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // Neither parameter given: the message ends with ComponentActivity's full name and a quote.
            throw DefinitionParameterException(
                StringBuilder().append(String(chars)).append(ComponentActivity::class.getFullName()).append('\'').toString(),
            )
        }
        // The one ComponentActivity fills both constructor arguments.
        return MediaUploadHelper(callBizInfo, callBizInfo)
    }
}
