package configapi

/**
 * Why a cloud config fetch could not run or failed, as the config listeners are told
 * (ConfigManager.fetchConfigs, ConfigCallback.onFailure): a code and a message.
 */
enum class ConfigError(val code: Int, val message: String) {
    UNKNOWN(-1, "config fetch failed"),
    CONFIG_ERROR(1, "config client not set up"),
    NET_ERROR(2, "no network"),
}
