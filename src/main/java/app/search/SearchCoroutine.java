/*
 * Runs one user search by keyword in a Kotlin coroutine and publishes the outcome to
 * SearchViewModel. invokeSuspend starts at label 0, calls searchUser on a UserApi obtained from
 * GsonFactory, and may suspend; when resumed at label 1 it reads the ApiResponse. A successful
 * response records an analytics event, shows the server message as a toast if there is one, and
 * posts the returned users. Any other response posts the keyword to queryText instead.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsTracker;

import app.activity.ToastUtils;
import app.api3.UserApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;


import eventparams.TrackerParams;

import session.SessionState;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $keyWord;
    /**
     * Resume point: 0 before searchUser and 1 once the call is made, so a resumed run reads its
     * reply instead of searching again.
     */
    public int label;
    public final SearchViewModel this$0;

    public SearchCoroutine(String keyWord, SearchViewModel searchViewModel, Continuation<? super SearchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$keyWord = keyWord;
        this.this$0 = searchViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchCoroutine(this.$keyWord, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // Rethrows if started with a failed Result, before the API is obtained.
            ResultKt.throwOnFailure(obj);
            UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);
            this.label = 1;
            obj = userApi.searchUser(this.$keyWord, this);
            // When the call suspends, the reply arrives later as obj with label 1. A request that
            // ended in an exception is rethrown by throwOnFailure there and is not caught in this
            // class.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Decodes the message by rotating each printable ASCII character within the 94-character range
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
        } else {
            ResultKt.throwOnFailure(obj);
        }
        ApiResponse apiResponse = (ApiResponse) obj;
        SearchViewModel searchViewModel = this.this$0;
        if (apiResponse.isSuccess()) {
            // The event name and parameter strings pass through ReviewConfig.decodeString; the
            // searched keyword and the current SessionState value are recorded as two of the
            // parameters.
            String firstParamValue = ReviewConfig.decodeString("wievgl");
            String secondParamValue = ReviewConfig.decodeString("wyggiww");
            String sessionValue = SessionState.current();
            String eventName = ReviewConfig.decodeString("wievgl");
            AnalyticsTracker event = new AnalyticsTracker(eventName);
            TrackerParams.put("izirxcegxmsr", event, firstParamValue, "viwypx", secondParamValue);
            TrackerParams.put("wievglcryqfiv", event, this.$keyWord, "vspi", sessionValue);
            // The event is tracked before any toast or LiveData update, so it is recorded for
            // every successful response.
            AnalyticsTracker.track(event, false, 3);
            String msg = apiResponse.getMsg();
            // A null or empty message shows no toast.
            if (msg != null && msg.length() != 0) {
                Lazy lazyInstance = ToastUtils.lazyInstance;
                ToastUtils.showShortToast(apiResponse.getMsg());
            }
            ((MutableLiveData) searchViewModel.users).postValue(apiResponse.getData());
        } else {
            // An unsuccessful response leaves users unchanged and posts the keyword instead.
            searchViewModel.queryText.postValue(this.$keyWord);
        }
        return Unit.INSTANCE;
    }
}
