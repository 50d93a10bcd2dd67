package hardware

/**
 * The device performance class that SdkInit resolves at startup, kept for the rest of the run
 * (-2 until SdkInit has set it, as in DeviceInfo2.cachedClass).
 */
object DeviceClassHolder {
    @JvmField
    var deviceClass: Int = -2
}
