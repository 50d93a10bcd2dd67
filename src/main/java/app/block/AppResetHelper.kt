package app.block

import app.experience.SplashActivity
import app.user.UserRepository
import com.syradex.lite.vibe.app.DatingApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Signs the current account out and starts the app over (blocked account, sign-out, account
 * switch, IM sign-in lost): the IM session is closed, the stored session and the local follow
 * records are dropped, and the splash opens in a new task, which signs in again or goes home.
 */
object AppResetHelper {

    /**
     * The stored session is dropped before this returns, so a caller that saves the next account
     * right after (account switch) keeps it; the rest runs in the returned job, whose result the
     * account switch screen awaits (as loadAccountJob) before it signs the next account in.
     */
    @JvmStatic
    fun launchRequest(reason: String): Deferred<Result<Unit>> {
        Logger.info("AppResetHelper", "reset: $reason")
        UserRepository.clearSession()
        return GlobalScope.async(Dispatchers.Main) { runCatching { restart() } }
    }

    private suspend fun restart() {
        runCatching { logout() }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, LocalDataCleaner(2, null) as suspend CoroutineScope.() -> Unit)
        SplashActivity.start(-1, DatingApplication.instance)
    }
}
