/*
 * Fetches anchor status for a list of user ids and applies it to the live wall. invokeSuspend is a
 * resumable state machine. With label 0 it calls fetchByNames on the repository held by
 * SettingsHolder, and label 1 resumes with that ApiResult. On success it sets label 2 and runs
 * LiveWallFilter on the main dispatcher with the returned status map. An ApiFailure that is not a
 * cancellation shows a short toast. The result field carries the ApiResult across the main-thread
 * switch.
 */
package app.banner2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import anchor.recall.AnchorStatusMapMessage;
import apiresult.ApiFailure;
import apiresult.ApiResult;
import apiresult.ApiSuccess;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import coroutinex.DispatcherHolder;
import kotlinx.coroutines.MainCoroutineDispatcher;
import dispatchers.DispatcherProvider;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.remote2.RemoteRepository;
import app.remote2.SettingsHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import app.activity.AppResources;
import app.activity.ToastUtils;

public final class LiveWallLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Keeps the fetch result across the withContext suspension, because locals do not survive
     * invokeSuspend returning the suspension marker.
     */
    public ApiResult result;
    public final LiveWallFragment2 fragment;
    /**
     * User ids passed to fetchByNames. create hands them unchanged to each new copy.
     */
    public final List<String> userIds;

    public LiveWallLoader(List<String> list,
                          LiveWallFragment2 liveWallFragment2,
                          Continuation<? super LiveWallLoader> continuation) {
        super(2, (Continuation) continuation);
        this.userIds = list;
        this.fragment = liveWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveWallLoader(this.userIds,
                this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveWallLoader) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResult result2;
        // Leaving this block with a result goes on to the failure toast
        loaded:
        {
            // label 0 starts the fetch. label 1 resumes after fetchByNames suspended. label 2
            // resumes after the filter ran on the main thread and jumps straight to the failure
            // check.
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    RemoteRepository repository =
                            (RemoteRepository) SettingsHolder.settings.getValue();
                    // label is set before the call, so a suspended fetch resumes in case 1 with
                    // the ApiResult in obj.
                    this.label = 1;
                    obj = repository.fetchByNames(this.userIds, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                case 2:
                    // Restores the result saved before the main-thread switch. It is only saved
                    // for an ApiSuccess, so the toast check below does nothing on this path.
                    result2 = this.result;
                    ResultKt.throwOnFailure(obj);
                    break loaded;
                default:
                    // Shift-decodes the message characters
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
            }
            // Reached from case 0 when the fetch finishes without suspending, or from case 1 after
            // a resume.
            result2 = (ApiResult) obj;
            if (result2 instanceof ApiSuccess) {
                Map<String, Integer> anchorStatusMap =
                        ((AnchorStatusMapMessage) ((ApiSuccess) result2).value)
                                .getAnchorStatusMap();
                CoroutineDispatcher defaultScheduler = DispatcherHolder.defaultScheduler;
                MainCoroutineDispatcher main = DispatcherProvider.main;
                LiveWallFilter liveWallFilter = new LiveWallFilter(
                        this.fragment, anchorStatusMap, null);
                this.result = result2;
                this.label = 2;
                // The filter changes adapter items and notifies the adapter, so it runs on the
                // main dispatcher. If it finishes without suspending, control leaves the block,
                // and the ApiSuccess result fails the toast check.
                if (BuildersKt.withContext(main, liveWallFilter, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Cancellation errors are excluded, so a cancelled load ends silently. Any other
        // ApiFailure shows the ss2 string as a short toast.
        if (result2 instanceof ApiFailure
                && !(((ApiFailure) result2).error instanceof CancellationException)) {
            Lazy toastInstance = ToastUtils.lazyInstance;
            ToastUtils.showShortToast(AppResources.getStringById(
                    com.syradex.lite.vibe.app.R.string.ss2));
        }
        return Unit.INSTANCE;
    }
}
