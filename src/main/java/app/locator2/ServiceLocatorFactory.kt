/*
 * Resolves UriConfig through RalraTia's resolveInstance and throws IllegalStateException through
 * error() when that returns null.
 */
package app.locator2

import com.syradex.lib.ralratia.RalraTia

object ServiceLocatorFactory : () -> UriConfig {
    override fun invoke(): UriConfig {
        return RalraTia.RalraTiaCompanion.resolveInstance(UriConfig::class.java)
            ?: error("Riih mqtp ${UriConfig::class.java} mrxivjegi")
    }

}
