package app.core2

import app.config3.ConfigSource
import app.identity.AppIdentity

/** The app's registered configuration ([ConfigSource]) and the values the requests read from it. */
object AppConfigResolver {

    /** Whether the configuration is a debug one, read once. */
    @JvmField
    val debugFlag: Lazy<Boolean> = lazy { getConfig().isDebug }

    @JvmStatic
    fun getConfig(): ConfigSource = AppIdentity.Factory.getInstance()

    /** The device id that requests and reports carry. */
    @JvmStatic
    fun resolveValue(): String = getConfig().deviceId

    @JvmStatic
    fun isEnabled(): Boolean = debugFlag.value
}
