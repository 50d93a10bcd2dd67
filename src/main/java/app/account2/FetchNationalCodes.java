/*
 * Coroutine that fetches the app config and takes the country list from its LazyLoad national-code
 * section. When a list is found, it passes the list to the callback at once and, if the list
 * serializes to non-empty JSON, posts a PlayerInitTask with that JSON through LooperDispatcher.
 * Every other outcome falls back to CountryLoader.loadCountries, which reads a cached JSON file
 * instead: an unsuccessful response, a missing LazyLoad or NationalCode, or an exception.
 */
package app.account2;

import android.text.TextUtils;

import api.AppConfigApi;
import app.callbacks4.PlayerInitTask;
import app.concurrent.LooperDispatcher;
import app.device.JsonUtil;
import app.net5.GsonFactory;
import app.response.ApiResponse;

import com.syradex.lite.vibe.app.lib_commons.model.AppConfigModel;
import com.syradex.lite.vibe.app.lib_commons.model.Country;
import com.syradex.lite.vibe.app.lib_commons.model.LazyLoad;
import com.syradex.lite.vibe.app.lib_commons.model.NationalCode;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchNationalCodes extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null. It is checked before the direct call here, and the fallback path checks it
     * again in NotifyCountriesTask.
     */
    public final CountryLoader.CountryCallback $callback;
    public int label;
    public final CountryLoader this$0;

    public FetchNationalCodes(CountryLoader countryLoader, CountryLoader.CountryCallback countryCallback, Continuation<? super FetchNationalCodes> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = countryLoader;
        this.$callback = countryCallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchNationalCodes(this.this$0, this.$callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FetchNationalCodes) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        CountryLoader.CountryCallback countryCallback = this.$callback;
        CountryLoader countryLoader = this.this$0;
        // Only labels 0 and 1 are valid; any other value throws IllegalStateException with a
        // message built at runtime.
        if (i != 0) {
            if (i != 1) {
                char[] chars = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    chars[i2] = (char) ((code > 127 || code < 33) ? code : ((code - 37) % 94 + 94) % 94 + 33);
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // The try covers the request and all handling of its result, so an exception at any point
        // triggers the cached-file fallback.
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(result);
                // Resumed after getAppConfig suspended: the response arrives as the argument of
                // invokeSuspend.
                response = result;
            } else {
                AppConfigApi appConfigApi = GsonFactory.getInstance(AppConfigApi.class, true, true);
                // label is set before the call so that a resume skips the request and goes
                // straight to handling the response.
                this.label = 1;
                response = AppConfigApi.DefaultImpls.getAppConfig(appConfigApi, this);
                // COROUTINE_SUSPENDED is returned to the caller, and this method runs again with
                // the response later.
                if (response == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResponse apiResponse = (ApiResponse) response;
            // A response that is not a success goes straight to the fallback, and getData is not
            // read.
            if (apiResponse.isSuccess()) {
                LazyLoad lazyLoad = ((AppConfigModel) apiResponse.getData()).getLazyLoad();
                // Without a LazyLoad section there is no network list, so the cached one is used.
                if (lazyLoad == null) {
                    CountryLoader.loadCountries(countryLoader, countryCallback);
                } else {
                    NationalCode nationalCode = lazyLoad.getNationalCode();
                    if (nationalCode == null) {
                        CountryLoader.loadCountries(countryLoader, countryCallback);
                    } else {
                        // The countries list is passed to the callback exactly as the config holds
                        // it, which may include null or empty.
                        List<Country> countries = nationalCode.getCountries();
                        if (countryCallback != null) {
                            countryCallback.onLoaded(countries);
                        }
                        String json = JsonUtil.toJson(countries);
                        // TextUtils.isEmpty is true for both null and "", so no post is made when
                        // serialization yields nothing.
                        if (!TextUtils.isEmpty(json)) {
                            LooperDispatcher.INSTANCE.post(new PlayerInitTask(json, 6), 1);
                        }
                    }
                }
            } else {
                CountryLoader.loadCountries(countryLoader, countryCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CountryLoader.loadCountries(countryLoader, countryCallback);
        }
        return Unit.INSTANCE;
    }
}
