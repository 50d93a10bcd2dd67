package app.room;

import androidx.appcompat.widget.DB;

import app.experience.SplashActivity;
import app.guide.ChatLinkOpener;
import app.proto.splash.SplashScreen;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

/**
 * Waits 50 ms, then routes the splash jump rule's deeplink from the owner activity. label 0 starts
 * the delay and label 1 resumes after it. Any other label throws IllegalStateException.
 */
public final class DelayedCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SplashScreen launchData;
    public int label;
    public final SplashActivity owner;

    public DelayedCheck(SplashActivity splashActivity, SplashScreen splashScreen, kotlin.coroutines.Continuation<? super DelayedCheck> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = splashActivity;
        this.launchData = splashScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                char[] cArr = new char[47];
                // undo the character shift
                for (int i2 = 0; i2 < 47; i2++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[i2] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // label is set before the delay, so the resume goes on to routing instead of delaying
            // again.
            this.label = 1;
            if (CoroutineDelay.delay(50L, this) == suspended) {
                return suspended;
            }
        }
        ChatLinkOpener router = ChatLinkOpener.INSTANCE;
        SplashScreen.JumpRule jumpRule = this.launchData.getJumpRule();
        // A missing jump rule routes a null deeplink.
        router.route(this.owner, jumpRule != null ? jumpRule.getDeeplink() : null);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedCheck(this.owner, this.launchData, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedCheck) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
