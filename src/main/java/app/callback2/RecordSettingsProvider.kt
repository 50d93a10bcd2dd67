/*
 * Reads an integer field from a cloud config entry, with 1 as the default value passed to getInt.
 */
package app.callback2

import com.syradex.lib.cloudconfig.core.ConfigManager
import app.strings.ReviewConfig

object RecordSettingsProvider : Function0<Int> {
    override fun invoke(): Int {
        val pref = ConfigManager.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrcerglsvcytpsehcvigsvh"))
        return pref.getInt(ReviewConfig.decodeString("qmrchyvexmsr"), 1)
    }
}
