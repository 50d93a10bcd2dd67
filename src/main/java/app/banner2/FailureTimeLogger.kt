/*
 * Each time a failure is reported, this sends an analytics event with the milliseconds elapsed
 * since the fragment's sessionStart and the failure detail after a decoded prefix.
 */
package app.banner2

import analytics.trackWithEmptyExtra
import app.result.FailureInfo
import app.strings.decode

internal class FailureTimeLogger(private val fragment: LiveWallFragment2) : (FailureInfo) -> Unit {
    override fun invoke(info: FailureInfo) {
        val now = System.currentTimeMillis()
        val elapsedMillis = (now - fragment.sessionStart).toString()
        trackWithEmptyExtra(
            "pseh".decode(),
            "pmzic{epp".decode(),
            elapsedMillis,
            "jemp>".decode() + info.detail,
        )
    }
}
