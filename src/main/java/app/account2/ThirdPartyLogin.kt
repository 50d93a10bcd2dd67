package app.account2

import analytics.AnalyticsTracker
import android.text.TextUtils
import app.api3.LoginAccountApi
import com.syradex.ext.model.ThirdInfo
import app.lazy.CommonUtils
import app.core2.AppConfigResolver
import app.analytics.EventLogger
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.login.Blank
import app.net5.GsonFactory
import prefs.AttributionStore as StringSettings
import app.tracking3.RequestParams as ReportEvent
import app.service2.ApiLocator
import app.session.UserSession
import app.storage.PrefsStore
import strings.StringDecoder
import app.user.UserRepository

/**
 * Rotates each character in the range 33..127 back by four positions over a 94-character alphabet.
 */
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Example: 'e' (101) gives (101 - 37) % 94 + 33 = 97 ('a'). '!' (33) wraps: -4 + 94 +
            // 33 = 123 ('{').
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Builds the login parameters, calls thirdLogin and reports the outcome. Listener callbacks always
 * run on Dispatchers.Main. The parameter building and the logging run on the caller's context.
 */
suspend fun thirdPartyLogin(
    platform: String,
    loginTag: String?,
    listener: AccountEvents,
    userId: String?,
    accessToken: String?,
    thirdInfo: ThirdInfo?,
) {
        val params = HashMap<String, String>()
        params[StringDecoder.decode("mhirxmx}cx}ti")] = platform
        // The user id goes under one of two keys depending on platform. A null id becomes the
        // decoded fallback.
        if (platform == "google") {
            params[StringDecoder.decode("xlmvhcxsoir")] = userId ?: StringDecoder.decode("")
        } else {
            params[StringDecoder.decode("mhirxmjmiv")] = userId ?: StringDecoder.decode("")
        }
        params[StringDecoder.decode("mrjscnwsrcf:8")] = accessToken ?: StringDecoder.decode("")
        val storedValue = (StringSettings.holder.value as PrefsStore)
            .getString(StringDecoder.decode("yxqcgsrxirx"), StringDecoder.decode(""))
        // The extra parameter is sent only when both the stored value and readStringValue are
        // non-empty.
        if (storedValue.length > 0 && StringSettings.readStringValue().length > 0) {
            params[StringDecoder.decode("yxqcwsyvgi")] = StringSettings.readStringValue()
        }
        if (loginTag != null) {
            params[StringDecoder.decode("wgiri")] = loginTag
        }
        params[StringDecoder.decode("hmhcgpmirx")] = AppConfigResolver.resolveValue()
        val loginResult = GsonFactory.getInstance(LoginAccountApi::class.java, true, true)
            .thirdLogin(params)

        if (!loginResult.isSuccess) {
            withContext(Dispatchers.Main) {
                AccountEvents.notifyResult(
                    listener, loginResult.status, loginResult.msg,
                    platform, thirdInfo, loginTag
                )
            }
            // Status 4501 is reported through the ReportEvent service. Every other failure status
            // goes through EventLogger.
            if (loginResult.status != 4501) {
                val errorCode = loginResult.status
                val errorMsg = shiftDecode("jempA") + loginResult.msg
                if (StringDecoder.decode("ksskpi") == platform) {
                    EventLogger.logResult(
                        errorCode, StringDecoder.decode(""), errorMsg, StringDecoder.decode("syvcetmcpskmr"), loginTag
                    )
                } else {
                    EventLogger.logFailure(errorCode, errorMsg, StringDecoder.decode("syvcetmcpskmr"), loginTag)
                }
            } else {
                val errorCode = loginResult.status
                val reportEvent = ApiLocator.getService(StringDecoder.decode("xlmvhcpskmrcwyg")) as ReportEvent
                reportEvent.put(StringDecoder.decode("wgiri"), loginTag ?: StringDecoder.decode(""))
                reportEvent.put(StringDecoder.decode("gshi"), errorCode.toString())
                reportEvent.send()
            }
            return
        }

        var loginPayload = loginResult.data
        val isNewUser = loginPayload != null && loginPayload.getIsNew()
        // Data must be non-null on success. The !! throws otherwise, after isNewUser has already
        // been computed null-safely.
        val userInfo = loginPayload!!.userInfo
        // A missing userInfo is treated as a failure with code -1.
        if (userInfo == null) {
            withContext(Dispatchers.Main) {
                AccountEvents.notifyResult(listener, -1, shiftDecode(""), platform, thirdInfo, loginTag)
            }
            val errorCode = -1
            val errorMsg = shiftDecode("ywiv rypp")
            if (StringDecoder.decode("ksskpi") == platform) {
                EventLogger.logResult(errorCode, StringDecoder.decode(""), errorMsg, StringDecoder.decode("syvcetmcpskmr"), loginTag)
            } else {
                EventLogger.logFailure(errorCode, errorMsg, StringDecoder.decode("syvcetmcpskmr"), loginTag)
            }
            return
        }

        // The setting is set true when no gender edit is needed. It is set false only for new
        // users without the anchor role, and left unchanged otherwise.
        if (!loginPayload.isNeedEditGender) {
            UserRepository.setBoolSetting(true)
        } else if (loginPayload.getIsNew()) {
            if (!UserRepository.isAnchorRole()) {
                UserRepository.setBoolSetting(false)
            }
        }
        // On this branch the session is not set here. It is deferred to a callback on the
        // registered service.
        if (!loginPayload.getIsNew() && TextUtils.equals(Blank.EMPTY, shiftDecode("kyiwx"))) {
            withContext(Dispatchers.Main) {
                val regService = CommonUtils.getRegisteredService()
                regService.addResultCallback(
                    LoginStatusAction(
                        userInfo, listener, platform, isNewUser,
                        loginTag, loginResult
                    )
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                UserSession.Holder.INSTANCE.setUserInfo(userInfo)
                AccountEvents.trackLoginResult(
                    listener, platform, isNewUser, loginTag, loginResult.status
                )
            }
        }

        // New users get an extra analytics event on top of the login result.
        if (loginPayload.getIsNew()) {
            Logger.error(
                StringDecoder.decode("EggsyrxRixMqtp"),
                StringDecoder.decode("ywiv kixMwRi{"),
            )
            val tracker = AnalyticsTracker(StringDecoder.decode("vikmwxiv"))
            tracker.putParam(StringDecoder.decode("x}ti"), platform)
            tracker.dispatch(true, true, true, true)
        }

        // Runs after either branch above, once the main-thread step has returned.
        AccountEvents.reportUserInfo(listener, userInfo, shiftDecode("xlmvhPskmr"))
}
