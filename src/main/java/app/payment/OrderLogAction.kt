/*
 * A callback that logs a payment failure. It builds a 22-character prefix by shifting the
 * characters of a fixed string, then passes the prefix, the failure's detail and the activity's
 * log tag to SdkInitializer.appendAndLog. The argument is cast to a non-null FailureInfo, so a
 * null argument throws.
 */
package app.payment

import Builders.CharArrayAppender
import app.camera.layout.SdkInitializer
import app.pay.vibe.activity.PayActivity
import app.result.FailureInfo
import kotlin.jvm.internal.Lambda

class OrderLogAction(
    val viewModel: PayActivity,
) : Lambda<kotlin.Unit?>(1), Function1<Any?, kotlin.Unit?> {

    override fun invoke(o: Any?): kotlin.Unit? {
        val detail = o as FailureInfo
        val tag = viewModel.logTag
        val builder = StringBuilder()
        // 22 is the length of the source string, so every slot in the buffer is filled.
        val chars = CharArray(22)
        // Shift each printable ASCII character back by 37 within the 94-character range
        for (i in 0 until 22) {
            var code = "te} gergip gepp ivvsv "[i].code
            // Codes outside 33..127, such as the space (32), are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so codes 33..36 go negative: 33 gives
                // -4, then 90, then 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendTo(chars, builder)
        SdkInitializer.appendAndLog(builder, detail.detail, tag)
        return kotlin.Unit
    }
}
