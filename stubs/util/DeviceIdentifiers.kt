// Renamed com.facebook.internal.AttributionIdentifiers (served by facebook-core): the device's
// advertising identifiers, read for the codeless event setup.
package util

import android.content.Context
import com.facebook.internal.AttributionIdentifiers

class DeviceIdentifiers(private val identifiers: AttributionIdentifiers) {
    /** The Android advertising id, or null when it could not be read. */
    fun identifier(): String? = identifiers.androidAdvertiserId

    companion object Factory {
        fun fromContext(context: Context): DeviceIdentifiers? =
            AttributionIdentifiers.getAttributionIdentifiers(context)?.let { DeviceIdentifiers(it) }
    }
}
