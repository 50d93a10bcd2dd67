package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import java.util.List;

/**
 * Loads the private-room theme list without suspending, so it has no label and finishes on the
 * first invokeSuspend.
 */
public final class ThemeListLoader extends lambdas.SuspendLambda implements functions.Function2 {
    public final PrivateRoomViewModel this$0;

    public ThemeListLoader(PrivateRoomViewModel privateRoomViewModel, continuations.Continuation2<? super ThemeListLoader> continuation) {
        super(2, (continuations.Continuation2) continuation);
        this.this$0 = privateRoomViewModel;
    }

    @Override
    public final continuations.Continuation2<Optionals.Unit> create(Object obj, continuations.Continuation2<?> continuation) {
        return (continuations.Continuation2<Optionals.Unit>) (continuations.Continuation2) new ThemeListLoader(this.this$0, (continuations.Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeListLoader) (Object) create((Coroutines.CoroutineScope) obj, (continuations.Continuation2) obj2)).invokeSuspend(Optionals.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Optionals.ResultUtils.throwOnFailure(obj);
        List themeList = AppResourceUtils.getPrivateRoomThemes();
        // A null or empty list leaves themesLive unchanged, so observers keep whatever was posted
        // before.
        boolean z = !(themeList == null || themeList.isEmpty());
        if (z) {
            this.this$0.themesLive.i5(themeList);
        }
        return Optionals.Unit.INSTANCE;
    }
}
