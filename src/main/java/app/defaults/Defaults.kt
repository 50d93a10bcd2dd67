/*
 * Builds one shared client, with logging, metrics, rate limiting and tracing enabled, the first
 * time defaults is read.
 */
package app.defaults

import api2.ClientConfig

object Defaults {


    val defaults by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientConfig().let {
            it.loggingEnabled = true
            it.metricsEnabled = true
            it.rateLimitEnabled = true
            it.tracingEnabled = true
            it.buildClient()
        }
    }


}
