/*
 * Applies a fetched RefreshInfo to the view model's userList. It clears userList, marks the info
 * as refreshing, hands the info to moreLiveData through jY and passes it to the optional callback.
 * Only after that does it copy the info's list into userList. RefreshUserList builds one for each
 * successful response and passes it to qOz.gK.eI. Because clearing comes first and copying comes
 * last, the callback runs while userList is still empty.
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

public final class ApplyUserList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserListViewModel viewModel;
    public final RefreshInfo<UserInfo> info;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    public ApplyUserList(UserListViewModel viewModel, RefreshInfo<UserInfo> refreshInfo, Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super ApplyUserList> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.info = refreshInfo;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured view model, info and callback into a fresh instance; the value
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new ApplyUserList(viewModel, info, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyUserList) (Object) create((Cs) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UserListViewModel userListViewModel = viewModel;
        // Earlier contents are dropped even when the new info carries no list, which leaves
        // userList empty in that case.
        userListViewModel.userList.clear();
        RefreshInfo<UserInfo> refreshInfo = info;
        refreshInfo.setRefreshing(true);
        userListViewModel.moreLiveData.jY(refreshInfo);
        Function1<RefreshInfo<UserInfo>, Unit> function1 = callback;
        if (function1 != null) {
            function1.invoke(refreshInfo);
        }
        List<UserInfo> list = refreshInfo.getList();
        if (list != null) {
            userListViewModel.userList.addAll(list);
        }
        // Returns the applied list, or null when the info had none.
        return list;
    }
}
