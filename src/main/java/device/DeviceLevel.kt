package device

import app.context.ContextHolder
import app.live.room4.DeviceInfo2

/** The device's performance class (0 low, 1 middle, 2 high), read once per process. */
object DeviceLevel {
    private val performanceClass: Int by lazy {
        val context = ContextHolder.context
        // A class stored by an earlier run is used as it is; otherwise the device is measured.
        val stored = DeviceInfo2.readStoredClass(context)
        if (DeviceInfo2.isValidClass(stored)) stored else DeviceInfo2.computePerformanceClass(context)
    }

    /** True on devices of the low performance class. */
    @JvmStatic
    fun isLowEnd(): Boolean = performanceClass == 0
}
