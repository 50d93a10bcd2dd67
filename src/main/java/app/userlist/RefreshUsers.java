/*
 * Fetches the page numbered by the view model's nextPage from UserListApi.refreshUsers as a
 * resumable state machine keyed on label. Locals are kept in L$0, L$1, Z$0 and J$0 across
 * suspensions. The returned RefreshInfo goes to RefreshApply through withContext on
 * DispatcherProvider's dispatcher. Each user is then stamped with the request id and saved one by
 * one through UserInfoRepository. An unsuccessful response shows a toast when it has a message,
 * and any thrown Throwable becomes a Result.Failure whose message is passed to
 * initialMsgLiveData.i5.
 */
package app.userlist;

import androidx.lifecycle.zM;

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

import app.net5.GsonFactory;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.block.UserInfoRepository;

import app.response.ApiResponse;

import app.activity.ToastUtils;

public final class RefreshUsers extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Depending on label it holds the scope passed to create, then the view model, then the
     * RefreshInfo and finally the user iterator.
     */
    private Object L$0;
    /**
     * Keeps forceRefresh across the API suspension.
     */
    public boolean Z$0;
    public long J$0;
    public int label;
    /**
     * Keeps the callback only across the label 1 suspension and is cleared before label 2.
     */
    public Function1 L$1;
    public final UserListViewModel this$0;
    public final boolean $forceRefresh;
    public final Function1<RefreshInfo<UserInfo>, Unit> $callback;

    public RefreshUsers(UserListViewModel userListViewModel, boolean z, Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super RefreshUsers> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = userListViewModel;
        this.$forceRefresh = z;
        this.$callback = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        RefreshUsers refreshUsers = new RefreshUsers(this.this$0, this.$forceRefresh, this.$callback, (Continuation) continuation2);
        refreshUsers.L$0 = obj;
        return (Continuation<Unit>) (Continuation) refreshUsers;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshUsers) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A callee that returns this marker has suspended; the method returns it and is re-entered
        // later with the stored label.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object result = null;
        done:
        {
            Throwable error;
            failed:
            {
                long reqId;
                Iterator iterator;
                saving:
                {
                    RefreshInfo refreshInfo;
                    applied:
                    {
                        boolean forceRefresh;
                        Function1 callback;
                        UserListViewModel viewModel;
                        Object response;
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    // Label 3 resumes the save loop after one saveUser call has
                                    // finished, and the saved iterator continues with the next
                                    // user.
                                    if (label == 3) {
                                        reqId = this.J$0;
                                        iterator = (Iterator) this.L$0;
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                            break saving;
                                        } catch (Throwable e) {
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
                                // Label 2: RefreshApply has finished, and the RefreshInfo kept in
                                // L$0 is used to reach its user list.
                                reqId = this.J$0;
                                refreshInfo = (RefreshInfo) this.L$0;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    break applied;
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            // Label 1: the locals were lost when the method returned the
                            // suspension marker, so the view model, callback and flag are read
                            // back from the fields.
                            reqId = this.J$0;
                            forceRefresh = this.Z$0;
                            callback = this.L$1;
                            viewModel = (UserListViewModel) this.L$0;
                            try {
                                ResultKt.throwOnFailure(obj);
                                response = obj;
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(obj);
                            viewModel = this.this$0;
                            forceRefresh = this.$forceRefresh;
                            callback = this.$callback;
                            try {
                                // The id is taken once and stored in J$0, so the API call and
                                // every saved user share it.
                                reqId = MonotonicClock.INSTANCE.nextTimestamp();
                                UserListApi userListApi = (UserListApi) GsonFactory.getInstance(UserListApi.class, true, true);
                                // The page number is read from nextPage; this coroutine only reads
                                // nextPage and never advances it.
                                int page = viewModel.nextPage;
                                // The view model, callback and flag are stored before the call
                                // because a suspension discards the locals.
                                this.L$0 = viewModel;
                                this.L$1 = callback;
                                this.Z$0 = forceRefresh;
                                this.J$0 = reqId;
                                this.label = 1;
                                response = userListApi.refreshUsers(page, reqId, this);
                                if (response == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            ApiResponse apiResponse = (ApiResponse) response;
                            if (!apiResponse.isSuccess()) {
                                // An empty message shows no toast, but the result is still Unit,
                                // so no error is reported.
                                if (apiResponse.getMsg().length() > 0) {
                                    ToastUtils.showShortToast(apiResponse.getMsg());
                                }
                                result = Unit.INSTANCE;
                                break done;
                            }
                            refreshInfo = (RefreshInfo) apiResponse.getData();
                            // Null data ends the refresh with a null result, which the failure
                            // check below ignores.
                            if (refreshInfo == null) {
                                break done;
                            }
                            CoroutineDispatcher defaultDispatcher = DispatcherProvider.dispatcher;
                            // RefreshApply is created with a null continuation; withContext
                            // supplies the real one through create.
                            RefreshApply refreshApply = new RefreshApply(viewModel, refreshInfo, null, callback, forceRefresh);
                            this.L$0 = refreshInfo;
                            // The callback is no longer needed after this point, so it is not kept
                            // while RefreshApply runs.
                            this.L$1 = null;
                            this.J$0 = reqId;
                            this.label = 2;
                            if (CoroutineLauncher.withContext(defaultDispatcher, refreshApply, this) == suspended) {
                                return suspended;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        List list = refreshInfo.getList();
                        // A null list ends the refresh without saving any users and without
                        // reporting an error.
                        if (list == null) {
                            result = null;
                            break done;
                        }
                        iterator = list.iterator();
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Users are saved one at a time and in order; the iterator, reqId and label 3
                    // are stored before each call because saveUser may suspend.
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        userInfo.setReqId(reqId);
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        this.L$0 = iterator;
                        this.J$0 = reqId;
                        this.label = 3;
                        if (userInfoRepository.saveUser(userInfo, this) == suspended) {
                            return suspended;
                        }
                    }
                    result = Unit.INSTANCE;
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Wrapping every caught Throwable lets the single check below handle errors from all
            // stages; unlike LoadRecommendations, nothing is logged.
            result = new Result.Failure(error);
        }
        // Only a Result.Failure counts as an error; Unit or null means the refresh finished or
        // stopped on purpose.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            zM<String> errorLiveData = this.this$0.initialMsgLiveData;
            String message = failure.getMessage();
            // A null exception message is replaced by a string built from an empty char array, so
            // i5 never receives null.
            if (message == null) {
                char[] chars = new char[0];
                message = new String(chars);
            }
            errorLiveData.i5(message);
        }
        // The coroutine always returns Unit, so errors reach the UI only through
        // initialMsgLiveData.
        return Unit.INSTANCE;
    }
}
