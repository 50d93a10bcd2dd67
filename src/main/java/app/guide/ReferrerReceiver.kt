/*
 * Receives the outcome of an install referrer connection and, on success, copies two UTM values
 * from the referrer string into preferences. The referrer is read and the connection is closed
 * before any parsing, and each step catches its own exception, so a failed read still closes the
 * connection. The string is split into pieces and then into key and value by decoded separators,
 * and only pieces with exactly two parts are matched against the two keys.
 */
package app.guide

import app.prefs.PrefsAccess
import app.coroutine2.AppScopes
import app.text.StringDecoder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.launch

/**
 * Handles the result of a referrer connection; values found in the referrer are written to
 * PrefsAccess.holder, the store ThirdLoginRequest reads them from.
 */
class ReferrerReceiver : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // All work runs in a coroutine on AppScopes.ioScope, so the callback returns at once; any
        // response code other than OK is ignored.
        AppScopes.ioScope.launch {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                var referrerUrl = ""
                // If reading the referrer throws, the stack trace is printed and parsing continues
                // with the initial value.
                try {
                    val response: ReferrerDetails = ReferrerHolder.client.installReferrer
                    referrerUrl = response.installReferrer
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    ReferrerHolder.client.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (referrerUrl.contains(StringDecoder.decode("*"))) {
                    val arr: List<String> = referrerUrl.split(StringDecoder.decode("*"))
                    for (v in arr) {
                        if (v.contains(StringDecoder.decode("A"))) {
                            val s = v.split(StringDecoder.decode("A"))
                            // A piece that splits into anything other than two parts is skipped,
                            // so a value that itself contains the separator is dropped rather than
                            // truncated.
                            if (s.size == 2) {
                                if (s[0] == "utm_source") {
                                    PrefsAccess.holder.value.put(StringDecoder.decode("yxqcwsyvgi"), s[1] ?: StringDecoder.decode(""))
                                }
                                if (s[0] == "utm_content") {
                                    PrefsAccess.holder.value.put(StringDecoder.decode("yxqcgsrxirx"), s[1] ?: StringDecoder.decode(""))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
