/*
 * Handles an uncaught exception from the third-party login coroutine. It logs the message, records
 * a failure event with code -1, and then hands the listener, exception and login details to
 * LoginErrorCoroutine on a new MainScope so the listener learns of the failure. It is keyed as the
 * context's CoroutineExceptionHandler element.
 */
package app.account2

import com.syradex.ext.model.ThirdInfo
import app.analytics.EventLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import app.utils.CoroutineLauncher
import logging.Logger
import strings.StringDecoder

/**
 * Logs and reports exceptions thrown by the third-party login coroutine.
 */
class LoginExceptionHandler(
    val platform: String,
    val loginTag: String,
    val listener: AccountEvents,
    val thirdInfo: ThirdInfo,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(
            StringDecoder.decode("EggsyrxRixMqtp"),
            StringDecoder.decode("xlmvhPskmr ivvsvA") + exception.message,
        )
        val errorMsg = StringDecoder.decode("ivvsvA") + exception.message
        // The platform check picks logResult, which takes one extra argument, over logFailure;
        // both record the same -1 code and message.
        if (StringDecoder.decode("ksskpi") == platform) {
            EventLogger.logResult(-1, StringDecoder.decode(""), errorMsg, StringDecoder.decode("syvcetmcpskmr"), loginTag)
        } else {
            EventLogger.logFailure(-1, errorMsg, StringDecoder.decode("syvcetmcpskmr"), loginTag)
        }
        CoroutineLauncher.launch(
            MainScope(), LoginErrorCoroutine(listener, exception, platform, thirdInfo, loginTag, null),
        )
    }
}
