/*
 * Looks up the device's default Vibrator once, on first access of vibratorLazy. On API 31 and
 * later it goes through the VibratorManager service; on earlier levels it asks for the Vibrator
 * service directly. The service names are built from character strings by the same shift loop. Any
 * exception, including a missing application instance, makes the value null.
 */
package app.activity

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.core3.AppApplication

object VibratorHolder {
    @JvmField
    val vibratorLazy = lazy {
        // runCatching turns a thrown exception, such as the one from context!! when the instance
        // is null, into a null result.
        runCatching {
            if (Build.VERSION.SDK_INT >= 31) {
                val context: Context? = AppApplication.instance
                val chars = CharArray(16)
                for (index in 0 until 16) {
                    // Each character in 33..127 is shifted down by 37 and wrapped into 33..126;
                    // other characters pass unchanged.
                    var code = "zmfvexsvcqerekiv"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[index] = code.toChar()
                }
                // as? yields null if the service is missing or of another type, and then
                // defaultVibrator is skipped.
                val manager = context!!.getSystemService(String(chars)) as? VibratorManager
                manager?.defaultVibrator
            } else {
                val context: Context? = AppApplication.instance
                val chars = CharArray(8)
                for (index in 0 until 8) {
                    var code = "zmfvexsv"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[index] = code.toChar()
                }
                context!!.getSystemService(String(chars)) as? Vibrator
            }
        }.getOrNull()
    }
}
