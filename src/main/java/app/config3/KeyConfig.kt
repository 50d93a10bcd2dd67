/*
 * Describes a source of key characters and a Char-to-String map. Its single implementation is
 * resolved through RalraTia on first access, under a lock, and an IllegalStateException is thrown
 * when none is found.
 */
package app.config3

import app.format.MessageBuilder2
import com.syradex.lib.ralratia.RalraTia

interface KeyConfig {
    fun keyMap(): HashMap<Char, String>

    val keys: CharArray

    companion object KeyConfigHolder {
        val config: Lazy<KeyConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RalraTia.RalraTiaCompanion.resolveInstance(KeyConfig::class.java)
                ?: throw IllegalStateException(MessageBuilder2.build("Riih mqtp ", StringBuilder(), KeyConfig::class.java, " mrxivjegi").toString())
        }
    }
}
