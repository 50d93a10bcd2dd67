package app.dispatch2

import android.content.res.Resources

/**
 * The style of one system bar: its scrim colour over light and over dark content, the night mode
 * it follows (0 auto, 1 light, 2 dark), and the test that tells whether the bar is dark.
 */
class RoomConfig(
    val lightScrim: Int,
    val darkScrim: Int,
    val nightMode: Int,
    val predicate: (Resources) -> Boolean
) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}
