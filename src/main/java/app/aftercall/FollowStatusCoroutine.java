/*
 * Runs a follow request for the after-call fragment's anchor and hands the outcome to
 * FollowUpdateCoroutine on the main context. The label field records progress: at 0 it reads the
 * anchor id from the fragment's follow data and calls LiveApi.followUser, at 1 it resumes with
 * that call's result, and at 2 it resumes after the main-context step. A request that throws or
 * fails becomes a null response, so the follow-up step receives success false instead of an
 * exception. The first step reads the scope that create stores in spilledValue.
 */
package app.aftercall;

import logging.Logger;
import app.live.api.LiveApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.data.model.follow.AfterCallActionFollowData;

import kotlin.jvm.functions.Function2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import dispatch.DispatcherProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class FollowStatusCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Holds the scope passed to create before the first step and the anchor id while followUser is
     * suspended. It is cleared before the main-context step.
     */
    private Object spilledValue;
    /**
     * Resume point: 0 before the request, 1 while waiting on followUser, 2 while waiting on
     * withContext. Any other value throws.
     */
    public int label;
    public final AfterCallFollowFragment fragment;

    public FollowStatusCoroutine(AfterCallFollowFragment fragment, Continuation<? super FollowStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        AfterCallFollowFragment fragment = this.fragment;
        String anchorUid;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Unexpected state: decode the message and fail
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        char c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (c <= 127 && c >= '!') {
                            // Characters from '!' to 127 are rotated within the 94-character
                            // printable range. A negative remainder is moved back into range
                            // before '!' is added.
                            int shifted = (c - '%') % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = (char) (shifted + '!');
                        }
                        chars[index] = c;
                    }
                    String message = new String(chars);
                    throw new IllegalStateException(message);
                }
                // Resumed after the main-context step, where only a failure matters, and that
                // failure is rethrown.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Locals do not survive suspension, so the anchor id saved before followUser is read
            // back here.
            anchorUid = (String) this.spilledValue;
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable throwable) {
                // A failed request becomes a Failure value, so it is logged and reported as
                // unsuccessful instead of thrown.
                result = new Result.Failure(throwable);
            }
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.spilledValue;
            int defaultIndex = AfterCallFollowFragment.defaultIndex;
            AfterCallActionFollowData data = fragment.getFollowData();
            anchorUid = data != null ? data.getAnchorUid() : null;
            // If the follow data or its anchor id is missing, the id falls back to an empty
            // string, so neither the request nor the log receives null.
            if (anchorUid == null) {
                anchorUid = new String(new char[0]);
            }
            try {
                LiveApi liveApi = (LiveApi) GsonFactory.getInstance(LiveApi.class, true, true);
                String anchorUid2 = ReviewConfig.decodeString("");
                String extraParam = ReviewConfig.decodeString("");
                String eventKey = ReviewConfig.decodeString("geppcirhckymhictst1yt");
                // Saved before the call because the call may suspend and re-enter this method at
                // label 1.
                this.spilledValue = anchorUid;
                this.label = 1;
                result = liveApi.followUser(anchorUid, anchorUid2, extraParam, eventKey, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Throwable error) {
                result = new Result.Failure(error);
            }
        }
        // Whether the failure was thrown at once or delivered on resume, apiResponse is left null,
        // so success below is false.
        ApiResponse apiResponse = (ApiResponse) (result instanceof Result.Failure ? null : result);
        Logger logger = Logger.INSTANCE;
        logger.d(ReviewConfig.decodeString("FewiGsqqsrHmepskJvekqirx"),
                ReviewConfig.decodeString("jspps{ xevkixYmhA") + anchorUid + ReviewConfig.decodeString("0viwypxA") + apiResponse);
        boolean success = apiResponse != null && apiResponse.isSuccess();
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        CoroutineContext mainContext = DispatcherProvider.mainContext;
        FollowUpdateCoroutine followUpdateCoroutine = new FollowUpdateCoroutine(success, anchorUid, fragment, null);
        // The anchor id now travels inside followUpdateCoroutine, so the spill slot is cleared
        // before suspending at label 2.
        this.spilledValue = null;
        this.label = 2;
        if (CoroutineLauncher.withContext(mainContext, followUpdateCoroutine, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FollowStatusCoroutine coroutine = new FollowStatusCoroutine(fragment, (Continuation) continuation);
        // The first argument, the scope, is kept for the label-0 step, which reads spilledValue as
        // a CoroutineScope.
        coroutine.spilledValue = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each invoke builds a fresh instance and runs it from label 0 with Unit as the resume
        // value.
        return ((FollowStatusCoroutine) (Object) create((CoroutineScope) o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
