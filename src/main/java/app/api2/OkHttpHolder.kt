/*
 * Builds one shared OkHttpClient on first access under a lock, with metrics, rate limiting and a
 * 15-second connect timeout enabled.
 */
package app.api2

import api2.ClientConfig
import okhttp3.OkHttpClient

/**
 * OkHttpClient 统一持有者
 * 使用延迟初始化确保在应用生命周期内只创建一次
 */
object OkHttpHolder {
    val client: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientConfig().apply {
            metricsEnabled = true
            rateLimitEnabled = true
            connectTimeoutSeconds = 15L
        }.buildClient()
    }
}
