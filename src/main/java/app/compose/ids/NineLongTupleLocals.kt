package app.compose.ids

import androidx.compose.runtime.staticCompositionLocalOf

/** Where AppTheme provides its colours to the composition; reading them outside AppTheme throws. */
object NineLongTupleLocals {
    @JvmField
    val composableCache = staticCompositionLocalOf<NineLongTuple> {
        throw IllegalStateException("No theme colours provided: wrap the content in AppTheme")
    }
}
