package app.guide

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import payment.PayRequest

/**
 * Fetches the products of a pay key in the background (CoinRepository.refreshPayData on a cache
 * miss, sendPayEvent); fetchCoinProducts caches a usable answer itself. A null request fetches
 * with the default request, as refreshPayData's own lookups use. The callers hand no continuation
 * (null): the launch that runs this supplies its own.
 */
class CoinProductsLoader(
    private val payKey: String,
    private val request: PayRequest?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoinRepository.fetchCoinProducts(payKey, request ?: PayRequest(null, 0, null, 7))
    }
}
