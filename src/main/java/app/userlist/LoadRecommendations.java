/*
 * Loads one page of recommended users as a resumable coroutine state machine keyed on label. It
 * first sets the page counter and collects the current user's purpose and interests, then calls
 * UserListApi.loadRecommendations. A successful response goes to ApplyLoadResult through
 * withContext, and each returned user is then stamped with the request id and saved through
 * UserInfoRepository. An unsuccessful response passes its message to refreshMsgLiveData.i5. Any
 * exception is logged and ends the load with a fixed message passed to the same LiveData.
 */
package app.userlist;

import api.UserListApi;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

import dispatch.DispatcherProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.idgen.MonotonicClock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import logging.ErrorLogger;

import app.net5.GsonFactory;

import app.offline.GarveFenHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import app.block.UserInfoRepository;

import app.response.ApiResponse;

import strings.DecodeString;

import unnamed.LogHelper;

import app.user.UserRepository;

import logging.Logger;

public final class LoadRecommendations extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiResponse across the label 2 suspension and the user iterator across each label
     * 3 suspension.
     */
    public Object L$0;
    /**
     * The resume point: 0 is a fresh start, 1 is after the API call, 2 is after ApplyLoadResult
     * and 3 is after a saveUser call.
     */
    public int label;
    /**
     * The request id, saved here so every resume stamps users with the same value.
     */
    public long J$0;
    public final boolean $reset;
    public final UserListViewModel this$0;
    public final String $tab;
    public final String $source;
    public final Function1<RefreshInfo<UserInfo>, Unit> $onResult;

    public LoadRecommendations(boolean z, UserListViewModel userListViewModel, String str, String str2, Function1<? super RefreshInfo<UserInfo>, Unit> function1,
            Continuation<? super LoadRecommendations> continuation2) {
        super(2, (Continuation) continuation2);
        this.$reset = z;
        this.this$0 = userListViewModel;
        this.$tab = str;
        this.$source = str2;
        this.$onResult = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new LoadRecommendations(this.$reset, this.this$0, this.$tab, this.$source, this.$onResult, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadRecommendations) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // When a callee returns this marker it has suspended, and this method must return it
        // unchanged; the coroutine later re-enters with the label stored before the call.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        UserListViewModel viewModel = this.this$0;
        done:
        {
            Exception error;
            failed:
            {
                long reqId;
                Iterator iterator;
                saving:
                {
                    ApiResponse apiResponse;
                    applied:
                    {
                        Object response;
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    // Label 3 resumes in the middle of the save loop: one saveUser
                                    // call has finished, and the saved iterator moves on to the
                                    // next user.
                                    if (label == 3) {
                                        reqId = this.J$0;
                                        iterator = (Iterator) this.L$0;
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                            break saving;
                                        } catch (Exception e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    // Shift each printable character back to rebuild the message
                                    char[] chars = new char[47];
                                    for (int i = 0; i < 47; i++) {
                                        int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                        if (c <= 127 && c >= 33) {
                                            c -= 37;
                                            int shifted = c % 94;
                                            if (shifted < 0) {
                                                shifted += 94;
                                            }
                                            c = shifted + 33;
                                        }
                                        chars[i] = (char) c;
                                    }
                                    String message = new String(chars);
                                    // Only labels 0 to 3 are valid resume points, so any other
                                    // value stops the coroutine with an exception.
                                    throw new IllegalStateException(message);
                                }
                                // Label 2: ApplyLoadResult has finished, and the response kept in
                                // L$0 is used to reach its user list.
                                reqId = this.J$0;
                                apiResponse = (ApiResponse) this.L$0;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    break applied;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            // Label 1: obj carries the API result; throwOnFailure rethrows a
                            // failed call so that the catch sends it to the logging path.
                            reqId = this.J$0;
                            try {
                                ResultKt.throwOnFailure(obj);
                                response = obj;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(obj);
                            // loadingCount is used as the page number. Example: a reset load sends
                            // page 1, and two later non-reset loads send pages 2 and 3.
                            if (this.$reset) {
                                viewModel.loadingCount = 1;
                            } else {
                                viewModel.loadingCount++;
                            }
                            Logger logger = Logger.LoggerInstance;
                            String logTag = viewModel.logTag;
                            LogHelper.appendAndLog(new StringBuilder().append(DecodeString.decode("tekiWm~iA")), viewModel.loadingCount, logger, logTag);
                            UserInfo userInfo = UserRepository.getUserInfo2();
                            String purpose;
                            // A missing user, or a missing purpose or interests value, falls back
                            // to the DecodeString result, so the API never receives null for these
                            // arguments.
                            if (userInfo == null || (purpose = userInfo.getPurpose()) == null) {
                                purpose = DecodeString.decode("");
                            }
                            String interests;
                            if (userInfo == null || (interests = userInfo.getInterests()) == null) {
                                interests = DecodeString.decode("");
                            }
                            // The tag depends only on GarveFenHelper.isInterviewee.
                            String intervieweeTag = GarveFenHelper.isInterviewee() ? DecodeString.decode("ywiv") : DecodeString.decode("");
                            // A single id is taken per load and kept in J$0, so it is the same id
                            // the API call received and every saved user gets it.
                            reqId = MonotonicClock.INSTANCE.nextTimestamp();
                            try {
                                UserListApi userListApi = (UserListApi) GsonFactory.getInstance(UserListApi.class, true, true);
                                int loadingCount = viewModel.loadingCount;
                                int pageLimit = viewModel.pageLimit;
                                String empty = DecodeString.decode("");
                                String tab = this.$tab;
                                String source = this.$source;
                                // J$0 and label must be stored before the call; if the call
                                // suspends, the resumed invocation reads them back.
                                this.J$0 = reqId;
                                this.label = 1;
                                response = userListApi.loadRecommendations(loadingCount, pageLimit, empty, purpose, interests, intervieweeTag, tab, source, reqId, this);
                                if (response == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            apiResponse = (ApiResponse) response;
                            // A failed response hands its message to i5 and stops; allUsers and
                            // the repository are left unchanged.
                            if (!apiResponse.isSuccess()) {
                                viewModel.refreshMsgLiveData.i5(apiResponse.getMsg());
                                break done;
                            }
                            CoroutineDispatcher defaultDispatcher = DispatcherProvider.dispatcher;
                            // The step is created with a null continuation; withContext supplies
                            // the real one through create.
                            ApplyLoadResult applyLoadResult = new ApplyLoadResult(this.$reset, this.this$0, apiResponse, this.$onResult, null);
                            // The response is parked in L$0 so that label 2 can reach its list
                            // after the step finishes.
                            this.L$0 = apiResponse;
                            this.J$0 = reqId;
                            this.label = 2;
                            if (CoroutineLauncher.withContext(defaultDispatcher, applyLoadResult, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        List list = ((RefreshInfo) apiResponse.getData()).getList();
                        // A null list ends the load with no users saved.
                        if (list == null) {
                            break done;
                        }
                        iterator = list.iterator();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Users are saved one at a time and in order; the iterator, reqId and label 3
                    // are stored before each call because saveUser may suspend.
                    while (iterator.hasNext()) {
                        UserInfo next = (UserInfo) iterator.next();
                        next.setReqId(reqId);
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        this.L$0 = iterator;
                        this.J$0 = reqId;
                        this.label = 3;
                        if (userInfoRepository.saveUser(next, this) == suspended) {
                            return suspended;
                        }
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Every catch leads here. The exception is logged with the view model's tag and a
            // fixed message goes to refreshMsgLiveData.i5. A coroutine CancellationException is
            // also an Exception, so cancellation reaches this path as well.
            String logTag = this.this$0.logTag;
            ErrorLogger.logError("psehPmziHexe ivvsv> ", new StringBuilder(), error, logTag);
            this.this$0.refreshMsgLiveData.i5(DecodeString.decode("pseh pmzi hexe jempih"));
        }
        // Success, an unsuccessful response and a caught exception all end with Unit, so no
        // exception reaches the launcher.
        return Unit.INSTANCE;
    }
}
