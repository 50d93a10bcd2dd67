/*
 * Hands a new LoadCountriesTask and GlobalScope.INSTANCE to qOz.gK.fg. It also declares
 * CountryCallback, the interface that receives the resulting country list.
 */
package app.account2;

import com.syradex.lite.vibe.app.lib_commons.model.Country;

import java.util.List;

public final class CountryLoader {
    public static final void loadCountries(CountryLoader countryLoader, CountryCallback countryCallback) {
        qOz.gK.fg(kotlinx.coroutines.GlobalScope.INSTANCE, null, null, new LoadCountriesTask(countryLoader, countryCallback, null), 3);
    }

    /**
     * Receives the parsed Country list. Callers may pass null, and each direct call is guarded.
     */
    public interface CountryCallback {
        void onLoaded(List<Country> list);
    }
}
