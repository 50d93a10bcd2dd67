/*
 * Applies one fetched page of users to the view model's pageUsers list and publishes it. On a
 * refresh the list is cleared first; otherwise the new users are appended after those from earlier
 * pages. The info is marked refreshing with the same flag, passed to refreshLiveData through jY
 * and to the optional callback, and only then are its items copied in. LoadUserPage creates one
 * for each successful page response.
 */
package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.utils.Cs;

public final class ApplyUserPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserListViewModel viewModel;
    public final boolean refresh;
    public final RefreshInfo<UserInfo> info;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    /**
     * The continuation comes before the callback here, unlike in ApplyUserList's constructor, so
     * callers must keep to this order.
     */
    public ApplyUserPage(UserListViewModel viewModel, RefreshInfo refreshInfo, Continuation continuation, Function1 function1, boolean refresh) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.info = refreshInfo;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) function1;
        this.refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyUserPage(viewModel, info, continuation, callback, refresh);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyUserPage) (Object) create((Cs) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean refreshing = refresh;
        UserListViewModel userListViewModel = viewModel;
        // Only a refresh clears pageUsers, so loading page 2 without refresh appends to whatever
        // page 1 left.
        if (refreshing) {
            userListViewModel.pageUsers.clear();
        }
        RefreshInfo<UserInfo> refreshInfo = info;
        refreshInfo.setRefreshing(refreshing);
        userListViewModel.refreshLiveData.jY(refreshInfo);
        Function1<RefreshInfo<UserInfo>, Unit> function1 = callback;
        if (function1 != null) {
            function1.invoke(refreshInfo);
        }
        List<UserInfo> list = refreshInfo.getList();
        Unit outcome;
        if (list != null) {
            userListViewModel.pageUsers.addAll(list);
            refreshInfo.getHasMore();
            outcome = Unit.INSTANCE;
        } else {
            outcome = null;
        }
        // Unit when a list was applied, null when the info had no list.
        return outcome;
    }
}
