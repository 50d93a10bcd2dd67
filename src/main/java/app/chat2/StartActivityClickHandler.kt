/*
 * Handles a view click by setting the logging tags to a string built from a fixed literal, then
 * opening FragmentHostActivity from the held fragment's activity.
 */
package app.chat2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.home.ui.FragmentHostActivity
import app.core2.LogSettings

class StartActivityClickHandler(val fragment: Fragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Decodes the obfuscated literal character by character
        val chars = CharArray(11)
        for (i in 0 until 11) {
            var c = "gepplmwxsv}"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var r = c % 94
                // Kotlin's % keeps the dividend's sign, so a negative difference is lifted back
                // into 0..93 before adding 33.
                if (r < 0) {
                    r += 94
                }
                c = r + 33
            }
            chars[i] = c.toChar()
        }
        LogSettings.setTags(String(chars))
        with (fragment) {
            startActivity(Intent(activity, FragmentHostActivity::class.java))
        }
    }
}
