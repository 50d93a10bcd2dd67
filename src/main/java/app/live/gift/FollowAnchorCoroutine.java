/*
 * Sends a follow request for a room to the live API and, when the server reports success, hands
 * off to FollowUserInfoCoroutine for the follow-up updates. invokeSuspend is a state machine on
 * label: 0 issues the request, 1 resumes with the response, and 2 resumes after the follow-up
 * launch. Any exception from building the API or making the request, and any failed resume,
 * becomes Result.Failure. That failure is treated as a null response, so it is logged and ends the
 * task without throwing.
 */
package app.live.gift;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import logging.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dispatchers.DispatcherProvider;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import app.live.api.LiveApi;
import app.live.room.LiveRoomBase;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class FollowAnchorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    public final String roomId;
    public final String source;
    /**
     * Supplies roomParams for the request's from value. The field is typed AnchorCardView but is
     * read as LiveRoomBase, and it is passed on to FollowUserInfoCoroutine.
     */
    public final AnchorCardView viewModel;

    public FollowAnchorCoroutine(String str, AnchorCardView anchorCardView, String str2, Continuation continuation2) {
        super(2, continuation2);
        this.roomId = str;
        this.viewModel = anchorCardView;
        this.source = str2;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        FollowAnchorCoroutine followAnchorCoroutine = new FollowAnchorCoroutine(this.roomId, this.viewModel, this.source, continuation2);
        followAnchorCoroutine.L$0 = obj;
        return followAnchorCoroutine;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowAnchorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    char[] charArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                    int index = 0;
                    while (true) {
                        if (!(index < 47)) {
                            break;
                        }
                        char c = charArray[index];
                        if (33 <= c && c <= 127) {
                            c = (char) (Math.floorMod(c - 37, 94) + 33);
                        }
                        charArray[index] = c;
                        index++;
                    }
                    throw new IllegalStateException(new String(charArray).toString());
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // A failed resume is caught and wrapped in Result.Failure, the same as a request that
            // throws, so both take the null-response path below.
            try {
                ResultKt.throwOnFailure(obj);
                result = obj;
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            String str = this.roomId;
            try {
                // getInstance is called with LiveApi.class and two true flags on every run. It
                // sits inside the try, so a failure here is also folded into Result.Failure.
                LiveApi liveApi = (LiveApi) GsonFactory.getInstance(LiveApi.class, true, true);
                // The second followUser argument is built at run time from a four-character
                // literal, using the same per-character shift as the error message.
                char[] charArray2 = "pmzi".toCharArray();
                int index2 = 0;
                while (true) {
                    if (index2 >= 4) {
                        break;
                    }
                    char c2 = charArray2[index2];
                    if (33 <= c2 && c2 <= 127) {
                        c2 = (char) (Math.floorMod(c2 - 37, 94) + 33);
                    }
                    charArray2[index2] = c2;
                    index2++;
                }
                String str2 = new String(charArray2);
                LiveRoomBase liveRoomBase = this.viewModel;
                BaseRoomParams baseRoomParams = liveRoomBase.roomParams;
                // from is null when the view model has no roomParams, and followUser receives it
                // as is.
                String from = baseRoomParams != null ? baseRoomParams.getFrom() : null;
                String str3 = this.source;
                // Set before the call so that a suspended request resumes in the label 1 branch.
                this.label = 1;
                result = liveApi.followUser(str, str2, from, str3, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }
        }
        // A Failure result is mapped to a null response, so the log below records null and
        // isSuccess is treated as false.
        boolean z = result instanceof Result.Failure;
        Object obj2 = result;
        if (z) {
            obj2 = null;
        }
        ApiResponse apiResponse = (ApiResponse) obj2;
        String strDecodeString = ReviewConfig.decodeString("hu1ErglsvMrjsGsrxvsppiv");
        String str4 = ReviewConfig.decodeString("hu1pmzi jspps{ ") + this.roomId + ReviewConfig.decodeString("0viwypxA") + apiResponse;
        Logger.INSTANCE.debug(strDecodeString, str4);
        // Only a non-null response whose isSuccess returns true continues. For example, a thrown
        // network error gives null, then false, and the task ends with Unit.
        boolean zIsSuccess = apiResponse != null ? apiResponse.isSuccess() : false;
        if (zIsSuccess) {
            this.label = 2;
            // The flag passed is always true here, since this line runs only when isSuccess was
            // true. Label 2 makes a resume return Unit directly.
            if (CoroutineLauncher.launch(DispatcherProvider.CONTEXT, new FollowUserInfoCoroutine(this.viewModel, this.roomId, zIsSuccess, this.source, null), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
