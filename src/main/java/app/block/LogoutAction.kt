package app.block

import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.util.RequestCallbackExtKt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Performs a logout via NIM and resumes the suspending call when logout completes.
 */
suspend fun logout() =
    suspendCancellableCoroutine<Unit> { cont ->
        NimHelper.withAuthService {
            // Suspends until awaitUnit resumes cont; if this block never runs, logout never
            // returns.
            RequestCallbackExtKt.awaitUnit(logout(3000L), cont)
        }
    }
