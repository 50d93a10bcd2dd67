package app.install

/**
 * The device identity the server hands out (AppIdentity.applySession keeps it as its session):
 * the device id, the A/B test slot and when they were generated.
 */
class DeviceRecord(
    val did: String?,
    val abSlot: String?,
    val genTime: Long,
)
