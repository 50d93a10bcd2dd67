package app.install

/**
 * The device identity the server hands out (AppIdentity.applySession keeps it as its session):
 * the device id, the A/B test slot, when they were generated and the install time the server
 * recorded (AppIdentity stores a positive one).
 */
class DeviceRecord(
    val did: String?,
    val abSlot: String?,
    val genTime: Long,
    val installTime: Long,
)
