package app.login

import com.syradex.ext.model.ThirdInfo
import com.syradex.lite.vibe.app.lib_commons.model.Country
import mvp.BasePresenter

/** A sign-in screen as its LoginPresenter drives it. */
interface LoginView {
    /** Hands the view the presenter that was made for it. */
    fun attachPresenter(presenter: BasePresenter)

    fun onLoginSuccess(zone: String?, loginMethod: String?, account: String?, nickname: String?, grade: String?)

    fun onBindSuccess(baseUrl: String?, name: String?, nickname: String?, imageUrl: String?, location: String?)

    fun showError(message: String?)

    fun showCountries(country: List<Country>)

    fun onThirdPartyInfo(type: Int, info: ThirdInfo?)

    /** Shows that a login is under way; a view without an indicator shows nothing. */
    fun showLoading() {}

    fun hideLoading()
}
