/*
 * Applies one successful recommendations response to the shared UserListViewModel state as a
 * single coroutine step. If reset is set, it clears the accumulated allUsers list. It then
 * publishes the response data through initialLoadLiveData, calls the optional result callback and
 * appends the returned users. LoadRecommendations builds this step and runs it through withContext
 * on the dispatcher from DispatcherProvider, so the list change and the publish happen on that
 * dispatcher.
 */
package app.userlist;

import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import app.response.ApiResponse;

public final class ApplyLoadResult extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true the page replaces the accumulated list instead of extending it; the same flag is
     * copied into the data's refreshing field.
     */
    public final boolean $reset;
    public final UserListViewModel this$0;
    public final ApiResponse<RefreshInfo<UserInfo>> $apiResponse;
    public final Function1<RefreshInfo<UserInfo>, Unit> $onResult;

    public ApplyLoadResult(boolean z, UserListViewModel userListViewModel, ApiResponse<RefreshInfo<UserInfo>> apiResponse, Function1<? super RefreshInfo<UserInfo>, Unit> function1,
            Continuation<? super ApplyLoadResult> continuation2) {
        super(2, (Continuation) continuation2);
        this.$reset = z;
        this.this$0 = userListViewModel;
        this.$apiResponse = apiResponse;
        this.$onResult = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ApplyLoadResult(this.$reset, this.this$0, this.$apiResponse, this.$onResult, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyLoadResult) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.$reset) {
            // Clearing has to come before the addAll below; if the order were reversed, a reset
            // load would wipe out the page it just received.
            this.this$0.allUsers.clear();
        }
        // Example: a reset load reaches observers with refreshing true, and a follow-up page
        // reaches them with refreshing false.
        this.$apiResponse.getData().setRefreshing(this.$reset);
        ((zM) this.this$0.initialLoadLiveData).jY(this.$apiResponse.getData());
        Function1<RefreshInfo<UserInfo>, Unit> function1 = this.$onResult;
        // The callback is optional; when it is null only the LiveData sees the data.
        if (function1 != null) {
            function1.invoke(this.$apiResponse.getData());
        }
        List list = this.$apiResponse.getData().getList();
        Unit result;
        // A null list leaves allUsers unchanged and makes the step return null instead of Unit;
        // LoadRecommendations only compares the result against the suspension marker.
        if (list != null) {
            this.this$0.allUsers.addAll((Collection) list);
            this.$apiResponse.getData().getHasMore();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
