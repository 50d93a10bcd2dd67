/*
 * Runs the phone-number login screen. checkAccount stores the access token, client id and SMS-flow
 * flag, then starts loading countries. selectCountry records the chosen country. selectCountryCode
 * checks the phone, fetches a recaptcha key on the activity's lifecycle scope, and hands mcc,
 * phone, key and client id to LoginCoroutine. A listener registered on the shared LoginRepository
 * holder receives user and third-party results, reports them and drives the view's loading and
 * error states. onDestroy unregisters that listener, so checkAccount must run before
 * selectCountryCode for the token, client id and flag to be set.
 */
package app.login

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.account2.CountryLoader
import app.coroutine.launchInScope
import app.activity.AppResources
import logging.Logger
import app.api3.LoginAccountApi
import app.api.LoginCallback
import app.base.BasePresenter
import app.account2.AccountEvents as LoginRepository
import app.response.ServiceLocator as RequestBodies
import app.net5.GsonFactory
import app.strings.StringTable
import app.service2.ApiLocator
import app.tracking3.RequestParams as MapEvent
import com.syradex.ext.model.ThirdInfo
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.Country
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PhoneAuthPresenter(
    private var activity: Activity?,
    loginView: LoginView
) : BasePresenter<LoginView>(loginView), LoginPresenter {
    /**
     * Stays null until selectCountry is called, and null is allowed there; selectCountryCode then
     * uses a built-in mcc fallback.
     */
    private var country: Country? = null
    /**
     * Written only by checkAccount; it only chooses which "from" value goes into the tracking
     * event sent by selectCountryCode.
     */
    private var useSmsFlow: Boolean = false
    /**
     * Sent as the "from" field by reportStatus; a null token is replaced by a decoded constant.
     */
    private var token: String? = null
    /**
     * Set true before the recaptcha request starts; the failure and exception branches reset it to
     * false.
     */
    private var inProgress: Boolean = false
    private var clientId: String? = null

    /**
     * The same instance is added in init and removed in onDestroy, so it must stay a single stored
     * object.
     */
    private val listener = object : LoginCallback() {
        override fun onUserInfo(
            status: Int,
            retry: Boolean,
            isSuccess: Boolean,
            userInfo: UserInfo?,
            msg: String?
        ) {
            Logger.warning(
                StringTable.decode("PskmrTviwirxiv"),
                StringTable.decode("srPskmrSvFmrhWyg 1B x}ti>") + status + StringTable.decode("0 mw pskmr>") + retry
            )
            // reportStatus only emits an event for status 2 or 3, with msg as the scene and code
            // 1; any other status sends nothing.
            reportStatus(status, msg, 1)
            if (status == 2 || status == 3) {
                view?.showLoading()
            }
        }

        override fun onThirdInfo(
            type: Int,
            needRetry: Boolean,
            resultCode: Int,
            rs: String?,
            thirdInfo: ThirdInfo?,
            token: String?
        ) {
            // A null rs becomes empty, so showError falls back to the default string resource.
            val msg = rs ?: ""
            Logger.warning(
                StringTable.decode("PskmrTviwirxiv"),
                StringTable.decode("srPskmrSvFmrhJemp 1B x}ti>") + type +
                    StringTable.decode("0 mw pskmr>") + needRetry +
                    StringTable.decode("0 wxexyw>") + resultCode +
                    StringTable.decode("0 qwk>") + msg
            )

            launchInScope {
                // For type 2 or 3, resultCode 4501 with non-null thirdInfo is forwarded to the
                // view, and anything else shows an error. For type 4 or 0, 4501 calls reportStatus
                // and forwards null; other codes hide loading. Other types do nothing. For
                // example, with type 0 and code 4501, reportStatus matches no branch, so only
                // onThirdPartyInfo(0, null) has an effect.
                if (type != 3 && type != 2) {
                    if (type == 4 || type == 0) {
                        if (resultCode == 4501) {
                            reportStatus(type, token, resultCode)
                            loginView.onThirdPartyInfo(type, null)
                        } else {
                            view?.hideLoading()
                        }
                    }
                } else {
                    if (resultCode == 4501 && thirdInfo != null) {
                        loginView.onThirdPartyInfo(type, thirdInfo)
                    } else {
                        showError(msg)
                    }
                }
            }
        }
    }

    /**
     * Registers the listener before attachPresenter. Property initializers declared below this
     * block, such as repository, run after it.
     */
    init {
        LoginRepository.Holder.instance.addListener(listener)
        loginView.attachPresenter(this)
    }

    /**
     * Passed to CountryLoader.loadCountries in checkAccount.
     */
    private val repository: CountryLoader = CountryLoader()

    override fun selectCountryCode(phone: String) {
        if (!isValidPhone(phone)) {
            return
        }
        // Stops a second tap from starting another recaptcha request while one is pending.
        if (inProgress) {
            return
        }
        inProgress = true
        (activity as? AppCompatActivity)?.let { owner ->
            owner.lifecycle.coroutineScope.launch {
                try {
                    val requestEvent = ApiLocator.getService(StringTable.decode("tlsricgshicviuyiwx")) as MapEvent
                    requestEvent.put(StringTable.decode("wgiri"), StringTable.decode("gligocviwxsvi"))
                    requestEvent.report()

                    val response = GsonFactory.getInstance(LoginAccountApi::class.java, true, true).getRecaptcha(
                        RequestBodies.getFormBody()
                    )
                    if (response.isSuccess) {
                        val key = response.data.key
                        val recaptcha = response.data.recaptcha
                        // A success response without a key ends the attempt with the default
                        // error.
                        if (TextUtils.isEmpty(key)) {
                            inProgress = false
                            showError("")
                            return@launch
                        }
                        val mcc = country?.mcc ?: decodeShifted("/=5")
                        val phoneNo = phone
                        // Copies the field so the launched block uses the value as of this moment.
                        val clientId = this@PhoneAuthPresenter.clientId
                        (activity as? AppCompatActivity)?.let { current ->
                            current.lifecycle.coroutineScope.launch(
                                block = LoginCoroutine(
                                    mcc,
                                    phoneNo,
                                    key,
                                    this@PhoneAuthPresenter,
                                    recaptcha,
                                    clientId
                                )
                            )
                        }
                    } else {
                        // The server message is shown, or the default resource if it is empty.
                        inProgress = false
                        val msg = response.msg
                        response.status
                        showError(msg)
                    }
                } catch (e: Exception) {
                    // Any exception from the request or parsing clears the guard and passes a
                    // decoded constant to showError.
                    inProgress = false
                    Logger.e(
                        StringTable.decode("pskmrTviwirxiv"),
                        e.message.toString()
                    )
                    showError(StringTable.decode(""))
                }
            }
        }

        // Runs right after the coroutine is launched, before the request finishes. It also runs
        // when no request was started; the two branches differ only in the "from" value.
        if (useSmsFlow) {
            val from = decodeShifted("fmrhctlsri")
            val event = ApiLocator.getService(StringTable.decode("pskmrckixcgshicfxr")) as MapEvent
            event.put(StringTable.decode("jvsq"), from)
            event.put(StringTable.decode("wgiri"), StringTable.decode("gligocviwxsvi"))
            event.report()
        } else {
            val from = decodeShifted("pskmr")
            val event = ApiLocator.getService(StringTable.decode("pskmrckixcgshicfxr")) as MapEvent
            event.put(StringTable.decode("jvsq"), from)
            event.put(StringTable.decode("wgiri"), StringTable.decode("gligocviwxsvi"))
            event.report()
        }
    }

    override fun selectCountry(c: Country?) {
        this.country = c
    }

    /**
     * Stores all three values before loading starts. GlobalScope is not tied to the activity, so
     * loading can outlive it.
     */
    override fun checkAccount(accessToken: String?, clientId: String?, useSmsFlow: Boolean) {
        this.useSmsFlow = useSmsFlow
        this.token = accessToken
        this.clientId = clientId
        val callback = NationalCodeCallback(this)
        GlobalScope.launch {
            CountryLoader.loadCountries(repository, callback)
        }
    }

    /**
     * Checks length only: "123" fails, "1234" passes, and non-digit characters are not rejected.
     */
    override fun isValidPhone(phone: String?): Boolean {
        return !phone.isNullOrEmpty() && phone.length >= 4
    }

    /**
     * Clearing activity and view makes later callbacks and pending work skip their view and
     * activity updates.
     */
    override fun onDestroy() {
        activity = null
        LoginRepository.Holder.instance.listeners?.remove(listener)
        view = null
    }

    /**
     * Null or empty input shows the string resource ss2 instead.
     */
    private fun showError(msg: String?) {
        val errMsg = if (TextUtils.isEmpty(msg)) {
            AppResources.getStringById(R.string.ss2)
        } else {
            msg
        }
        view?.showError(errMsg)
    }

    /**
     * Only types 2 and 3 report; the two events differ only in the service name looked up.
     */
    private fun reportStatus(type: Int, scene: String?, code: Int) {
        when (type) {
            2 -> {
                val from = token
                val event = ApiLocator.getService(StringTable.decode("jegifssocpskmr")) as MapEvent
                event.put(StringTable.decode("jvsq"), from ?: StringTable.decode(""))
                event.put(StringTable.decode("wgiri"), scene ?: StringTable.decode(""))
                event.put(StringTable.decode("gshi"), code.toString())
                event.report()
            }

            3 -> {
                val from = token
                val event = ApiLocator.getService(StringTable.decode("ksskpicpskmr")) as MapEvent
                event.put(StringTable.decode("jvsq"), from ?: StringTable.decode(""))
                event.put(StringTable.decode("wgiri"), scene ?: StringTable.decode(""))
                event.put(StringTable.decode("gshi"), code.toString())
                event.report()
            }
        }
    }
}

/**
 * Shifts every printable ASCII character (33..127) back by 37 positions
 * within the 94-character printable range; other characters stay as they are.
 */
private fun decodeShifted(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var c = text[i].code
        // Characters outside 33..127 are copied unchanged.
        if (c <= 127 && c >= 33) {
            c -= 37
            var shifted = c % 94
            // Kotlin's % keeps the sign of the dividend, so this corrects negatives. For example,
            // code 33 gives -4, which becomes 90, and the result is 123.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
