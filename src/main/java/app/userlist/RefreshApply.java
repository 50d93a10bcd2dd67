/*
 * Publishes one page of refreshed users as the step RefreshUsers runs through withContext. It sets
 * the data's refreshing flag from forceRefresh, hands the data to pageLoadLiveData.jY and then
 * calls the optional callback. Unlike ApplyLoadResult, it leaves allUsers unchanged.
 */
package app.userlist;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RefreshApply extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshInfo<UserInfo> $data;
    public final boolean $forceRefresh;
    public final UserListViewModel this$0;
    public final Function1<RefreshInfo<UserInfo>, Unit> $callback;

    /**
     * The constructor's argument order differs from the field order; create passes the values back
     * in this same order.
     */
    public RefreshApply(UserListViewModel userListViewModel, RefreshInfo refreshInfo, Continuation continuation2, Function1 function1, boolean z) {
        super(2, continuation2);
        this.$data = refreshInfo;
        this.$forceRefresh = z;
        this.this$0 = userListViewModel;
        this.$callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new RefreshApply(this.this$0, this.$data, continuation2, this.$callback, this.$forceRefresh);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshApply) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is set before the data is handed on, so anything reading it sees the flag
        // already in place.
        this.$data.setRefreshing(this.$forceRefresh);
        this.this$0.pageLoadLiveData.jY(this.$data);
        Function1<RefreshInfo<UserInfo>, Unit> function1 = this.$callback;
        // The callback is optional; a null callback is skipped.
        if (function1 != null) {
            function1.invoke(this.$data);
        }
        this.$data.getHasMore();
        return Unit.INSTANCE;
    }
}
