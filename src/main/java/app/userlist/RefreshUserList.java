/*
 * Refreshes the view model's user list from the server and stores each returned user, as a
 * hand-written coroutine state machine shaped like LoadUserPage but without a page number. It
 * requests users with a fresh MonotonicClock id. It then runs ApplyUserList through qOz.gK.eI to
 * replace userList and publish to moreLiveData, and saves each user through UserInfoRepository,
 * suspending between them as needed. An unsuccessful response and any exception thrown after start
 * are both reported as text on moreMsgLiveData.
 */
package app.userlist;

import androidx.lifecycle.zM;

import api.UserListApi;
import app.block.UserInfoRepository;
import app.idgen.MonotonicClock;
import app.net5.GsonFactory;
import app.response.ApiResponse;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.utils.Cs;
import app.utils.Q5;
import app.utils.alL;

public final class RefreshUserList extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 at start, 1 after fetchUsers, 2 after ApplyUserList, 3 after a saveUser
     * call.
     */
    public int state;
    public long reqId;
    public final UserListViewModel viewModel;
    public final Function1<RefreshInfo<UserInfo>, Unit> onResult;
    /**
     * Carries the scope at start and then the view model, the RefreshInfo or the iterator,
     * whichever the next resume branch reloads.
     */
    private Object savedState;
    public Function1 pendingCallback;

    /**
     * The callback may be null, as removeItem passes it.
     */
    public RefreshUserList(UserListViewModel viewModel, Function1<? super RefreshInfo<UserInfo>, Unit> callback, Continuation<? super RefreshUserList> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.onResult = (Function1<RefreshInfo<UserInfo>, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        RefreshUserList refreshUserList = new RefreshUserList(viewModel, onResult, (Continuation) continuation);
        // Stores the scope for the label 0 branch; the view model and callback are copied as
        // captured.
        refreshUserList.savedState = value;
        return (Continuation<Unit>) (Continuation) refreshUserList;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshUserList) (Object) create((Cs) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state;
        // Stays null on paths that end without a result, such as a success with no data or no
        // list.
        Object listResult = null;
        finish: {
            Throwable error;
            failed: {
                long requestId;
                Iterator iterator;
                saveUsers: {
                    RefreshInfo refreshInfo;
                    readList: {
                        Function1 function1;
                        UserListViewModel userListViewModel;
                        // Labels outside 0 to 3 fall through to the IllegalStateException below.
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label == 3) {
                                        requestId = reqId;
                                        iterator = (Iterator) savedState;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break saveUsers;
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break failed;
                                        }
                                    }
                                    // Shifts each printable character to build the message text.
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
                                    throw new IllegalStateException(new String(chars));
                                }
                                requestId = reqId;
                                refreshInfo = (RefreshInfo) savedState;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break readList;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            }
                            requestId = reqId;
                            function1 = pendingCallback;
                            userListViewModel = (UserListViewModel) savedState;
                            try {
                                ResultKt.throwOnFailure(result);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                        } else {
                            // A failure passed at first start is thrown outside any try block, so
                            // it goes to the caller, not to moreMsgLiveData.
                            ResultKt.throwOnFailure(result);
                            Cs scope = (Cs) savedState;
                            userListViewModel = viewModel;
                            function1 = onResult;
                            try {
                                // The id is sent with the request and later stamped onto each
                                // returned user through setReqId.
                                requestId = MonotonicClock.INSTANCE.nextTimestamp();
                                UserListApi api = GsonFactory.getInstance(UserListApi.class, true, true);
                                // Written before the call so that, if fetchUsers suspends, the
                                // label 1 branch can reload the view model, callback and id.
                                this.savedState = userListViewModel;
                                this.pendingCallback = function1;
                                this.reqId = requestId;
                                this.state = 1;
                                result = api.fetchUsers(requestId, this);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                        }
                        try {
                            ApiResponse apiResponse = (ApiResponse) result;
                            // Here, unlike LoadUserPage, a failed response posts its message to
                            // moreMsgLiveData, or an empty string when the message is null, and
                            // finishes with Unit.
                            if (!apiResponse.isSuccess()) {
                                zM<String> liveData = userListViewModel.moreMsgLiveData;
                                String msg = apiResponse.getMsg();
                                if (msg == null) {
                                    msg = "";
                                }
                                liveData.i5(msg);
                                listResult = Unit.INSTANCE;
                                break finish;
                            }
                            refreshInfo = (RefreshInfo) apiResponse.getData();
                            // No data skips applying and saving.
                            if (refreshInfo == null) {
                                break finish;
                            }
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = Q5.u;
                            alL context = qRN.jP.u;
                            // ApplyUserList gets a null continuation and is handed with the
                            // context to qOz.gK.eI; a suspension there resumes this machine at
                            // label 2.
                            ApplyUserList apply = new ApplyUserList(userListViewModel, refreshInfo, function1, null);
                            // The info is kept for label 2 to read its list, and the callback is
                            // dropped because no later step needs it.
                            savedState = refreshInfo;
                            this.pendingCallback = null;
                            this.reqId = requestId;
                            this.state = 2;
                            if (qOz.gK.eI(context, apply, this) == suspended) {
                                return suspended;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    try {
                        List list = refreshInfo.getList();
                        // With no list there are no users to save, so the run ends here.
                        if (list == null) {
                            break finish;
                        }
                        iterator = list.iterator();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                }
                try {
                    // Users are saved in list order. Before each saveUser the iterator and id are
                    // parked, so a suspension resumes at label 3 with the next user instead of
                    // restarting.
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        userInfo.setReqId(requestId);
                        UserInfoRepository repo = UserInfoRepository.instance;
                        this.savedState = iterator;
                        this.reqId = requestId;
                        this.state = 3;
                        if (repo.saveUser(userInfo, this) == suspended) {
                            return suspended;
                        }
                    }
                    // Reached only when every user was saved.
                    listResult = Unit.INSTANCE;
                    break finish;
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            // Any exception caught after start is passed to qp5.kg_2.aK, whose result the check
            // below reads.
            listResult = new qp5.kg_2.aK(error);
        }
        // A Throwable from qp5.kg_2.u is reported through i5 on moreMsgLiveData, with a null
        // message sent as an empty string; the coroutine still completes with Unit.
        Throwable failure = qp5.kg_2.u(listResult);
        if (failure != null) {
            UserListViewModel userListViewModel = viewModel;
            zM<String> liveData = userListViewModel.moreMsgLiveData;
            String message = failure.getMessage();
            if (message == null) {
                message = "";
            }
            liveData.i5(message);
        }
        return Unit.INSTANCE;
    }
}
