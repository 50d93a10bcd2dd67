/*
 * Reads the screen size, density bucket and real display height once, when the object is first
 * accessed, from the application context held by GarveFenHelper. The Lazy fields run only on their
 * first .value, after init has finished, so heightMismatch can read hasNotch through the object
 * even though it is assigned first. decode turns the stored resource names and error message into
 * the strings passed to the platform.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.core.content.ContextCompat as SystemServices
import app.offline.GarveFenHelper
import app.res.Chunker
import app.res.type.ResourceType

/**
 * 屏幕尺寸信息
 */
object ScreenMetrics {
    @JvmField
    val screenWidth: Int
    @JvmField
    val screenHeight: Int
    @Suppress("unused")
    val screenDensity: DensityLevel
    val realHeight: Int
    @Suppress("unused")
    val heightMismatch: Lazy<Boolean>
    @JvmField
    val hasNotch: Lazy<Int>
    @Suppress("unused")
    val secondaryBarHeight: Lazy<Int>

    init {
        // appContext must be set before ScreenMetrics is first touched, or the !! throws during
        // initialization.
        val displayMetrics = GarveFenHelper
            .appContext!!
            .resources
            .displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        val densityDpi = displayMetrics.densityDpi
        // Levels are tested in the listed order, so the first one whose dpi is at least densityDpi
        // wins; anything above XXH becomes XXXH.
        screenDensity = when {
            densityDpi <= DensityLevel.L.dpi -> DensityLevel.L
            densityDpi <= DensityLevel.M.dpi -> DensityLevel.M
            densityDpi <= DensityLevel.H.dpi -> DensityLevel.H
            densityDpi <= DensityLevel.XH.dpi -> DensityLevel.XH
            densityDpi <= DensityLevel.XXH.dpi -> DensityLevel.XXH
            else -> DensityLevel.XXXH
        }
        val display = with(GarveFenHelper.appContext!!) {
            // Before API R the WindowManager default display is used; from R on, the first
            // DisplayManager display is taken, falling back to the window display when the list is
            // empty.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                windowDisplay()
            } else {
                (getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays.run {
                    if(isNotEmpty()) {
                        this[0]
                    } else {
                        windowDisplay()
                    }
                }
            }
        }
        // With no display the Point keeps 0, so realHeight is 0.
        realHeight = Point().apply { display?.getRealSize(this) }.y

        // 屏幕高度减去 hasNotch 的尺寸后是否与真实高度不一致
        heightMismatch = lazy {
            screenHeight - ScreenMetrics.hasNotch.value != realHeight
        }

        hasNotch = lazy {
            val identifier = Chunker.getIdentifier(decode("wxexywcfevclimklx"), ResourceType.DIMEN)
            // A 0 identifier is treated as absent and gives a size of 0.
            if(identifier != 0) {
                Resources.getSystem().getDimensionPixelSize(identifier)
            } else {
                0
            }
        }

        secondaryBarHeight = lazy {
            val identifier = Chunker.getIdentifier(decode("rezmkexmsrcfevclimklx"), ResourceType.DIMEN)
            if(identifier != 0) {
                Resources.getSystem().getDimensionPixelSize(identifier)
            } else {
                0
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun Context.windowDisplay(): Display? {
        val wm = SystemServices.getSystemService(this, WindowManager::class.java)
            ?: throw NullPointerException(decode("rsx wyttsvx w}wxiq wivzmgi gpeww"))
        return wm.defaultDisplay
    }

    /**
     * 还原经过字符位移处理的字符串
     */
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                // Codes 33..127 are shifted down by 37 and wrapped into 94 slots starting at 33;
                // for example, code 35 gives -2, then 92, then 125. Other characters pass through
                // unchanged.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

}
