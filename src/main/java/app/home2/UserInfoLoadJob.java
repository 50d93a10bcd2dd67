/*
 * Fetches the current user's info from UserApi and, when the response reports success, switches to
 * the main dispatcher to apply it through UserInfoRefreshJob. invokeSuspend is a resumable state
 * machine keyed on `label`: 0 makes the request, 1 resumes with the API result, 2 resumes after
 * the main-thread update. Failures of the request or of applying the result are caught and logged,
 * so those end the job with Unit rather than an exception.
 */
package app.home2;

import app.api3.UserApi;
import format.CharLoopHelper;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import strings.StringTable;
import app.live.room.ui.LiveRoomActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class UserInfoLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the first run; set to 1 just before the API call and to 2 just before withContext,
     * so a resume after suspension enters the matching branch.
     */
    public int label;
    public final LiveRoomActivity fragment;

    public UserInfoLoadJob(LiveRoomActivity liveRoomActivity, Continuation<? super UserInfoLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveRoomActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh job for the same activity bound to the given continuation,
        // starting at label 0.
        return (Continuation<Unit>) (Continuation) new UserInfoLoadJob(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not used; the new job runs at once with Unit as its
        // starting result.
        return ((UserInfoLoadJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        done: {
            Exception error;
            failed: {
                // A label outside 0, 1 and 2 throws IllegalStateException with the message built
                // below; this is outside the catch blocks and so escapes the job.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            try {
                                // Resumed after the main-thread update: a failure there is
                                // rethrown, caught and logged; otherwise the job is finished.
                                ResultKt.throwOnFailure(obj);
                                break done;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        // The message is built with the same character shift as the request
                        // argument below.
                        char[] cArr = new char[47];
                        for (int i = 0; i < 47; i++) {
                            int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int i2 = charAt % 94;
                                if (i2 < 0) {
                                    i2 += 94;
                                }
                                charAt = i2 + 33;
                            }
                            cArr[i] = (char) charAt;
                        }
                        throw new IllegalStateException(new String(cArr));
                    }
                    try {
                        // Resumed with the API result: a failed call is rethrown and logged, while
                        // a success drops to the response handling with obj as the response.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // On the first run this check sits outside the try, so a failed starting
                    // result propagates instead of being logged.
                    ResultKt.throwOnFailure(obj);
                    try {
                        UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);
                        char[] cArr2 = new char[19];
                        for (int i3 = 0; i3 < 19; i3++) {
                            int charAt2 = "gerci|tivmirgicgepp".charAt(i3);
                            if (charAt2 <= 127 && charAt2 >= 33) {
                                charAt2 -= 37;
                                int i4 = charAt2 % 94;
                                if (i4 < 0) {
                                    i4 += 94;
                                }
                                charAt2 = i4 + 33;
                            }
                            cArr2[i3] = (char) charAt2;
                        }
                        String decodeString = new String(cArr2);
                        // label must be set before the call: if getUserInfo suspends, the next
                        // invokeSuspend uses it to resume in the label 1 branch.
                        this.label = 1;
                        obj = userApi.getUserInfo(decodeString, this);
                        // When the call finishes without suspending, obj already holds the
                        // response and flow continues straight to the handling below.
                        if (obj == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // A response that is not successful ends the job quietly, with no update and
                    // no log.
                    if (apiResponse.isSuccess()) {
                        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                        // This instance only serves as a template: withContext calls invoke, which
                        // creates a copy bound to the real continuation.
                        UserInfoRefreshJob refreshJob = new UserInfoRefreshJob(this.fragment, apiResponse, null);
                        this.label = 2;
                        if (BuildersKt.withContext(dispatcher, refreshJob, this) == suspended) {
                            return suspended;
                        }
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Errors from any caught step end up here and are logged with a tag from StringTable;
            // the job then returns Unit as on a normal finish.
            CharLoopHelper.log("i>", new StringBuilder(), error, StringTable.decodeString("YwivMrjsEgx"));
        }
        return Unit.INSTANCE;
    }
}
