/*
 * Coroutine that reads a country list saved as JSON under GameCenterCache's path, parses it into
 * Country objects and delivers it by passing a NotifyCountriesTask with qRN.jP.u to qOz.gK.eI. A
 * missing or empty file ends the task without calling the callback. A parse or delivery error is
 * logged through AppLog and also leaves the callback uncalled.
 */
package app.account2;

import app.activity.AppLog;
import app.gamecenter.GameCenterCache;
import app.device.JsonUtil;
import app.resource.OfflineResources;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.Country;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.utils.alL;

public final class LoadCountriesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountryLoader.CountryCallback $callback;
    /**
     * 0 before the file is read, 1 after delivery has been handed to eI.
     */
    public int label;
    public final CountryLoader this$0;

    public LoadCountriesTask(CountryLoader countryLoader, CountryLoader.CountryCallback countryCallback, Continuation<? super LoadCountriesTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = countryLoader;
        this.$callback = countryCallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadCountriesTask(this.this$0, this.$callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadCountriesTask) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Only labels 0 and 1 are valid; any other value throws IllegalStateException.
            if (i != 1) {
                char[] chars = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    chars[i2] = (char) ((code > 127 || code < 33) ? code : ((code - 37) % 94 + 94) % 94 + 33);
                }
                throw new IllegalStateException(new String(chars));
            }
            // Resumed after delivery: a failure from the notify step is logged instead of
            // rethrown, and the task still completes with Unit.
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                AppLog.logError(e);
            }
        } else {
            ResultKt.throwOnFailure(result);
            String json;
            // The read happens while holding the monitor of the String that decodeString returns,
            // so it excludes only other code that locks that same String object.
            synchronized (ReviewConfig.decodeString("tlsricevie")) {
                json = OfflineResources.readFile(GameCenterCache.getCachePath() + ReviewConfig.decodeString("tlsricevie"));
            }
            // Null or empty content returns Unit at once; the callback is never called in this
            // case.
            if (json == null || json.length() == 0) {
                return Unit.INSTANCE;
            }
            try {
                // Parsing happens inside the try, so malformed JSON is logged and ends the task
                // rather than propagating.
                ArrayList list = JsonUtil.fromJsonList(Country.class, json);
                alL mainDispatcher = qRN.jP.u;
                NotifyCountriesTask notifyCountriesTask = new NotifyCountriesTask(this.this$0, this.$callback, list, null);
                // label is set before handing off, so that if eI suspends, the resume lands in the
                // logging branch.
                this.label = 1;
                if (qOz.gK.eI(mainDispatcher, notifyCountriesTask, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
        return Unit.INSTANCE;
    }
}
