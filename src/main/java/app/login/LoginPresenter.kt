package app.login

import com.syradex.lite.vibe.app.lib_commons.model.Country
import mvp.BasePresenter

/**
 * The sign-in screens' presenter (PhoneAuthPresenter): the countries, the phone number check and
 * the account the screen starts with; it follows the login manager's results for its view.
 */
interface LoginPresenter : BasePresenter {
    fun selectCountryCode(phone: String)

    fun selectCountry(c: Country?)

    fun checkAccount(accessToken: String?, clientId: String?, useSmsFlow: Boolean)

    fun isValidPhone(phone: String?): Boolean

    fun onDestroy()
}
