package app.login

import app.account2.CountryLoader
import com.syradex.lite.vibe.app.lib_commons.model.Country

/** Hands the country list (the national dialling codes) that CountryLoader read to the presenter's view. */
class NationalCodeCallback(private val presenter: PhoneAuthPresenter) : CountryLoader.CountryCallback {
    override fun onLoaded(list: List<Country>) {
        presenter.view?.showCountries(list)
    }
}
