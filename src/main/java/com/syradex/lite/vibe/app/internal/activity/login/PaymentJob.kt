package com.syradex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The page's goPayment request, launched on the IO dispatcher: payJsonCoroutine reads the
 * product JSON the page passed and starts the payment on the main thread; a bad or missing JSON
 * is logged there.
 */
internal class PaymentJob(
    private val json: String?,
    private val activity: AppCompatActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        payJsonCoroutine(json.orEmpty(), activity)
    }
}
