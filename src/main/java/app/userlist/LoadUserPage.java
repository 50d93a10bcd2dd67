/*
 * Loads one page of users for the view model, applies it and stores each user, as a hand-written
 * coroutine state machine. It fetches the page numbered by pageIndex with a fresh request id. It
 * then runs ApplyUserPage through qOz.gK.eI and saves every user of the page through
 * UserInfoRepository, one at a time. Before each suspending call, the locals needed afterwards are
 * parked in fields, and the matching resume branch reloads them. A failed response shows its
 * message as a short toast, while exceptions thrown after the start are posted to loadMsgLiveData.
 */
package app.userlist;

import androidx.lifecycle.zM;

import app.activity.ToastUtils;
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

public final class LoadUserPage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 at start, 1 after fetchUserPage, 2 after ApplyUserPage, 3 after a saveUser
     * call.
     */
    public int state;
    public long reqId;
    public boolean refreshSaved;
    public final UserListViewModel viewModel;
    public final boolean refresh;
    public final Function1<RefreshInfo<UserInfo>, Unit> onResult;
    /**
     * Holds the scope at start, then whichever object the next resume branch needs: the view
     * model, the RefreshInfo or the user iterator.
     */
    private Object savedState;
    /**
     * Callback kept across the fetch suspension; it is passed to ApplyUserPage and then cleared.
     */
    public Function1 pendingCallback;

    public LoadUserPage(UserListViewModel viewModel, boolean refresh, Function1<? super RefreshInfo<UserInfo>, Unit> callback, Continuation<? super LoadUserPage> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.refresh = refresh;
        this.onResult = (Function1<RefreshInfo<UserInfo>, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LoadUserPage loadUserPage = new LoadUserPage(viewModel, refresh, onResult, (Continuation) continuation);
        // Keeps the scope argument so the label 0 branch can read it.
        loadUserPage.savedState = value;
        return (Continuation<Unit>) (Continuation) loadUserPage;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for the scope and runs it at once with Unit as the resumed value.
        return ((LoadUserPage) (Object) create((Cs) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state;
        Object listResult;
        finish: {
            Throwable error;
            failed: {
                done: {
                    long requestId;
                    Iterator iterator;
                    saveUsers: {
                        RefreshInfo refreshInfo;
                        readList: {
                            boolean refreshFlag;
                            Function1 function1;
                            UserListViewModel userListViewModel;
                            // Any label other than 0 to 3 reaches the IllegalStateException below.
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
                                refreshFlag = refreshSaved;
                                function1 = pendingCallback;
                                userListViewModel = (UserListViewModel) savedState;
                                try {
                                    ResultKt.throwOnFailure(result);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            } else {
                                // At label 0 a failed result is thrown straight to the caller
                                // instead of being posted to loadMsgLiveData, since this call sits
                                // outside the try blocks.
                                ResultKt.throwOnFailure(result);
                                Cs scope = (Cs) savedState;
                                userListViewModel = viewModel;
                                refreshFlag = refresh;
                                function1 = onResult;
                                try {
                                    // The same id goes to the request and later onto every
                                    // returned UserInfo through setReqId, which ties stored users
                                    // to this fetch.
                                    requestId = MonotonicClock.INSTANCE.nextTimestamp();
                                    UserListApi api = GsonFactory.getInstance(UserListApi.class, true, true);
                                    // applyRecords sets pageIndex before launching: 1 on refresh,
                                    // otherwise one more than before. So with pageIndex at 3 and
                                    // refresh false, this requests page 4.
                                    int page = userListViewModel.pageIndex;
                                    // These fields must be written before the call: if
                                    // fetchUserPage suspends, the locals are gone and the label 1
                                    // branch rebuilds them from here.
                                    this.savedState = userListViewModel;
                                    this.pendingCallback = function1;
                                    this.refreshSaved = refreshFlag;
                                    this.reqId = requestId;
                                    this.state = 1;
                                    result = api.fetchUserPage(page, requestId, this);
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
                                // An unsuccessful response ends the run as a normal finish: its
                                // message is toasted only when non-empty, and nothing reaches
                                // loadMsgLiveData.
                                if (!apiResponse.isSuccess()) {
                                    if (apiResponse.getMsg().length() > 0) {
                                        kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
                                        ToastUtils.showShortToast(apiResponse.getMsg());
                                    }
                                    break done;
                                }
                                refreshInfo = (RefreshInfo) apiResponse.getData();
                                // A success with no data also ends quietly, with no page applied
                                // and no users saved.
                                if (refreshInfo == null) {
                                    break done;
                                }
                                kotlinx.coroutines.CoroutineDispatcher dispatcher = Q5.u;
                                alL context = qRN.jP.u;
                                // Built with a null continuation; qOz.gK.eI receives it along with
                                // the context and this machine, which resumes at label 2 if that
                                // call reports suspension.
                                ApplyUserPage apply = new ApplyUserPage(userListViewModel, refreshInfo, null, function1, refreshFlag);
                                // The info is kept so label 2 can read its list; the callback is
                                // cleared because no later step uses it.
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
                            // A page without a list skips saving and finishes normally.
                            List list = refreshInfo.getList();
                            if (list == null) {
                                break done;
                            }
                            iterator = list.iterator();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    try {
                        // Users are saved one by one. The iterator and id are parked before each
                        // saveUser so that, if it suspends, label 3 picks up with the next element
                        // rather than restarting the page.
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
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                }
                listResult = Unit.INSTANCE;
                break finish;
            }
            // Every exception caught after start lands here and is passed to qp5.kg_2.aK, whose
            // result the check below inspects.
            listResult = new qp5.kg_2.aK(error);
        }
        // When qp5.kg_2.u yields a Throwable, its message is posted to loadMsgLiveData through i5,
        // with a null message sent as an empty string; the coroutine itself still returns Unit.
        Throwable failure = qp5.kg_2.u(listResult);
        if (failure != null) {
            UserListViewModel userListViewModel = viewModel;
            zM<String> liveData = userListViewModel.loadMsgLiveData;
            String message = failure.getMessage();
            if (message == null) {
                message = "";
            }
            liveData.i5(message);
        }
        return Unit.INSTANCE;
    }
}
