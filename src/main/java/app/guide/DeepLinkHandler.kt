/*
 * Reads a type field from an optional JSON payload and, for the two type values it recognises,
 * launches the matching action in the current activity's lifecycle coroutine scope. The field name
 * is built at run time by shifting the characters of a literal. A null payload, a missing field or
 * any other type does nothing.
 */
package app.guide

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.activity.ActivityTracker2
import app.fragment.isActivityFinishing
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

object DeepLinkHandler : Function1<JsonObject?, Unit> {
    override fun invoke(json: JsonObject?) {
        // Maps printable ASCII characters back within the 33..126 range
        val keyChars = CharArray(4)
        // Each character in 33..126 is shifted down by 37 and wrapped modulo 94 back into that
        // range, and characters outside it are copied unchanged; for example code 40 gives 3,
        // stays 3 after wrapping, and ends as 36.
        for (i in 0 until 4) {
            var code = "x}ti"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder that is raised by 94; for example 34 gives -3, then 91, then 124.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            keyChars[i] = code.toChar()
        }
        val type = json?.get(String(keyChars))?.asString
        if (type == "goto_room") {
            val currentActivity = ActivityTracker2.currentActivity
            // Returns before launching when there is no current activity or it is already
            // finishing.
            if (currentActivity == null || currentActivity.isActivityFinishing) return
            (currentActivity as FragmentActivity).lifecycle.coroutineScope.launch {
                GotoRoomAction(currentActivity, currentActivity)
            }
        } else if (type == "live") {
            val activity = ActivityTracker2.currentActivity
            if (activity == null || activity.isActivityFinishing) return
            (activity as FragmentActivity).lifecycle.coroutineScope.launch {
                LiveAction(activity, activity)
            }
        }
    }
}
