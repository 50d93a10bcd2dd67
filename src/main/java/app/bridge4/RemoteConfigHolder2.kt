/*
 * Lazily reads one Long from a ConfigManager entry; SocialGameRoom uses it as its preload timeout.
 */
package app.bridge4

import app.strings.ReviewConfig
import com.syradex.lib.cloudconfig.core.ConfigManager

object RemoteConfigHolder2 {

    private val prefs by lazy {
        ConfigManager.getConfigEntry(
            ReviewConfig.decodeString("fewi"),
            ReviewConfig.decodeString("jyrcwsgmepckeqi")
        )
    }

    /**
     * The default is 0L, and the value is fixed at first read for the life of the process.
     */
    val remoteLong: Long by lazy {
        prefs.getLong(ReviewConfig.decodeString("gsrjmkcviucmrxivzepcwigsrhw"), 0L)
    }

}
