package app.lifecycle2

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity as mi
import app.imagerecycle.ImageRecycler
import layout.LayoutConfig
import java.util.HashMap

/**
 * A single process-wide instance, so its fields are shared by every caller.
 */
internal object MemoryMonitor : ComponentCallbacks2 {

    @JvmField
    var appState  : LayoutConfig? = null
    @JvmField
    var lowMemory = false

    @JvmField
    var appContext: Context? = null

    @JvmField
    internal val fragmentManagers = HashMap<mi, FragmentManager.FragmentLifecycleCallbacks>()

    /**
     * Created on first use and always bound to the main looper.
     */
    @JvmField
    val handler = lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A null appState counts as not ready.
     */
    @JvmStatic
    fun isReady(): Boolean {
        return appState?.wrapLines == true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {
        // Exceptions are logged and not rethrown, so this callback never throws back to the
        // caller.
        try {
            val sub = ImageRecycler.logTag

            if (isReady()) {
                Log.d(ImageRecycler.logTag, String(shiftChars("srPs{Qiqsv}")))
            }

            // Set whether or not the monitor is ready. It is set before recycling, so it stays set
            // even if recycling throws.
            lowMemory = true
            ImageRecycler.recyclePendingImages()
        } catch (e: Exception) {
            Log.e(
                String(shiftChars("Qiqsv}StxQerekiv")),
                "onLowMemory, e:${e.message}",
                e
            )
        }
    }

    override fun onTrimMemory(level: Int) {
        try {
            // The level is passed through unchanged. Failures are only logged.
            ImageRecycler.onTrimLevel(level)
        } catch (e: Exception) {
            Log.e(
                String(shiftChars("Qiqsv}StxQerekiv")),
                "onTrimMemory, e:${e.message}",
                e
            )
        }
    }

}

/**
 * Shifts every character in '!'..'\u007f' back by 37 positions, wrapping within 94 characters.
 */
private fun shiftChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
