package sdk.utils

import android.content.Context
import unnamed.ContextHelper

/**
 * The device's country code: AppIdentity caches it in [emptyString] under [instance]'s lock and
 * resolves it (SIM, network, then locale) while that is blank.
 */
class CountryResolver {
    companion object {
        @JvmField
        val instance = CountryResolver()

        @JvmField
        var emptyString: String = ""

        @JvmStatic
        fun getCountryCode(context: Context): String = ContextHelper.getCountryCode(context)
    }
}
