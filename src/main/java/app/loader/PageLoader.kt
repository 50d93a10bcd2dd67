package app.loader

import app.config4.LatencyMap
import app.resolve.ConfigProvider
import app.resolve2.Resolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ConfigProvider route (RalraTia; ServiceDelegate hands it on): keeps the domain groups of the
 * network config in [cache], which the url route resolver and the redirect and log reporters read.
 * start() updates it once in the background: the routed Resolver probes each group and reorders
 * its domains by latency; ErrorLogTask then logs the result and records it (a null error is a
 * success). The tree shows no remote source of the groups, so only groups put in [cache] are probed.
 */
class PageLoader : ConfigProvider {

    @JvmField
    val cache = LatencyMap()

    override fun start() {
        CoroutineScope(Dispatchers.IO).launch {
            val begin = System.currentTimeMillis()
            var error: Throwable? = null
            var reachable: Map<String, Boolean>? = null
            try {
                reachable = Resolver.Holder.resolver.value.measureLatencies(cache).first
            } catch (t: Throwable) {
                error = t
            }
            ErrorLogTask(this@PageLoader, "start", System.currentTimeMillis() - begin, error, reachable?.toString(), null)
                .invokeSuspend(Unit)
        }
    }

    override fun getConfig(): LatencyMap = cache
}
