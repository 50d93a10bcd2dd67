/*
 * Two chained suspending jobs. FetchStatusJob posts a form body to UserApi.markRated, and when the
 * response reports success with status 1 it launches RefreshJob, which calls ActionDialog2.refresh
 * on the host. ActionClickListener2 starts FetchStatusJob when the dialog is at step 1. The state
 * field records whether the request is still pending, so one invokeSuspend handles both the first
 * entry and the resume.
 */
package app.dialog3;

import app.api3.UserApi;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import app.guide.Constants2;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import kotlinx.coroutines.CoroutineDispatcher;
import app.share.util2.ShareUtils;
import app.utils.CoroutineLauncher;
import app.utils.DispatcherProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Calls the user API; when the response succeeds with status 1, launches a job
 * that refreshes the dialog.
 */
public final class FetchStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 before the request and 1 once the request has been issued. Any other value makes
     * invokeSuspend throw.
     */
    public int state;
    public final ActionDialog2 host;

    public FetchStatusJob(ActionDialog2 host, Continuation<? super FetchStatusJob> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchStatusJob(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Constants2, so callers must pass that type; create then
        // ignores it.
        return ((FetchStatusJob) (Object) create((Constants2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                // state is set before the call, so if markRated suspends, the resume enters case 1
                // with the response as result.
                this.state = 1;
                result = api.markRated(ServiceLocator.getFormBody(), this);
                // If markRated returns without suspending, result already holds the response and
                // execution falls through to the status check.
                if (result == suspended) {
                    return suspended;
                }
                break;

            case 1:
                // A failed request surfaces here as an exception, so the status check below never
                // sees it.
                ResultKt.throwOnFailure(result);
                break;

            default:
                // Any state other than 0 or 1 ends in an IllegalStateException, whose message is
                // assembled character by character.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = (c - 37) % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
        }

        ApiResponse response = (ApiResponse) result;
        // Both conditions must hold. For example, a successful response with status 0 launches
        // nothing.
        if (response.isSuccess() && response.getStatus() == 1) {
            ActionDialog2 host = this.host;
            androidx.lifecycle.LifecycleCoroutineScope scope = ShareUtils.getLifecycleScope(host.activity);
            CoroutineDispatcher dispatcher = DispatcherProvider.dispatcher;
            // The refresh runs as its own job on DefaultScheduler in the activity's lifecycle
            // scope, not inside this job.
            CoroutineLauncher.launch(scope, DefaultScheduler.INSTANCE, null, new RefreshJob(host, null), 2);
        }

        return Unit.INSTANCE;
    }

    /**
     * Refreshes the dialog.
     */
    public static final class RefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public RefreshJob(ActionDialog2 host, Continuation<? super RefreshJob> continuation) {
            super(2, (Continuation) continuation);
            this.host = host;
        }

        public final ActionDialog2 host;

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RefreshJob(host, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((RefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * Calls refresh once and completes without suspending.
         */
        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ActionDialog2.refresh(host);
            return Unit.INSTANCE;
        }
    }
}
