/*
 * Holds mutable network options with defaults: off, accept-all URL and header checks, ten retries,
 * five parallel.
 */
package app.core

import okhttp3.HttpUrl

class NetworkSettings {
    var enabled: Boolean = false

    var urlFilter: (HttpUrl) -> Boolean = { true }

    val headerMatcher: (String, String) -> Boolean = { _, _ -> true }

    var retryLimit: Int = 10

    var parallelism: Int = 5
}
