/*
 * Logs a stored user into the IM SDK. performLogin waits up to 20 seconds for the SDK to become
 * ready. It then turns the callback-based NimUIKit.login into a suspending call that resumes with
 * the SDK result code or one of two local codes. The pending future is kept in loginFuture so that
 * cancelling the caller aborts it. On success the session, account, push token and tracking are
 * updated, and on failure a toast runnable is posted. With RV set and the review conditions met, a
 * failed login is returned as 200 and reloginPending is set, and runRetryLoop later consumes that
 * flag by retrying up to five times.
 */
package app.call8

import analytics.AnalyticsTracker
import android.os.SystemClock
import logging.Logger
import app.chat4.MessageRepository
import app.core2.GazeReporter
import app.di.FlagHelpers
import app.fragment.EventReporter
import app.fragment.PrefsStore
import app.notify5.PushTokenManager
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import app.user.UserRepository
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.auth.LoginInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class InputFragment {

    /**
     * Written by performLogin and cleared on cancellation; a second call on the same instance
     * overwrites the reference.
     */
    @JvmField
    var loginFuture: AbortableFuture<LoginInfo>? = null

    /**
     * Logs the user into the IM SDK and returns the SDK result code.
     */
    suspend fun performLogin(info: UserInfo, RV: Boolean): Int {
        // The result of the wait is ignored, and whether login proceeds is decided by the
        // initialized check inside the coroutine.
        if (!NimSdkInitGate.isReady()) {
            withContext(Dispatchers.IO) { ImKitInitializer.awaitSdkReady(20_000L) }
        }

        return suspendCancellableCoroutine { cont ->
            val uid = info.uid
            val yxToken = info.yXToken
            // A missing token resumes with 111 without contacting the SDK.
            if (yxToken == null) {
                cont.resume(LOGIN_NULL_TOKEN)
            } else {
                // When checkReviewVersion is false and ispRisk is still false, ispRisk is loaded
                // from preferences (defaulting to true) and cached. In every other case the value
                // is true. It is computed once here and later read inside the callback.
                val isReviewVersionCached = if (!ReviewConfig.checkReviewVersion() && !ReviewConfig.ispRisk) {
                    ReviewConfig.ispRisk = PrefsStore.getBooleanOrDefault(
                        ReviewConfig.decode("mwtcvmwo"), true
                    )
                    ReviewConfig.ispRisk
                } else {
                    true
                }
                val repurchase = info.isRepurchase
                // Captured before login starts, so the callback sees the role state from the
                // moment of the call.
                val isIntervieweeOrAnchor =
                    UserRepository.isAnchorRole() || info.isInterviewee || GarveFenHelper.isInterviewee()
                // If the kit has not finished initialising, the call tracks, logs and resumes with
                // 110.
                if (!ImKitInitializer.initialized) {
                    FlagHelpers.DefaultFlags.applyFlag(
                        AnalyticsTracker(ReviewConfig.decode("rmqcrsxcmrmx")), false
                    )
                    Logger.e(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("rmq who rsx mrmx"))
                    cont.resume(LOGIN_IM_NOT_READY)
                } else {
                    // Abort the pending SDK login when the caller is cancelled
                    cont.invokeOnCancellation { _ ->
                        loginFuture?.abort()
                        loginFuture = null
                        Logger.i(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("rmqPskmr efsvx"))
                        FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(ReviewConfig.decode("rmqcpskmrcefsvx")), false)
                    }
                    Logger.i(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("hs pskmr ") + loginFuture)

                    FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(ReviewConfig.decode("rmqcpskmrcviuyiwx")), false)
                    // elapsedRealtime is monotonic, so costMs is not affected by wall-clock
                    // changes.
                    val startMs = SystemClock.elapsedRealtime()
                    loginFuture = NimUIKit.login(LoginInfo(uid, yxToken), object : RequestCallbackWrapper<LoginInfo>() {
                        override fun onResult(code: Int, information: LoginInfo?, throwable: Throwable?) {
                            Logger.i(
                                ReviewConfig.decode("RmqPskmr"),
                                ReviewConfig.decode("rmq pskmr eggsyrx> ") + uid + ReviewConfig.decode("0gshiA") + code +
                                    ReviewConfig.decode("0i|gitxmsrA") + throwable
                            )
                            val costMs = SystemClock.elapsedRealtime() - startMs
                            val analytics = AnalyticsTracker(ReviewConfig.decode("rmqcpskmrcviwypx"))
                            analytics.putParam(ReviewConfig.decode("eggsyrx"), uid)
                            analytics.putParam(ReviewConfig.decode("gshi"), code.toString())
                            analytics.putParam(ReviewConfig.decode("whoczivwmsr"), NimHelper.sdkVersion)
                            analytics.putParam(ReviewConfig.decode("i|gitxmsr"), throwable.toString())
                            FlagHelpers.DefaultFlags.applyFlag(analytics, false)

                            // Without RV only success has side effects, and every code is returned
                            // unchanged.
                            if (!RV) {
                                // Codes are compared as Shorts, so 200 matches, and so would an
                                // Int whose low 16 bits equal 200, such as 65736.
                                if (code.toShort() == 200.toShort()) {
                                    onLoginSuccess(info, costMs, uid, yxToken)
                                }
                                // If the coroutine was already cancelled when this result arrives,
                                // the handler aborts and clears the future.
                                cont.resume(code) { _ ->
                                    loginFuture?.abort()
                                    loginFuture = null
                                }
                            } else {
                                // With RV, a failure is masked only when the cached flag is true,
                                // the user is neither an anchor nor an interviewee, and the code
                                // is not 200.
                                if (isReviewVersionCached && !isIntervieweeOrAnchor && code.toShort() != 200.toShort()) {
                                    val reviewAnalytics = AnalyticsTracker(ReviewConfig.decode("vizmi{ivcpskmr"))
                                    reviewAnalytics.putParam(ReviewConfig.decode("mwcte}cywiv"), repurchase.toString())
                                    reviewAnalytics.putParam(ReviewConfig.decode("eggsyrx"), uid)
                                    FlagHelpers.DefaultFlags.applyFlag(reviewAnalytics, false)
                                    // A non-repurchase user gets a saved session, reloginPending
                                    // set and 200 returned, with no failure toast, and the return
                                    // leaves onResult. A repurchase user falls through to normal
                                    // failure handling.
                                    if (!repurchase) {
                                        reloginPending = true
                                        UserRepository.saveSession(info)
                                        Logger.i(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("vizmi{ pskmr"))
                                        cont.resume(LOGIN_SUCCESS)
                                        return
                                    }
                                }
                                if (code.toShort() == 200.toShort()) {
                                    onLoginSuccess(info, costMs, uid, yxToken)
                                } else if (code.toShort() == 1000.toShort()) {
                                    // The message falls back to text built from the code when the
                                    // throwable or its message is null.
                                    val msg = throwable?.message ?: ReviewConfig.decode("ivvsv gshi ") + code
                                    EventReporter.sendTimedEvent(costMs, code, msg)
                                    FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(ReviewConfig.decode("rmqcpskmrcviwci|gitxmsr")), false)
                                    postLoginFailure()
                                } else {
                                    val msg = throwable?.message ?: ReviewConfig.decode("ivvsv gshi ") + code
                                    EventReporter.sendTimedEvent(costMs, code, msg)
                                    FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(ReviewConfig.decode("rmqcpskmrcivvsv")), false)
                                    postLoginFailure()
                                }
                                // The steps below run after the caller has already been resumed.
                                cont.resume(code) { _ ->
                                    loginFuture?.abort()
                                    loginFuture = null
                                }
                                // Every code other than 200 reaches this check, and
                                // checkReviewVersion is queried again here instead of reusing the
                                // cached flag.
                                if (code != LOGIN_SUCCESS) {
                                    val isReview = ReviewConfig.checkReviewVersion()
                                    Logger.i(
                                        ReviewConfig.decode("YtpsehPskwLiptiv"),
                                        ReviewConfig.decode("mwViZmi{ZivwmsrA") + isReview
                                    )
                                    if (isReview) {
                                        // All defaults: the default id, the empty tag list and no
                                        // callback.
                                        GazeReporter.trackEvent(null, null, null, 7)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Posting to the application's main handler runs the toast runnable on the main thread,
     * whatever thread the SDK callback used.
     */
    private fun postLoginFailure() {
        Logger.i(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("rmqcpskmrcjemp"))
        DatingApplication.instance.mainHandler.post(ShowToastRunnable())
    }

    /**
     * Runs only for code 200. In order, it clears the message loading flag, saves the session,
     * reports a zero-code timed event and stores the uid and token before setting the kit account
     * and requesting a push token.
     */
    private fun onLoginSuccess(info: UserInfo, costMs: Long, uid: String, yxToken: String) {
        MessageRepository.loadingFlag.set(false)
        Logger.i(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("rmq pskmr wyg"))
        UserRepository.saveSession(info)
        EventReporter.sendTimedEvent(costMs, 0, "")
        FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(ReviewConfig.decode("rmqcpskmrcviwcwyg")), false)
        GarveFenHelper.saveLoggedValue(uid)
        GarveFenHelper.saveValue(yxToken)
        NimUIKit.setAccount(uid)
        PushTokenManager.requestToken()
        PrefsStore.putBoolean2(
            ReviewConfig.decode("rmqcpskmrcwxexicomgoih"),
            false
        )
    }

    companion object {

        /**
         * 200 is the success value checked in the callback, while 110 and 111 are returned locally
         * without calling login.
         */
        private const val LOGIN_SUCCESS = 200
        private const val LOGIN_NULL_TOKEN = 111
        private const val LOGIN_IM_NOT_READY = 110

        /**
         * In this file it is set only when the RV branch masks a failure, and it is read and
         * cleared by runRetryLoop.
         */
        @JvmField
        var reloginPending = false

        /**
         * Retries a pending login up to five times, waiting 30 seconds after each failed attempt.
         */
        suspend fun runRetryLoop() {
            if (!reloginPending) return
            // Cleared before the retries, so a later call does nothing until the flag is set
            // again.
            reloginPending = false
            // Without stored user info the loop is skipped, and the flag stays cleared.
            val info = UserRepository.getUserInfo2() ?: return
            repeat(5) {
                // RV is false, so retries never take the masking branch or set reloginPending
                // again. Each attempt uses a fresh instance with its own loginFuture.
                val result = InputFragment().performLogin(info, false)
                val code = result.toShort()
                FlagHelpers.DefaultFlags.applyFlag(
                    AnalyticsTracker(ReviewConfig.decode("egxmsrcrmqcpskmr")).apply {
                        putParam(ReviewConfig.decode("hipe}cpskmr"), ReviewConfig.decode("wyfcegxmsr"))
                        putParam(ReviewConfig.decode("gshi"), code.toString())
                    },
                    false
                )
                Logger.i(ReviewConfig.decode("RmqPskmr"), ReviewConfig.decode("rmq hipe} pskmr gshiA") + code)
                // Returns on 200. Otherwise it waits 30 s, including after the fifth attempt, so
                // five failures take at least 150 s plus login time.
                if (code == LOGIN_SUCCESS.toShort()) return@runRetryLoop
                delay(30_000L)
            }
        }
    }

}
