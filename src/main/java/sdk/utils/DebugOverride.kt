package sdk.utils

import app.device.KeyValueStore

/**
 * The store of the app's identity values (install info, device id, uuid, advertising ids ...):
 * AppIdentity reads each value here first, and keeps what it computes here.
 */
object DebugOverride {
    @JvmField
    val store: KeyValueStore = object : KeyValueStore() {
        override fun getRootDir(): String = "app_identity"

        override fun isMultiProcess(): Boolean = true
    }
}
