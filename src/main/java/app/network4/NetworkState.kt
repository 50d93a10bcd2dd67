package app.network4

import java.io.Serializable

class NetworkState(private val type: String) : Serializable {

    private var networkType = type
    /**
     * Age counts from construction; a "no_net" state made at t is stale from t+30000 ms.
     */
    private val createTime = System.currentTimeMillis()

    /** Offline or unknown states go stale after 30 s, all others after 5 min. */
    fun isStale(): Boolean {
        return if (networkType == "no_net" || networkType == "unknown") {
            System.currentTimeMillis() - createTime >= 30000
        } else {
            System.currentTimeMillis() - createTime >= 300000
        }
    }

    fun getNetworkType(): String = networkType
}
