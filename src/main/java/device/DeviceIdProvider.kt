package device

import app.config3.ConfigSource
import com.syradex.lib.ralratia.RalraTia

/** The device id as the app's identity (the ConfigSource registered with RalraTia) keeps it. */
object DeviceIdProvider {

    /** Throws when no ConfigSource is registered, as the other ConfigSource lookups do. */
    @JvmStatic
    fun get(): String {
        val source = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java) as ConfigSource?
            ?: throw IllegalStateException("Riih mqtp ${ConfigSource::class.java} mrxivjegi")
        return source.deviceId
    }
}
