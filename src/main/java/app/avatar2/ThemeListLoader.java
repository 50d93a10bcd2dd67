/*
 * Reads the private-room theme list from AppResourceUtils without suspending. It passes the list
 * to PrivateRoomViewModel.themesLive only when it holds at least one theme.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import java.util.List;

public final class ThemeListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PrivateRoomViewModel this$0;

    public ThemeListLoader(PrivateRoomViewModel privateRoomViewModel, kotlin.coroutines.Continuation<? super ThemeListLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = privateRoomViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ThemeListLoader(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeListLoader) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        List themeList = AppResourceUtils.getPrivateRoomThemes();
        // A null list and an empty list both count as no themes, and in that case themesLive keeps
        // whatever value it already had.
        boolean z = !(themeList == null || themeList.isEmpty());
        if (z) {
            this.this$0.themesLive.i5(themeList);
        }
        return kotlin.Unit.INSTANCE;
    }
}
