package compat

import android.os.Build

object SdkCheck {
    /** True from Android 10 (Q) on, where shared media goes through content URIs. */
    @JvmStatic
    fun isNewApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
