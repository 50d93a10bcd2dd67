package app.activity

import app.core3.AppApplication
import app.device.NetworkTypeHelper

/** Whether the app can reach the network now. */
object ConnectionStatus {
    @JvmStatic
    fun isAvailable(): Boolean = NetworkTypeHelper.isNetworkAvailable(AppApplication.instance)
}
