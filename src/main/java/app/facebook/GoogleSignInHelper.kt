/*
 * Runs Google sign-in through the AndroidX Credential Manager for an activity and passes the
 * resulting ID-token credential either to a bind-login request or to a background bind action,
 * depending on the request code. requestSignIn first checks Play services availability. If that
 * check fails, it stores the sign-in work in retryCallback and shows the resolution dialog, and
 * onActivityResult runs that callback again when request code 105 comes back with RESULT_OK.
 * Credentials are fetched on the activity lifecycle's coroutine scope on Dispatchers.IO, and
 * handleCredentialResult parses the response and picks the handling path by request code. Failures
 * at each stage go to Logger and EventLogger, and clearCredentials clears the stored credential
 * state.
 */
package app.facebook

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.account.ExceptionFormatter
import app.account.ExtractorLogHelper
import app.account2.AccountEvents as LoginRepository
import app.account2.BindGoogleAccountAction
import logging.Logger
import app.analytics.EventLogger
import app.core2.GazeReporter
import androidx.activity.ComponentActivity
import app.fragment.ActivityChecker
import app.game.AppUtils
import app.lazy.CommonUtils
import app.service2.ApiLocator
import app.strings.ReviewConfig
import app.text.CharLoopHelper
import app.tracking3.RequestParams
import app.util.LogPairHelper
import app.utils.CoroutineLauncher
import util.Apps
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.syradex.ext.model.ThirdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class GoogleSignInHelper(var activity: Activity?) {
    companion object {
        /**
         * Request codes 103 and 104 select the two handling paths in handleCredentialResult; 105
         * is given to the Play services error dialog and matched again in onActivityResult.
         */
        private const val MRP_RC = 103
        private const val MRP_ABIND = 104
        private const val GI_RC = 105
        private const val OH_STAG = "KsskpiPskmrWivzmgi"
        private const val OH_LOG_TYPE = "ktcpskmr"
        private const val OH_EMPTY = ""

        // Shifts every printable ASCII character back by four places, wrapping within 33..126.
        private fun unshift(text: String): String {
            // Characters are mapped one by one, so the output always has the same length as the
            // input.
            val chars = CharArray(text.length)
            for (i in text.indices) {
                var c = text[i].code
                // Code points below 33 (space, control characters) and above 127 are copied
                // unchanged; 127 itself is inside the range and is shifted.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    // Kotlin's % keeps the sign of the dividend, so a negative remainder is moved
                    // up by 94. For example, '!' (33) gives 33 - 37 = -4, then -4 + 94 = 90, then
                    // 90 + 33 = 123, which is '{'.
                    var r = c % 94
                    if (r < 0) {
                        r += 94
                    }
                    c = r + 33
                }
                chars[i] = c.toChar()
            }
            return String(chars)
        }

        /**
         * Builds a JSON object from the credential's id and display name, and adds the profile
         * picture URI only when it is non-null. The base64 flag chooses between
         * AppUtils.base64Encode of the JSON text and the raw text. A JSONException yields an empty
         * string instead of propagating.
         */
        private fun credentialToJson(c: GoogleIdTokenCredential, base64: Boolean): String {
            return try {
                val j = JSONObject()
                j.put(ReviewConfig.decodeString("iqemp"), c.id)
                j.put(ReviewConfig.decodeString("hmwtpe}Reqi"), c.displayName)
                c.profilePictureUri?.let {
                    j.put(ReviewConfig.decodeString("tlsxsYvp"), it.toString())
                }
                val s = j.toString()
                if (base64) AppUtils.base64Encode(s) else s
            } catch (_: JSONException) {
                String(CharArray(0))
            }
        }

        /**
         * Path for request code 103: fills a ThirdInfo with the credential id as email, the ID
         * token as id, and the display name. It also stores the base64 JSON form as infoJson. It
         * then hands the ThirdInfo to requestBindLogin and afterwards sends a report through a
         * RequestParams service.
         */
        private fun submitThirdInfo(credential: GoogleIdTokenCredential) {
            Logger.logInfo(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("lerhpiWmkrMrViwypx"))

            val profileUri: Uri? = credential.profilePictureUri
            val thirdInfo = ThirdInfo().apply {
                setEmail(credential.id)
                id = credential.idToken
                loginType = ReviewConfig.decodeString("ksskpi")
                setName(credential.displayName)
                infoJson = credentialToJson(credential, true)
            }
            val empty = ReviewConfig.decodeString(OH_EMPTY)
            // The profile field falls back to the decoded OH_EMPTY value when the credential has
            // no picture URI.
            thirdInfo.setProfile(profileUri?.toString() ?: empty)
            LoginRepository.Holder.instance.requestBindLogin(thirdInfo, unshift("gligocviwxsvi"))

            (ApiLocator.getService(unshift("ksskpicpskmrcwyg")) as RequestParams).report()
        }

        /**
         * Path for request code 104: passes the credential id as the token plus the separate ID
         * token and the non-base64 JSON to BindGoogleAccountAction. This action runs on
         * GlobalScope with Dispatchers.IO, so it is not tied to the activity lifecycle.
         */
        private fun submitCredential(credential: GoogleIdTokenCredential) {
            Logger.logInfo(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("fmrhKsskpiEggsyrx"))
            val repository = LoginRepository.Holder.instance
            val idToken = credential.idToken
            val token = credential.id
            val jsonStr = credentialToJson(credential, false)
            val loginType = ReviewConfig.decodeString("ksskpi")
            // ensureScope is called on the repository before the bind action is launched.
            repository.ensureScope()
            CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, BindGoogleAccountAction(token, jsonStr, loginType, idToken, null))
        }

        /**
         * Only a CustomCredential whose type equals the Google ID-token credential type is parsed.
         * After a successful parse, the method dispatches on the request code and returns early; a
         * code other than 103 or 104 returns without further action. A parse failure, another
         * credential type, or a non-custom credential each log an error and an EventLogger result,
         * and then fall through to the review-version check at the end.
         */
        fun handleCredentialResult(
            d: GoogleSignInHelper,
            response: GetCredentialResponse,
            requestCode: Int
        ) {
            val credential = response.credential
            if (credential is CustomCredential) {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)
                        when (requestCode) {
                            MRP_RC -> { submitThirdInfo(googleIdTokenCredential) }
                            MRP_ABIND -> { submitCredential(googleIdTokenCredential) }
                        }
                        // This return keeps the review check and tracking below for the failure
                        // paths only.
                        return
                    }
                    catch (e: GoogleIdTokenParsingException) {
                        Logger.e(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("Vigimzih er mrzepmh ksskpi mh xsoir viwtsrwi"), e)
                        EventLogger.logResult(-1, ReviewConfig.decodeString("mhTevwiIvvsv"), e.message, ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
                    }
                } else {
                    Logger.logE(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("Yri|tigxih x}ti sj gvihirxmep"))
                    EventLogger.logResult(-1, ReviewConfig.decodeString("mhYri|tigxihX}ti"), credential.toString(), ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
                }
            } else {
                Logger.logE(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("Yri|tigxih x}ti sj gvihirxmep"))
                EventLogger.logResult(-1, ReviewConfig.decodeString("yri|tigxihX}ti"), credential.toString(), ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
            }
            // Reached after every failure branch above. The flag is logged through
            // ExtractorLogHelper, and GazeReporter tracks event 7 only when the check returns
            // true.
            val isReview = ReviewConfig.checkReviewVersion()
            ExtractorLogHelper.logWithFlag("mwViZmi{ZivwmsrA", StringBuilder(), isReview, ReviewConfig.decodeString("YtpsehPskwLiptiv"))
            if (isReview) {
                GazeReporter.trackEvent(null, null, null, 7)
            }
        }
    }

    private val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Starts as a no-op, so a RESULT_OK for code 105 before any failed availability check does
     * nothing. It is replaced by the sign-in lambda only when Play services need resolution.
     */
    private var retryCallback: (() -> Unit) = { }

    /**
     * Groups a sign-in failure's type, message, detail and cause so they can be logged as one
     * line. toString joins the four fields between decoded labels and closes with ')'.
     */
    data class SignInError(
        val type: String,
        val message: String,
        val detail: String,
        val cause: Throwable
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decodeString("EyxlI|gitxmsr,gshiA"))
            builder.append(type).append(ReviewConfig.decodeString("0 xsewxQiwwekiA"))
            builder.append(message).append(ReviewConfig.decodeString("0 vitsvxQiwwekiA"))
            builder.append(detail).append(ReviewConfig.decodeString("0 i|gitxmsrA"))
            return builder.append(cause).append(')').toString()
        }
    }

    /** Starts Google sign-in; [signIn] selects request code 103, otherwise 104 is used. */
    fun requestSignIn(signIn: Boolean) {
        // Holds the whole sign-in flow so that it can run at once or later via retryCallback. It
        // captures signIn, so a retry uses the mode of the requestSignIn call that stored it.
        val dialogCallback: () -> Unit = {
            run {
                val requestCode = if (signIn) MRP_RC else MRP_ABIND
                // The progress report is sent even when the activity is not an ComponentActivity. In
                // that case ah is null and no sign-in request is made.
                val ah = activity as? ComponentActivity
                val sceneCode = ReviewConfig.decodeString("ksskpicpskmrcwxevx")
                val invocationArgs = "${ah},${requestCode}"
                val params = ApiLocator.getService(ReviewConfig.decodeString("ksskpicpskmrctvskviww")) as RequestParams
                params.put(ReviewConfig.decodeString("wyfcegxmsr"), sceneCode)
                params.put(ReviewConfig.decodeString("qwk"), invocationArgs)
                params.report()
                ah ?.let { a ->
                    a.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                        try {
                            val gso = GetSignInWithGoogleOption.Builder(CommonUtils.getRegisteredService().getGoogleClientId())
                                .build()
                            val request = GetCredentialRequest(listOf(gso))
                            // getCredential suspends until the user picks an account or the
                            // request fails, and it uses the activity as its context.
                            val response = CredentialManager.create(a).getCredential(a, request)
                            handleCredentialResult(this@GoogleSignInHelper, response, requestCode)
                        } catch (e: Throwable) {
                            // A user cancellation is only logged. Every other failure is turned
                            // into a SignInError before logging.
                            if (e is GetCredentialCancellationException) {
                                Logger.logE(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("ksskpi pskmr gergip"))
                                Logger.logE(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("ksskpi pskmr gergip>") + e.message)
                            } else {
                                // GetCredentialException supplies its own type string,
                                // ApiException its status code, and anything else a fixed type.
                                // The message becomes empty when null, and the detail falls back
                                // to a text that includes the status code or exception class name.
                                val er = when (e) {
                                    is GetCredentialException -> {
                                        SignInError(e.type, e.message ?: String(CharArray(0)), e.message ?: unshift("Jempih hyi xs KixGvihirxmepI|gitxmsr"), e)
                                    }
                                    is ApiException -> {
                                        SignInError(
                                            e.statusCode.toString(),
                                            e.message ?: String(CharArray(0)),
                                            e.message ?: (unshift("Jempih hyi xs EtmI|gitxmsr,") + "${e.statusCode})"),
                                            e)
                                    }
                                    else -> {
                                        SignInError(ReviewConfig.decodeString("KTcIVV"), e.message ?: ReviewConfig.decodeString(""), e.message ?: (ReviewConfig.decodeString("Jempih hyi xs ") + e::class.simpleName + ")"), e)
                                    }
                                }
                                Logger.logE(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("ksskpi pskmr ivvsv ") + er)
                            }

                            // Runs after every caught failure, cancellation included, followed by
                            // one EventLogger result carrying the exception message.
                            val isReview = ReviewConfig.checkReviewVersion()
                            ExtractorLogHelper.logWithFlag("mwViZmi{ZivwmsrA", StringBuilder(), isReview, ReviewConfig.decodeString("YtpsehPskwLiptiv"))
                            if (isReview) {
                                GazeReporter.trackEvent(null, null, null, 7)
                            }
                            EventLogger.logResult(-1, ReviewConfig.decodeString("wmkrMrIvvsv"), e.message, ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
                        }
                    }
                }
            }
        }

        activity?.let {
            try {
                // The returned status is a ConnectionResult code. getErrorString gives its
                // readable name for the log, and isSuccess decides between showing the dialog and
                // signing in at once.
                val googleAPIAvailability = apiAvailability.isGooglePlayServicesAvailable(it, 230815045)
                val error = apiAvailability.getErrorString(googleAPIAvailability)
                val connectionResult = ConnectionResult(googleAPIAvailability)
                if (!connectionResult.isSuccess) {
                    // Play services are not usable: show the resolution dialog and retry once it succeeds
                    val errorDialog = apiAvailability.isUserResolvableError(googleAPIAvailability)
                    // The callback is stored before the dialog is shown, so a later successful
                    // resolution can resume sign-in from onActivityResult.
                    retryCallback = dialogCallback
                    val errorString = (ReviewConfig.decodeString("viwypxGshiA") + googleAPIAvailability
                                + ReviewConfig.decodeString("0viwypxGshiWxvA") + error + ReviewConfig.decodeString("0viwspzefpiA") + errorDialog)
                    Logger.logE(ReviewConfig.decodeString(OH_STAG), errorString)
                    // Reports the case where the dialog is dismissed without a result, using the
                    // same availability text as the log line above.
                    val cancelListener: DialogInterface.OnCancelListener = PlayServicesCancelListener(errorDialog, errorString)
                    val dialog = apiAvailability.getErrorDialog(it, googleAPIAvailability, GI_RC, cancelListener)
                    var hmetBool: Boolean
                    // The dialog is shown only while Apps.isFinished reports the activity as still
                    // running. getErrorDialog may return null, so show is called through a safe
                    // call. hmetBool records whether a show was attempted and is sent with the
                    // event.
                    if (!Apps.isFinished(it)) {
                        dialog?.show()
                        hmetBool = true
                    } else {
                        Logger.logInfo(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("hmepsk rsx wls{"))
                        hmetBool = false
                    }
                    EventLogger.logResult(-1, ReviewConfig.decodeString("ktYtkvehi"), ReviewConfig.decodeString("hmepskWls{A") + hmetBool + "," + errorString, ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
                } else {
                    dialogCallback()
                }
            } catch (ex: Exception) {
                val oh = ReviewConfig.decodeString(OH_STAG)
                val oe = ExceptionFormatter.format("wivziv gligo ivvsvA", StringBuilder(), ex, oh, "wivzivGligo")
                EventLogger.logResult(-1, oe, ex.message.toString(), ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
            }
        }
    }

    /**
     * The Play services error dialog closed without a fix: reported as the resolution's non-OK
     * result is in onActivityResult, with the availability details ([error]) as the message.
     */
    private class PlayServicesCancelListener(@Suppress("UNUSED_PARAMETER") resolvable: Boolean, private val error: String) :
        DialogInterface.OnCancelListener {
        /**
         * Each cancel sends one EventLogger result, whose message is the availability text built
         * in requestSignIn.
         */
        override fun onCancel(dialog: DialogInterface?) {
            EventLogger.logResult(-1, LogPairHelper
                .sendPair("gergip", Logger, ReviewConfig.decodeString(OH_STAG), "ktZivGeppfego"),
                error, ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
        }
    }

    /** Forward Activity.onActivityResult here. */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only request code 105 is handled, so any result can be forwarded here. RESULT_OK runs
        // the stored callback, which requests a credential without checking availability again.
        // Any other result code is logged with the code appended.
        when (requestCode) {
            GI_RC -> when (resultCode) {
                Activity.RESULT_OK -> retryCallback()
                else -> {
                    EventLogger.logResult(-1, LogPairHelper
                        .sendPair("gergip", Logger, ReviewConfig.decodeString(OH_STAG), "ktZivGeppfego")
                        , CharLoopHelper.appendDecoded("viwypxGshiA", StringBuilder(), resultCode), ReviewConfig.decodeString(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
                }
            }
        }
    }

    fun clearCredentials(triggerAction: String) {
        // The trigger action is always logged first, even when the activity is null or not a
        // FragmentActivity and nothing is cleared.
        EventLogger.logResult(-1, ReviewConfig.decodeString("gpievcgvihirxmep"), triggerAction, unshift(OH_LOG_TYPE), ReviewConfig.decodeString(OH_EMPTY))
        val a = activity as? FragmentActivity ?: return
        val clearRequest = ClearCredentialStateRequest()
        // The application context is taken before the launch and is the context passed to
        // CredentialManager.create.
        val applicationContext = a.applicationContext
        a.lifecycle.coroutineScope.launch(Dispatchers.IO) { try {
            // Runs on Dispatchers.IO within the activity's lifecycle scope. Success is logged as
            // info, and any Throwable is logged with its message instead of propagating.
            CredentialManager.create(applicationContext).clearCredentialState(clearRequest)
            Logger.logInfo(ReviewConfig.decodeString(OH_STAG), ReviewConfig.decodeString("kt gvihirxmep gpiev"))
        } catch (e: Throwable) { Logger.logE(
            ReviewConfig.decodeString(OH_STAG),
            ReviewConfig.decodeString("psksyx ksskpi ivvsv ") + e.message
        ) } }
    }

}
